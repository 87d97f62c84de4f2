/*
 * Drives the communications screens end to end under Robolectric by logging in as a student, a
 * teacher and a parent in turn and acting only through taps, typed text, menu clicks and activity
 * results handed back by hand. Messages are created on the backend the app talks to, so a later
 * login within the same test sees what an earlier one sent. A test first opens the list from the
 * drawer and taps a create button to get the form. It then fills the subject and description and
 * picks recipients, either through a picker activity or a radio button. After sending, it finds
 * list cards, picker rows or filter chips by the text they show, scrolling the list or walking the
 * view tree.
 */
package com.dalverix.touchapp.jobs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalverix.touchapp.AppTest;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.Screens;
import com.dalverix.touchapp.databinding.CommunicationBindingBase2;
import com.dalverix.touchapp.databinding.CreateCommunicationBinding;
import com.dalverix.touchapp.databinding.StudentDetailBinding;
import com.dalverix.touchapp.databinding.TeacherDetailBinding;
import com.dalverix.touchapp.view.activity.CommunicationDetailActivity;
import com.dalverix.touchapp.view.activity.CreateCommunicationFeedBack;
import com.dalverix.touchapp.view.activity.MainActivity;
import com.dalverix.touchapp.view.activity.SelectStudentActivity;
import com.dalverix.touchapp.view.activity.SelectTeacherActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Communications (list and filters, create, thread and reply, delete). */
public class CommunicationJobsTest extends AppTest {

    /**
     * A student sends feedback to her teacher picked in SelectTeacherActivity; the teacher finds it
     * under "received" (not under "created"), opens the thread and replies; the student then reads the reply.
     */
    @Test
    public void studentToTeacherThread() {
        Activity student = Screens.login("student1", "Stud@123");
        // openList hands back the activity it was given, so the create button is looked up on the
        // same main screen that now shows the list.
        CreateCommunicationFeedBack form = openCreate(openList(student), R.id.menu_item_feedback);
        CreateCommunicationBinding b = form(form);
        b.subjectEdit.setText("Bus timing");
        b.descriptionEdit.setText("The school bus comes late every day.");
        // pick returns the intent the form started for a result. Starting that intent by hand is
        // what lets the test drive the picker and feed its result back to the form.
        Intent request = pick(form, b.studentRadio);
        Activity picker = Screens.start(request);
        assertTrue(picker instanceof SelectTeacherActivity);
        RecyclerView teachers = picker.findViewById(R.id.teacherRecyclerView);
        // The teacher list fills asynchronously, so the first row is read only once at least one
        // child exists.
        Screens.waitFor(() -> teachers.getChildCount() > 0);
        TeacherDetailBinding teacher = DataBindingUtil.getBinding(teachers.getChildAt(0));
        assertEquals("Meera Joshi", teacher.teacherNameText.getText().toString());
        teacher.teacherContainer.performClick();
        // Tapping a teacher asks for confirmation. The positive button accepts the choice, after
        // which the picker is expected to set its result and finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertTrue(picker.isFinishing());
        // Robolectric does not pass results between activities on its own, so the picker's result
        // code and intent are delivered to the form explicitly. Only after this does column1Text
        // show the chosen name.
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Meera Joshi", b.column1Text.getText().toString());
        // Cleared so the next started activity recorded on the form is the one launched by the
        // send tap, not the earlier picker request.
        shadowOf(form).clearNextStartedActivities();
        b.sendButton.performClick();
        Activity main = Screens.waitForNext(form);
        assertTrue(main instanceof MainActivity);
        // The sender's own list must show the subject before the next login. This confirms the
        // send round trip finished before another user looks for the message.
        Screens.waitFor(() -> row(main, "Bus timing") != null);

        // A fresh teacher login replaces the student session; the list is opened on the teacher's
        // main screen.
        Activity teacherMain = openList(Screens.login("teacher1", "Teach@123"));
        // The first page has arrived, so its answer can't land after the "created" one.
        Screens.waitFor(() -> row(teacherMain, "Bus timing") != null
                || teacherMain.findViewById(R.id.routNoCommunicationFound).getVisibility() == View.VISIBLE);
        // Under the created filter the teacher has made nothing, so the empty-state view is
        // expected. Switching to received must then bring the student's message back.
        shadowOf(teacherMain).clickMenuItem(R.id.created);
        Screens.waitFor(() -> teacherMain.findViewById(R.id.routNoCommunicationFound).getVisibility() == View.VISIBLE);
        shadowOf(teacherMain).clickMenuItem(R.id.recieved);
        Screens.waitFor(() -> row(teacherMain, "Bus timing") != null);
        CommunicationBindingBase2 card = row(teacherMain, "Bus timing");
        // The card names the sender, showing that the teacher sees the message as one received
        // from the student.
        assertEquals("Asha Patil", card.userNameText.getText().toString());
        // openThread returns only once the thread screen shows the card's subject, so the reply
        // box below exists and is ready.
        Activity thread = openThread(teacherMain, card);
        ((TextView) thread.findViewById(R.id.addCommunicationtext)).setText("I will talk to the driver.");
        thread.findViewById(R.id.sendImageButton).performClick();
        RecyclerView replies = thread.findViewById(R.id.recyclerViewForChat);
        // The thread held no replies before, so exactly one adapter item means the teacher's reply
        // was added.
        Screens.waitFor(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 1);

        // The student logs in again and must find the teacher's reply among the visible texts of
        // the reopened thread.
        Activity again = openList(Screens.login("student1", "Stud@123"));
        Screens.waitFor(() -> row(again, "Bus timing") != null);
        Activity seen = openThread(again, row(again, "Bus timing"));
        Screens.waitFor(() -> Screens.visibleTexts(seen).contains("I will talk to the driver."));
    }

