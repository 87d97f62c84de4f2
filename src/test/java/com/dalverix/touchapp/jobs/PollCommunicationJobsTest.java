/*
 * Robolectric tests drive the poll screens the way a teacher and a student would: logging in,
 * opening the poll list from the drawer, filling the poll form, choosing a group and publishing,
 * then editing, voting, reading results and voters, and deleting. The helpers chain into one path:
 * openPolls taps the drawer entry, loadedPolls waits for a PollStoryFragment that holds a
 * response, and row scans that fragment's recycler for the card showing a given text. Before each
 * tap that opens a screen, the shadow's record of started activities is cleared, so the activity
 * read afterwards comes from that tap. Dates and times go through the app's own picker dialogs via
 * pickDate and pickTime.
 */
package com.dalverix.touchapp.jobs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import com.dalverix.touchapp.AppTest;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.Screens;
import com.dalverix.touchapp.databinding.PollFormBinding;
import com.dalverix.touchapp.databinding.PollStoryBinding2;
import com.dalverix.touchapp.view.activity.CreateNewPollActivity;
import com.dalverix.touchapp.view.activity.MainActivity;
import com.dalverix.touchapp.view.activity.PollDetailActivity;
import com.dalverix.touchapp.view.activity.PollVotedOptionActivity;
import com.dalverix.touchapp.view.activity.SelectGroupsActivity;
import com.dalverix.touchapp.view.fragment.PollStoryFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Polls (list, create, edit, delete, vote, results and voters). */
public class PollCommunicationJobsTest extends AppTest {

    /**
     * A teacher creates a quick-result poll with four options for Grade 5 A and lists it as pending (a
     * poll of four or five options gets a taller result area in the list).
     */
    @Test
    public void createAndList() {
        Activity main = Screens.login("teacher1", "Teach@123");
        main = createPoll(main, "Picnic day", true, true);
        assertTrue(main instanceof MainActivity);
        PollStoryBinding2 card = row(loadedPolls(main), "Picnic day");
        assertEquals("PENDING", card.pollStatusText.getText().toString());

        // It is scheduled: the student of Grade 5 A sees it only once it starts.
        Activity student = Screens.login("student1", "Stud@123");
        // createPoll puts the start two minutes ahead, so the poll is not yet open and the
        // student's list has no card with this name; row returns null for that.
        assertTrue(row(loadedPolls(openPolls(student)), "Picnic day") == null);
    }