    /**
     * A teacher sends a complaint to a student picked in SelectStudentActivity, shown to parents only:
     * the parent receives it, the student does not.
     */
    @Test
    public void teacherToParents() {
        Activity teacher = Screens.login("teacher1", "Teach@123");
        CreateCommunicationFeedBack form = openCreate(openList(teacher), R.id.menu_item_complain);
        CreateCommunicationBinding b = form(form);
        b.subjectEdit.setText("Homework missing");
        b.descriptionEdit.setText("No homework handed in this week.");
        // pickStudent chooses the student by name prefix and delivers the picker result, so the
        // form's first column shows the full name.
        pickStudent(form, b, "Asha");
        assertEquals("Asha Patil", b.column1Text.getText().toString());
        // Only Parent is ticked, which addresses the complaint to parents alone. Sending with
        // neither box ticked is refused, as createChecks shows.
        b.parentCheckBox.setChecked(true);
        shadowOf(form).clearNextStartedActivities();
        b.sendButton.performClick();
        Activity main = Screens.waitForNext(form);
        Screens.waitFor(() -> row(main, "Homework missing") != null);

        // The parent's list must show the complaint, while the student's list further down must
        // stay empty.
        Activity parent = openList(Screens.login("parent1", "Parent@123"));
        Screens.waitFor(() -> row(parent, "Homework missing") != null);
        Activity student = openList(Screens.login("student1", "Stud@123"));
        // The student's list shows the empty state, since the complaint was not addressed to the
        // student.
        Screens.waitFor(() -> student.findViewById(R.id.routNoCommunicationFound).getVisibility() == View.VISIBLE);
    }

    /** A teacher who picks a student and then chooses the school admin instead sends to the school admin alone. */
    @Test
    public void studentThenSchoolAdmin() {
        Activity teacher = Screens.login("teacher1", "Teach@123");
        CreateCommunicationFeedBack form = openCreate(openList(teacher), R.id.menu_item_suggestion);
        CreateCommunicationBinding b = form(form);
        b.subjectEdit.setText("Library hours");
        b.descriptionEdit.setText("Keep the library open till five.");
        pickStudent(form, b, "Asha");
        // The school admin radio is chosen after a student was already picked. The send must still
        // succeed and the message must appear in the teacher's own list.
        b.schoolAdminRadio.performClick();
        shadowOf(form).clearNextStartedActivities();
        b.sendButton.performClick();
        Activity main = Screens.waitForNext(form);
        Screens.waitFor(() -> row(main, "Library hours") != null);
    }

    /**
     * Subject, description and a recipient are required; a teacher writing to students must tick Student
     * and/or Parent. Nothing is sent.
     */
    @Test
    public void createChecks() {
        Activity student = Screens.login("student1", "Stud@123");
        CreateCommunicationFeedBack form = openCreate(openList(student), R.id.menu_item_suggestion);
        CreateCommunicationBinding b = form(form);
        // One tap on an empty form sets an error on both text fields and raises a toast about the
        // missing recipient.
        b.sendButton.performClick();
        assertEquals(form.getString(R.string.error_enter_title), String.valueOf(b.subjectEdit.getError()));
        assertEquals(form.getString(R.string.error_quiz_description), String.valueOf(b.descriptionEdit.getError()));
        assertEquals(form.getString(R.string.toast_communication_for_radio_group_teacher), ShadowToast.getTextOfLatestToast());

        Activity teacher = Screens.login("teacher1", "Teach@123");
        CreateCommunicationFeedBack teacherForm = openCreate(openList(teacher), R.id.menu_item_feedback);
        CreateCommunicationBinding t = form(teacherForm);
        t.subjectEdit.setText("Good work");
        t.descriptionEdit.setText("Well done in the test.");
        // The picker request is left unanswered, so the teacher has students as recipients but
        // neither Student nor Parent ticked.
        pick(teacherForm, t.studentRadio);
        // Cleared so that the null check below sees only activities started by the send tap.
        shadowOf(teacherForm).clearNextStartedActivities();
        t.sendButton.performClick();
        assertEquals(teacherForm.getString(R.string.toast_communication_for_select_one), ShadowToast.getTextOfLatestToast());
        // No activity was started, which means the form refused to send and stayed open.
        assertTrue(shadowOf(teacherForm).getNextStartedActivity() == null);
    }

    /**
     * A student sends a complaint and a suggestion to the school admin; the type filter shows the
     * complaint alone; the student deletes it after confirming and it leaves the list.
     */
    @Test
    public void typeFilterAndDelete() {
        Activity main = Screens.login("student1", "Stud@123");
        // sendToSchool returns the main screen shown after sending, with the list reopened, so the
        // second send starts from there.
        main = sendToSchool(openList(main), R.id.menu_item_suggestion, "Library hours");
        main = sendToSchool(main, R.id.menu_item_complain, "Noisy canteen");
        // main is reassigned above, and lambdas capture only effectively final locals, so the
        // result is copied into a new variable for the waits.
        Activity list = main;
        Screens.waitFor(() -> row(list, "Noisy canteen") != null && row(list, "Library hours") != null);

        // The type filter item opens the chip panel; idling lets the panel lay out before chip
        // walks the view tree.
        shadowOf(list).clickMenuItem(R.id.communication_type_filter);
        Screens.idle();
        // chip clicks the image beside the Complaint label. Only complaints should then remain, so
        // the suggestion card disappears.
        chip(list, list.getString(R.string.txt_complain)).performClick();
        Screens.waitFor(() -> row(list, "Library hours") == null);
        assertTrue(row(list, "Noisy canteen") != null);

        // The delete asks for confirmation first; the positive button carries it out.
        row(list, "Noisy canteen").removeButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The filtered list held one card, so after the delete the empty-state view shows.
        Screens.waitFor(() -> list.findViewById(R.id.routNoCommunicationFound).getVisibility() == View.VISIBLE);
    }

    /**
     * A thread its sender deleted from another session is gone: opening it from the old list shows
     * the server's "not found".
     */
    @Test
    public void deletedThreadNotFound() {
        // Two logins as the same student give two sessions: the first keeps its now-stale list
        // while the second deletes the message.
        Activity first = sendToSchool(openList(Screens.login("student1", "Stud@123")), R.id.menu_item_feedback, "Sports kit");
        Screens.waitFor(() -> row(first, "Sports kit") != null);

        Activity second = openList(Screens.login("student1", "Stud@123"));
        Screens.waitFor(() -> row(second, "Sports kit") != null);
        row(second, "Sports kit").removeButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> second.findViewById(R.id.routNoCommunicationFound).getVisibility() == View.VISIBLE);