    /** The name is required, at most five options, and nothing goes on without dates. */
    @Test
    public void createChecks() {
        Activity main = Screens.login("teacher1", "Teach@123");
        loadedPolls(openPolls(main));
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.addpoll).performClick();
        Activity form = Screens.next(main);
        PollFormBinding b = form(form);
        b.option1Edit.setText("Yes");
        b.option2Edit.setText("No");
        // The form begins with two options, so three taps on the add image reach five, and the
        // fourth tap is refused with the toast checked below.
        for (int i = 0; i < 4; i++) {
            b.addPollNewOptionImage.performClick();
        }
        assertEquals(form.getString(R.string.toast_create_max_poll_option), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, b.text9Layout.getVisibility());
        // Next is pressed with neither a name nor dates set, so the errors land on those fields
        // and no further screen is started.
        b.addPollNextButton.performClick();
        assertEquals(form.getString(R.string.error_enter_pollname), String.valueOf(b.pollNameEdit.getError()));
        assertEquals(form.getString(R.string.error_poll_startdate), String.valueOf(b.startDateEdit.getError()));
        assertTrue(shadowOf(form).getNextStartedActivity() == null);
    }

    /** The owner renames a pending poll and moves its start to now; the list shows it running. */
    @Test
    public void edit() throws InterruptedException {
        Activity main = Screens.login("teacher1", "Teach@123");
        // The poll uses quick results and three options; runningPoll then renames it and moves its
        // start to the present minute.
        main = runningPoll(createPoll(main, "Sports kit", true), "Sports kit", "Sports kit colour");
        PollStoryBinding2 card = row(loadedPolls(main), "Sports kit colour");
        assertEquals("RUNNING", card.pollStatusText.getText().toString());
        // The old name must be gone, which shows the edit changed the poll rather than adding a
        // second one.
        assertTrue(row(loadedPolls(main), "Sports kit") == null);
    }

    /**
     * A student votes in a running quick-result poll and sees the result at once; the owner's detail
     * shows the result and, on a tap on the option's slice, who voted for it.
     */
    @Test
    public void voteAndResults() throws InterruptedException {
        Activity main = Screens.login("teacher1", "Teach@123");
        runningPoll(createPoll(main, "Lunch menu", true), "Lunch menu", "Lunch menu vote");

        Activity student = Screens.login("student1", "Stud@123");
        PollStoryFragment list = loadedPolls(openPolls(student));
        PollStoryBinding2 card = row(list, "Lunch menu vote");
        // The card's radioLayout holds the RadioGroup as its first child; a click on its first
        // button (the option "Monday") casts the vote.
        RadioGroup options = (RadioGroup) card.radioLayout.getChildAt(0);
        options.getChildAt(0).performClick();
        // A quick-result poll swaps its options for the result chart at once.
        Screens.waitFor(() -> card.optionsLayout.getVisibility() == View.VISIBLE);

        Activity teacher = Screens.login("teacher1", "Teach@123");
        PollStoryFragment own = loadedPolls(openPolls(teacher));
        // Cleared so that the detail screen read next is the one this card tap opens.
        shadowOf(teacher).clearNextStartedActivities();
        row(own, "Lunch menu vote").relativePollDetailLayout.performClick();
        Activity detail = Screens.next(teacher);
        assertTrue(detail instanceof PollDetailActivity);
        com.github.mikephil.charting.charts.PieChart chart = detail.findViewById(R.id.piechart);
        // With a vote counted the detail shows the options' legend (no votes hide it).
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutOptionLabel).getVisibility());

        // The owner taps the slice of the option voted for (the only one with votes).
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        // The voted option is the only one with votes, so its slice fills the pie and any point
        // inside it hits that slice. x lies 0.3 of the smaller side right of the centre, and y is
        // half of the height less 12 dp; for a 400x300 chart at density 1, x = 200 + 90 = 290 and
        // y = (300 - 12) / 2 = 144.
        float x = chart.getWidth() / 2f + Math.min(chart.getWidth(), chart.getHeight()) * 0.3f;
        float y = (chart.getHeight() - 12f * detail.getResources().getDisplayMetrics().density) / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point and time make a tap, which opens the voters screen.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        Activity voters = Screens.next(detail);
        assertTrue(voters instanceof PollVotedOptionActivity);
        Screens.waitFor(() -> Screens.visibleTexts(voters).toString().contains("Asha"));
    }

    /** The owner deletes a poll after confirming; it leaves the list. */
    @Test
    public void delete() {
        Activity main = Screens.login("teacher1", "Teach@123");
        main = createPoll(main, "Old poll", false);
        PollStoryFragment list = loadedPolls(main);
        // The card's more button opens a popup; AnnouncementJobsTest.tapPopupItem picks its delete
        // entry by id.
        row(list, "Old poll").getRoot().findViewById(R.id.btnMore).performClick();
        Screens.idle();
        AnnouncementJobsTest.tapPopupItem(R.id.deleteannoucement);
        // Cleared before the confirmation, so that any screen started afterwards comes from the
        // delete alone.
        shadowOf(main).clearNextStartedActivities();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // row reads the recycler again on every call, so this wait ends once the list reloads
        // without the card.
        Screens.waitFor(() -> row(list, "Old poll") == null);
    }

    // --- helpers: the user's own steps ---

    private static Activity openPolls(Activity main) {
        Screens.drawer(main, R.id.drawer_item_nav_Poll);
        return main;
    }

    private static PollStoryFragment loadedPolls(Activity main) {
        // A one-element array lets the lambda hand its result out, because locals captured by a
        // lambda must be effectively final.
        PollStoryFragment[] found = new PollStoryFragment[1];
        Screens.waitFor(() -> {
            for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments()) {
                // A fragment counts as loaded only once getGroupListResponse is non-null; until
                // then row would scan an unfilled list.
                if (f instanceof PollStoryFragment && ((PollStoryFragment) f).getGroupListResponse() != null) {
                    found[0] = (PollStoryFragment) f;
                    return true;
                }
            }
            return false;
        });
        Screens.idle();
        return found[0];
    }

    private static PollFormBinding form(Activity form) {
        // The first child of the activity's content frame is the root inflated by data binding,
        // and getBinding returns the binding attached to it.
        return DataBindingUtil.getBinding(((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static Activity createPoll(Activity main, String name, boolean quick) {
        // Without the fourth flag the poll gets three options: two typed, plus one added with a
        // single tap.
        return createPoll(main, name, quick, false);
    }

    /**
     * Fills the poll form: name, question, three options (four with fourth), result type, a start two minutes from
     * now and an end the next day at 10:00 AM; Next, tick Grade 5 A, Publish. Returns the MainActivity the app opens.
     */
    private static Activity createPoll(Activity main, String name, boolean quick, boolean fourth) {
        loadedPolls(openPolls(main));
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.addpoll).performClick();
        Activity form = Screens.next(main);
        assertTrue(form instanceof CreateNewPollActivity);
        PollFormBinding b = form(form);
        b.pollNameEdit.setText(name);
        b.pollQuestionEdit.setText("Which one suits you?");
        b.option1Edit.setText("Monday");
        b.option2Edit.setText("Friday");
        b.addPollNewOptionImage.performClick();
        b.option3Edit.setText("Saturday");
        if (fourth) {
            b.addPollNewOptionImage.performClick();
            b.option4Edit.setText("Sunday");
        }
        (quick ? b.radioQuick : b.radioOnDue).performClick();
        // The start is two minutes ahead, so the poll is published as pending; at 09:58 the start
        // is 10:00.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MINUTE, 2);
        pickDate(b.startDateEdit, start);
        pickTime(b.startTimeEdit, start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE));
        // The same Calendar is advanced, so the end date is the start date plus one day. A start
        // at 23:59 rolls to 00:01, and the end date then falls two calendar days after today.
        start.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(b.endDateEdit, start);
        pickTime(b.endTimeEdit, 10, 0);
        shadowOf(form).clearNextStartedActivities();
        b.addPollNextButton.performClick();
        Activity groups = Screens.next(form);
        // The message gathers the latest toast, each field's error and the chosen dates and times,
        // to show why the form did not move on to the group screen.
        assertTrue(ShadowToast.getTextOfLatestToast() + " " + b.pollNameEdit.getError() + b.pollQuestionEdit.getError()
                + b.startDateEdit.getError() + b.startTimeEdit.getError() + b.endDateEdit.getError() + b.endTimeEdit.getError()
                + b.option1Edit.getError() + b.startDateEdit.getText() + b.startTimeEdit.getText() + b.endDateEdit.getText()
                + b.endTimeEdit.getText(), groups instanceof SelectGroupsActivity);
        RecyclerView recycler = groups.findViewById(R.id.as_recyclerview);
        Screens.waitFor(() -> recycler.getAdapter() != null);
        Screens.idle();
        // find returns the TextView showing the group's name, and the tap goes to the first child
        // of that view's parent, the row's first view.
        View group = find(recycler, "Grade 5 A");
        ((ViewGroup) group.getParent()).getChildAt(0).performClick();
        groups.findViewById(R.id.btnPublish).performClick();
        return Screens.waitForNext(groups);
    }

    /** Edit from the card menu: a new name and the start moved to the present minute, saved with Done. */
    private static Activity runningPoll(Activity main, String name, String newName) throws InterruptedException {
        // The start is this minute: keep the edit inside it.
        while (Calendar.getInstance().get(Calendar.SECOND) > 45) {
            // Waits in 200 ms steps until the seconds are 45 or fewer; at 10:03:50 it waits until
            // 10:04:00. The edit then runs within the same minute as the start time it sets.
            Thread.sleep(200);
        }
        PollStoryFragment list = loadedPolls(main);
        shadowOf(main).clearNextStartedActivities();
        row(list, name).getRoot().findViewById(R.id.btnMore).performClick();
        Screens.idle();
        AnnouncementJobsTest.tapPopupItem(R.id.editannoucement);
        Activity form = Screens.waitForNext(main);
        PollFormBinding b = form(form);
        assertEquals(name, b.pollNameEdit.getText().toString());
        b.pollNameEdit.setText(newName);
        Calendar now = Calendar.getInstance();
        // Only the start time changes; the start date stays the one createPoll picked, so the
        // start becomes the present minute and the poll counts as running.
        pickTime(b.startTimeEdit, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        shadowOf(form).clearNextStartedActivities();
        // Done is a menu item of the form, so the click goes through the shadow's menu rather than
        // a view.
        shadowOf(form).clickMenuItem(R.id.done_menu);
        return Screens.waitForNext(form);
    }

    private static void pickDate(View field, Calendar date) {
        field.performClick();
        Screens.idle();
        // The latest dialog is taken to be the date picker the field opened. Calendar.MONTH is
        // zero-based, as updateDate expects.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    private static void pickTime(View field, int hour, int minute) {
        field.performClick();
        Screens.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is held as a plain Dialog, so the TimePicker is found by walking its window's
        // views; setHour and setMinute set a 24-hour value.
        TimePicker picker = findType(dialog.getWindow().getDecorView(), TimePicker.class);
        picker.setHour(hour);
        picker.setMinute(minute);
        // android.R.id.button1 is the dialog's positive button, which applies the picked time.
        dialog.findViewById(android.R.id.button1).performClick();
        Screens.idle();
    }

    /** The poll card that shows this text, scrolled into view; null when the list has none. */
    private static PollStoryBinding2 row(PollStoryFragment list, String text) {
        RecyclerView recycler = list.getBinding().pollRecyclerView;
        // A hidden list or one without an adapter is treated as holding no matching card.
        if (recycler.getVisibility() != View.VISIBLE || recycler.getAdapter() == null) {
            return null;
        }
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and the clock is advanced, so that its holder gets laid
            // out; findViewHolderForAdapterPosition gives null for a position that has no laid-out
            // holder.
            recycler.scrollToPosition(i);
            Screens.advance(50);
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(i);
            // The card matches only when some TextView in it shows exactly this text.
            if (holder != null && find(holder.itemView, text) != null) {
                return DataBindingUtil.getBinding(holder.itemView);
            }
        }
        return null;
    }

    private static View find(View root, String text) {
        // Depth-first, in child order: the first TextView whose whole text equals the given one is
        // returned, with no partial matches.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T> T findType(View root, Class<T> type) {
        // isInstance also accepts subclasses, so the first view of the type or any subtype is
        // returned.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findType(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