        // The stale card still shows in the first list. Opening it must end in an alert whose
        // message equals the ERR404 string.
        shadowOf(first).clearNextStartedActivities();
        row(first, "Sports kit").detailsButton.performClick();
        Activity thread = Screens.next(first);
        Screens.waitFor(() -> thread.getString(R.string.ERR404).equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    // --- helpers: the user's own steps ---

    private static Activity openList(Activity main) {
        // Returns the activity it was given so calls can be chained; the list itself loads
        // afterwards, which is why callers wait on row.
        Screens.drawer(main, R.id.drawer_item_nav_Communication);
        return main;
    }

    /** Taps one of the floating Feedback / Complaint / Suggestion buttons. */
    private static CreateCommunicationFeedBack openCreate(Activity main, int button) {
        // Clearing first makes the next started activity the one launched by this tap rather than
        // an older recorded start.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(button).performClick();
        Activity form = Screens.next(main);
        // The activity's string form is the failure message, so a wrong screen is named when the
        // check fails.
        assertTrue(String.valueOf(form), form instanceof CreateCommunicationFeedBack);
        return (CreateCommunicationFeedBack) form;
    }

    private static CreateCommunicationBinding form(Activity form) {
        // The form's root layout is the first child of the content frame, and its data binding is
        // fetched from that view.
        return DataBindingUtil.getBinding(((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Taps the recipient radio and answers the picker request it makes. */
    private static Intent pick(Activity form, View radio) {
        radio.performClick();
        // Returns only the request; the caller starts the picker and delivers the result itself.
        return shadowOf(form).getNextStartedActivityForResult().intent;
    }

    /** Taps the Student radio, picks the student whose name starts so in SelectStudentActivity, and hands the pick back. */
    private static void pickStudent(Activity form, CreateCommunicationBinding b, String name) {
        Intent request = pick(form, b.studentRadio);
        Activity picker = Screens.start(request);
        assertTrue(picker instanceof SelectStudentActivity);
        // The picker's rows load asynchronously, so the name lookup is retried until a row
        // matches.
        Screens.waitFor(() -> student(picker, name) != null);
        // Tapping the profile image selects the student; the done menu item then sets the picker's
        // result.
        student(picker, name).studentProfileImage.performClick();
        shadowOf(picker).clickMenuItem(R.id.done_menu);
        // The pick is delivered to the form the same way as a teacher pick, since Robolectric
        // routes no results itself.
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Creates a message of the given type addressed to the school admin with a fixed description,
     * sends it, and returns the screen shown after sending with the list reopened.
     */
    private static Activity sendToSchool(Activity main, int button, String subject) {
        CreateCommunicationFeedBack form = openCreate(main, button);
        CreateCommunicationBinding b = form(form);
        b.subjectEdit.setText(subject);
        b.descriptionEdit.setText("Please look into it.");
        b.schoolAdminRadio.performClick();
        shadowOf(form).clearNextStartedActivities();
        b.sendButton.performClick();
        return openList(Screens.waitForNext(form));
    }

    /**
     * Opens a card's thread and returns once the thread shows the card's subject. The subject is
     * read before the wait so the lambda captures a plain string rather than the card.
     */
    private static Activity openThread(Activity main, CommunicationBindingBase2 card) {
        shadowOf(main).clearNextStartedActivities();
        card.detailsButton.performClick();
        Activity thread = Screens.next(main);
        assertTrue(String.valueOf(thread), thread instanceof CommunicationDetailActivity);
        String subject = card.subjectText.getText().toString();
        Screens.waitFor(() -> Screens.visibleTexts(thread).contains(subject));
        return thread;
    }

    /** The list card with this subject, scrolled into view; null when the list has none. */
    private static CommunicationBindingBase2 row(Activity main, String subject) {
        RecyclerView recycler = main.findViewById(R.id.recyclerViewForCommunication);
        // A hidden list means the empty state is showing, so null is returned just as when nothing
        // matches. The waits in the tests rely on this null.
        if (recycler == null || recycler.getVisibility() != View.VISIBLE || recycler.getAdapter() == null) {
            return null;
        }
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            // Only laid-out positions have view holders, so each position is scrolled to and the
            // clock advanced by 50 before the lookup. A holder still missing is skipped.
            recycler.scrollToPosition(i);
            Screens.advance(50);
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                CommunicationBindingBase2 card = DataBindingUtil.getBinding(holder.itemView);
                // The first card whose subject equals the text exactly is returned; later cards
                // with the same subject are not reached.
                if (subject.equals(card.subjectText.getText().toString())) {
                    return card;
                }
            }
        }
        return null;
    }

    /** The student row in the shown tab of the picker whose name starts so. */
    private static StudentDetailBinding student(Activity picker, String name) {
        // Only views whose parent is a RecyclerView are treated as rows. Any other view yields
        // null without a binding lookup.
        for (View v : all(picker.getWindow().getDecorView())) {
            StudentDetailBinding row = v.getParent() instanceof RecyclerView ? DataBindingUtil.getBinding(v) : null;
            // Matching is by prefix, so a first name finds the row; the first match in tree order
            // wins.
            if (row != null && row.studentNameText.getText().toString().startsWith(name)) {
                return row;
            }
        }
        return null;
    }

    /** The chip of the type filter panel that shows this text. */
    private static View chip(Activity main, String text) {
        for (View v : all(main.getWindow().getDecorView())) {
            // A chip is a label inside a row that sits directly in a RecyclerView. The click
            // target is the row's menuImageView, not the label.
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())
                    && v.getParent() instanceof ViewGroup && ((ViewGroup) v.getParent()).getParent() instanceof RecyclerView) {
                return ((View) v.getParent()).findViewById(R.id.menuImageView);
            }
        }
        // Throws instead of returning null because callers click the result at once.
        throw new AssertionError("no chip " + text);
    }

    private static java.util.List<View> all(View root) {
        // Collects the root and every descendant depth first, parents before children. Hidden
        // views are included.
        java.util.List<View> out = new java.util.ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }
}
