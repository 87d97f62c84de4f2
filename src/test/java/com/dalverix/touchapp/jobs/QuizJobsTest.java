package com.dalverix.touchapp.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalverix.touchapp.AppTest;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.Screens;
import com.dalverix.touchapp.view.activity.CreateQuizActivity;
import com.dalverix.touchapp.view.activity.MainActivity;
import com.dalverix.touchapp.view.activity.QuizAttendActivity;
import com.dalverix.touchapp.view.activity.QuizClassDetailActivity;
import com.dalverix.touchapp.view.activity.QuizQuestionAnalyticsActivity;
import com.dalverix.touchapp.view.activity.QuizQuestionDetailListActivity;
import com.dalverix.touchapp.view.activity.QuizQuestionOptionDetailActivity;
import com.dalverix.touchapp.view.activity.QuizResultActivity;
import com.dalverix.touchapp.view.activity.QuizStoryDetailActivity;
import com.dalverix.touchapp.view.activity.QuizStudentListActivity;
import com.dalverix.touchapp.view.activity.SelectGroupsActivity;
import com.dalverix.touchapp.view.activity.SelectQuizQuestionSetActivity;
import com.dalverix.touchapp.view.fragment.QuizQuestionFragment;
import com.dalverix.touchapp.view.fragment.QuizStoryFragment;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Quizzes. Teacher1 builds each quiz through the app's own screens from the seeded question sets
 * (Fractions: 3 questions, 4 marks; Planets: 2 questions, 2 marks) for Grade 5 A (student1 Asha and Ravi);
 * student1 attempts it; results and analytics follow from her answers. The backend lives for the whole run, so
 * every test makes its own quiz under its own title.
 */
@Config(qualifiers = "w400dp-h2400dp")   // a tall screen, so the plain layouts leave the lists room to show their rows
public class QuizJobsTest extends AppTest {

    /** The quiz list shows a new quiz to its teacher (running) and to a student (start); the group filter narrows it. */
    @Test
    public void quizList() {
        String title = unique("List");
        MainActivity teacher = createQuiz(title, true, "10", "Planets");
        assertTrue(Screens.visibleTexts(teacher).contains(title));
        assertTrue(card(teacher, title).contains(teacher.getString(R.string.running)));

        // Group filter: Grade 6 A leaves the Grade 5 A quiz out, Grade 5 A brings it back.
        filterByGroup(teacher, "Grade 6 A");
        assertFalse(Screens.visibleTexts(teacher).contains(title));
        filterByGroup(teacher, "Grade 6 A", "Grade 5 A");
        assertTrue(Screens.visibleTexts(teacher).contains(title));

        MainActivity student = quizList("student1", "Stud@123");
        List<String> shown = card(student, title);
        assertTrue(shown.toString(), shown.contains(student.getString(R.string.quiz_start)));
    }

    /** A teacher creates a quiz (details, two question sets, a group); the server holds it with both sets. */
    @Test
    public void createQuiz() {
        String title = unique("Create");
        MainActivity teacher = createQuiz(title, true, "15", "Fractions", "Planets");
        Activity detail = openCard(teacher, title);
        List<String> shown = Screens.visibleTexts(detail);
        assertTrue(shown.toString(), shown.contains(title));
        assertTrue(shown.toString(), shown.contains("5"));   // 3 + 2 questions
        assertTrue(shown.toString(), shown.contains("2 Assigned"));
    }

    /** An empty form names the missing title and date; no set chosen stops the second step. */
    @Test
    public void createQuizChecks() {
        MainActivity teacher = quizList("teacher1", "Teach@123");
        quizFragment(teacher).getBinding().quizFloatingButton.performClick();
        Activity form = next(teacher);
        assertTrue(form instanceof CreateQuizActivity);
        form.findViewById(R.id.quizNextButton).performClick();
        Screens.idle();
        assertEquals(form.getString(R.string.error_quiz_title), ((EditText) field(binding(form), "edtQuizTitle")).getError().toString());
        assertEquals(form.getString(R.string.error_startdate), ((EditText) form.findViewById(R.id.edtQuizStarDate)).getError().toString());
        assertNull(next(form));

        fillForm(form, unique("Checks"), true);
        form.findViewById(R.id.quizNextButton).performClick();
        Activity sets = next(form);
        Screens.waitFor(() -> !rows(sets).isEmpty());
        ((EditText) sets.findViewById(R.id.edtTimeDuration)).setText("10");
        sets.findViewById(R.id.nextButton).performClick();
        Screens.idle();
        assertEquals(sets.getString(R.string.error_select_question_set), ShadowToast.getTextOfLatestToast());
        assertNull(next(sets));
    }

    /**
     * A teacher edits a scheduled quiz: with its questions the edit goes on to the groups; renamed and
     * quick-saved, the list shows the new title.
     */
    @Test
    public void editQuiz() {
        String title = unique("Edit");
        MainActivity teacher = createQuiz(title, false, "10", "Planets");
        assertTrue(card(teacher, title).contains(teacher.getString(R.string.pending)));
        cardMenu(teacher, title, R.id.editannoucement);
        Activity form = next(teacher);
        Screens.waitFor(() -> ((EditText) field(binding(form), "edtQuizTitle")).getText().toString().equals(title));
        // with its questions: the set screen takes the duration it shows and goes on to the groups
        form.findViewById(R.id.quizNextButton).performClick();
        Activity sets = next(form);
        Screens.waitFor(() -> !rows(sets).isEmpty());
        drainStarted(sets);
        sets.findViewById(R.id.nextButton).performClick();
        Screens.idle();
        assertTrue(next(sets) instanceof SelectGroupsActivity);
        String renamed = title + "x";
        ((EditText) field(binding(form), "edtQuizTitle")).setText(renamed);
        shadowOf(form).clickMenuItem(R.id.done_menu);
        MainActivity list = (MainActivity) waitForNext(form);
        waitForCard(list, renamed);
        assertFalse(Screens.visibleTexts(list).contains(title));
    }

    /** The teacher deletes a quiz from its card; it leaves her list and the student's. */
    @Test
    public void deleteQuiz() {
        String title = unique("Delete");
        MainActivity teacher = createQuiz(title, true, "10", "Planets");
        cardMenu(teacher, title, R.id.deleteannoucement);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> !Screens.visibleTexts(teacher).contains(title));

        MainActivity student = quizList("student1", "Stud@123");
        assertFalse(Screens.visibleTexts(student).contains(title));
    }

    /** A student's detail offers Start; after her attempt the owner's detail counts 2 assigned, 1 attended, 1 pending. */
    @Test
    public void quizDetail() {
        String title = unique("Detail");
        createQuiz(title, true, "10", "Planets");
        MainActivity student = quizList("student1", "Stud@123");
        Activity studentDetail = openCard(student, title);
        assertEquals(student.getString(R.string.quiz_start), ((TextView) studentDetail.findViewById(R.id.startQuizBtn)).getText().toString());

        attempt(student, title, 0, 0);
        MainActivity teacher = quizList("teacher1", "Teach@123");
        Activity detail = openCard(teacher, title);
        List<String> shown = Screens.visibleTexts(detail);
        assertTrue(shown.toString(), shown.contains("2 Assigned"));
        assertTrue(shown.toString(), shown.contains("1 Attended"));
        assertTrue(shown.toString(), shown.contains("1 Pending"));
        assertTrue(shown.toString(), shown.contains("Asha Patil") || shown.contains("Asha"));
        assertFalse(detail.findViewById(R.id.startQuizBtn).isShown());     // the owner has nothing to start
    }

    /** A student answers one of two questions and lets the timer run out; the quiz is submitted by itself. */
    @Test
    public void attemptQuizTimed() {
        String title = unique("Timed");
        createQuiz(title, true, "2", "Planets");
        MainActivity student = quizList("student1", "Stud@123");
        QuizAttendActivity attend = (QuizAttendActivity) startAttempt(student, title);
        choose(attend, 0, 0);                    // "The red planet is" → Mars (right)
        assertEquals("1/2", ((TextView) attend.findViewById(R.id.attemptedQue)).getText().toString());
        // the strip's second circle shows beside the first, and its tap opens question 2
        RecyclerView strip = attend.findViewById(R.id.tabRecyclerview);
        View second = strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.roundView);
        assertTrue(second.getHeight() > 0);
        second.performClick();
        Screens.idle();
        assertEquals(1, attend.getCurrentPosition());
        Screens.advance(2 * 60 * 1000 + 500);
        AlertDialog timeOver = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(attend.getString(R.string.dialog_msg_quiz_timeover), shadowOf(timeOver).getMessage().toString());
        timeOver.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity result = waitForNext(attend);
        assertTrue(result instanceof QuizResultActivity);
        Screens.waitFor(() -> pie(result) != null);
        assertEquals(1f, pie(result).get(0).getVal(), 0f);      // correct
        assertEquals(0f, pie(result).get(1).getVal(), 0f);      // incorrect (the other was skipped)
    }

    /** The result of two right and one wrong answer: pie 2/1, then 3 of 4 marks and each question with the chosen option. */
    @Test
    public void quizResultWithAnalytics() {
        String title = unique("Result");
        createQuiz(title, true, "10", "Fractions");
        MainActivity student = quizList("student1", "Stud@123");
        Activity result = attempt(student, title, 0, 1, 1);     // Q1 right (1), Q2 wrong, Q3 right (2)
        List<Entry> pie = pie(result);
        assertEquals(2f, pie.get(0).getVal(), 0f);
        assertEquals(1f, pie.get(1).getVal(), 0f);

        result.findViewById(R.id.btnViewResult).performClick();
        Activity analytics = next(result);
        assertTrue(analytics instanceof QuizQuestionAnalyticsActivity);
        List<String> shown = Screens.visibleTexts(analytics);
        assertTrue(shown.toString(), shown.contains("3.0/4.0"));
        assertFalse(shown.toString(), shown.contains(analytics.getString(R.string.txt_skipped)));   // every question was answered
        assertTrue(webTexts(analytics).toString(), webTexts(analytics).contains("Which is larger?"));
    }

    /** Grade-wise analytics after one attempt of 100 %: one in grade A; its list names the student, whose result opens. */
    @Test
    public void classWiseAnalytics() {
        String title = unique("Grades");
        createQuiz(title, true, "10", "Planets");
        MainActivity student = quizList("student1", "Stud@123");
        attempt(student, title, 0, 1);
        MainActivity teacher = quizList("teacher1", "Teach@123");
        Activity detail = openCard(teacher, title);
        detail.findViewById(R.id.btnViewClassDetail).performClick();
        Activity grades = next(detail);
        assertTrue(grades instanceof QuizClassDetailActivity);
        Screens.waitFor(() -> pie(grades) != null);
        assertEquals(1, pie(grades).size());
        assertEquals(1f, pie(grades).get(0).getVal(), 0f);

        field(binding(grades), "viewResultButton1").performClick();
        Activity list = next(grades);
        assertTrue(list instanceof QuizStudentListActivity);
        List<String> shown = Screens.visibleTexts(list);
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.contains("Asha")));
    }

    /** The owner browses the quiz's question set and opens one question with its options. */
    @Test
    public void browseQuestionSet() {
        String title = unique("Browse");
        MainActivity teacher = createQuiz(title, true, "10", "Planets");
        Activity detail = openCard(teacher, title);
        detail.findViewById(R.id.btnViewQuestion).performClick();
        Activity questions = next(detail);
        assertTrue(questions instanceof QuizQuestionDetailListActivity);
        Screens.waitFor(() -> !rows(questions).isEmpty());
        assertEquals(2, rows(questions).size());
        assertTrue(webTexts(questions).contains("The largest planet is"));

        field(DataBindingUtil.getBinding(rows(questions).get(1)), "mRootLayout").performClick();
        Activity options = next(questions);
        assertTrue(options instanceof QuizQuestionOptionDetailActivity);
        Screens.idle();
        List<String> texts = webTexts(options);
        assertTrue(texts.toString(), texts.contains("Earth") && texts.contains("Jupiter"));
    }

    // ---- the app's screens, as a user goes through them ----

    /** Permission requests the screens make on the way are not screens of the app. */
    private static boolean isPermissionRequest(Intent intent) {
        return intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction());
    }

    /** The last screen started (past permission requests; Robolectric keeps one queue for all activities). */
    private static Intent lastStarted(Activity from) {
        Intent last = null;
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (!isPermissionRequest(i)) {
                last = i;
            }
        }
        return last;
    }

    private static void drainStarted(Activity from) {
        lastStarted(from);
        while (shadowOf(from).getNextStartedActivityForResult() != null) {
            // screens already gone through
        }
    }

    /** The screen the activity started last, started in turn; null when none. */
    private static Activity next(Activity from) {
        Intent intent = lastStarted(from);
        return intent == null ? null : Screens.start(intent);
    }

    private static Activity waitForNext(Activity from) {
        final Intent[] started = new Intent[1];
        Screens.waitFor(() -> (started[0] = lastStarted(from)) != null);
        return Screens.start(started[0]);
    }

    private static int counter;

    private static String unique(String name) {
        return name + " " + (System.nanoTime() / 1000 % 100000) + (counter++);
    }

    /** Logs in and opens the quiz list from the drawer. */
    private static MainActivity quizList(String user, String password) {
        MainActivity main = (MainActivity) Screens.login(user, password);
        return openQuizList(main);
    }

    private static MainActivity openQuizList(MainActivity main) {
        Screens.drawer(main, R.id.drawer_item_nav_Quiz);
        Screens.waitFor(() -> quizFragment(main) != null && quizFragment(main).getBinding() != null);
        waitForList(main);
        return main;
    }

    private static QuizStoryFragment quizFragment(AppCompatActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuizStoryFragment) {
                return (QuizStoryFragment) f;
            }
        }
        return null;
    }

    /** Waits until the list has loaded (the progress dialog is gone and the cards or the empty view show). */
    private static void waitForList(MainActivity main) {
        Screens.waitFor(() -> {
            QuizStoryFragment f = quizFragment(main);
            return f != null && f.getGroupListResponse() != null;
        });
        Screens.idle();
    }

    private static void waitForCard(MainActivity main, String title) {
        Screens.waitFor(() -> quizFragment(main) != null && Screens.visibleTexts(main).contains(title));
    }

    /**
     * Teacher1 makes a quiz for Grade 5 A from the named sets: running now (start today at this minute, picked as
     * a user does by choosing the time on tomorrow's date and then today's date) or scheduled for tomorrow.
     * Returns the quiz list the app lands on.
     */
    private static MainActivity createQuiz(String title, boolean runningNow, String minutes, String... setNames) {
        // The start is this minute: keep the whole flow inside it.
        while (Calendar.getInstance().get(Calendar.SECOND) > 45) {
            Screens.idle();
            sleep(200);
        }
        MainActivity teacher = quizList("teacher1", "Teach@123");
        quizFragment(teacher).getBinding().quizFloatingButton.performClick();
        Activity form = next(teacher);
        fillForm(form, title, runningNow);
        form.findViewById(R.id.quizNextButton).performClick();
        Activity sets = next(form);
        assertTrue(sets instanceof SelectQuizQuestionSetActivity);
        Screens.waitFor(() -> !rows(sets).isEmpty());
        for (String name : setNames) {
            View row = row(sets, name);
            drainStarted(sets);
            field(DataBindingUtil.getBinding(row), "mRootLayout").performClick();
            Intent open = shadowOf(sets).getNextStartedActivityForResult().intent;
            Activity questions = Screens.start(open);
            Screens.waitFor(() -> !rows(questions).isEmpty());
            shadowOf(questions).clickMenuItem(R.id.done_menu);
            shadowOf(sets).receiveResult(open, shadowOf(questions).getResultCode(), shadowOf(questions).getResultIntent());
            Screens.idle();
        }
        drainStarted(sets);
        ((EditText) sets.findViewById(R.id.edtTimeDuration)).setText(minutes);
        sets.findViewById(R.id.nextButton).performClick();
        Screens.idle();
        Activity groups = next(sets);
        assertTrue(groups instanceof SelectGroupsActivity);
        Screens.waitFor(() -> !rows(groups).isEmpty());
        field(DataBindingUtil.getBinding(row(groups, "Grade 5 A")), "logoImage").performClick();
        field(binding(groups), "actionButton").performClick();
        MainActivity list = (MainActivity) waitForNext(groups);
        waitForList(list);
        waitForCard(list, title);
        return list;
    }

    /** Title, then start (today now, or tomorrow) and due (the day after) through the app's date and time pickers. */
    private static void fillForm(Activity form, String title, boolean runningNow) {
        ((EditText) field(binding(form), "edtQuizTitle")).setText(title);
        pickDate(form, R.id.edtQuizStarDate, 1);
        pickTime(form, R.id.edtQuizStarTime);
        if (runningNow) {
            pickDate(form, R.id.edtQuizStarDate, 0);
        }
        pickDate(form, R.id.edtQuizDueDate, 2);
        pickTime(form, R.id.edtQuizDueTime);
    }

    private static void pickDate(Activity form, int field, int daysFromToday) {
        form.findViewById(field).performClick();
        Screens.idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    /** Opens the time picker and takes the time it offers (now). */
    private static void pickTime(Activity form, int field) {
        form.findViewById(field).performClick();
        Screens.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    /** Opens the group filter, taps these groups (each tap selects or unselects), applies. */
    private static void filterByGroup(MainActivity main, String... groups) {
        QuizStoryFragment fragment = quizFragment(main);
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.group_filter));
        Screens.idle();
        View panel = fragment.getBinding().groupFilterLayout.parentView;
        for (String group : groups) {
            field(DataBindingUtil.getBinding(rowIn(panel, group)), "logoImage").performClick();
            Screens.idle();
        }
        Object before = fragment.getGroupListResponse();
        fragment.getBinding().groupFilterLayout.btnApply.performClick();
        Screens.waitFor(() -> fragment.getGroupListResponse() != before);   // the list and its groups came again
        Screens.idle();
        Screens.advance(1000);   // the panel's closing animation
    }

    /** The texts of the quiz card with this title. */
    private static List<String> card(Activity activity, String title) {
        List<String> out = new ArrayList<>();
        collect(row(activity, title), out);
        return out;
    }

    private static Activity openCard(MainActivity main, String title) {
        View card = field(DataBindingUtil.getBinding(row(main, title)), "layoutMoreItems");   // the card part the binding opens the detail from
        card.performClick();
        Activity detail = next(main);
        assertTrue(detail instanceof QuizStoryDetailActivity);
        Screens.waitFor(() -> Screens.visibleTexts(detail).contains(title));
        return detail;
    }

    /** Taps the card's more icon and an item of its popup menu. */
    private static void cardMenu(MainActivity main, String title, int item) {
        field(DataBindingUtil.getBinding(row(main, title)), "imageMore").performClick();
        Screens.idle();
        // The popup shown is the adapter's; its items act as a tap on them (a disabled item does nothing).
        Object adapter = quizFragment(main).getBinding().recyclerView.getAdapter();
        try {
            java.lang.reflect.Field shown = adapter.getClass().getDeclaredField("popupMenu");
            shown.setAccessible(true);
            ((android.support.v7.widget.PopupMenu) shown.get(adapter)).getMenu().performIdentifierAction(item, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Screens.idle();
    }

    /** Starts the attempt from the card's Start button. */
    private static Activity startAttempt(MainActivity student, String title) {
        field(DataBindingUtil.getBinding(row(student, title)), "buttonSubmit").performClick();
        Activity attend = next(student);
        assertTrue(attend instanceof QuizAttendActivity);
        Screens.waitFor(() -> questionPages(attend).size() > 0);
        return attend;
    }

    /** Attempts the quiz choosing these options (index per question), finishes, confirms; returns the result screen. */
    private static Activity attempt(MainActivity student, String title, int... options) {
        QuizAttendActivity attend = (QuizAttendActivity) startAttempt(student, title);
        for (int q = 0; q < options.length; q++) {
            choose(attend, q, options[q]);
        }
        attend.findViewById(R.id.finishQuiz).performClick();
        Screens.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity result = waitForNext(attend);
        assertTrue(result instanceof QuizResultActivity);
        Screens.waitFor(() -> pie(result) != null);
        return result;
    }

    private static List<QuizQuestionFragment> questionPages(Activity attend) {
        List<QuizQuestionFragment> pages = new ArrayList<>();
        for (Fragment f : ((AppCompatActivity) attend).getSupportFragmentManager().getFragments()) {
            if (f instanceof QuizQuestionFragment && f.getView() != null) {
                pages.add((QuizQuestionFragment) f);
            }
        }
        pages.sort((a, b) -> Integer.compare(a.getArguments().getInt("POSITION"), b.getArguments().getInt("POSITION")));
        return pages;
    }

    /** Taps option `option` of question `question`. */
    private static void choose(Activity attend, int question, int option) {
        ViewGroup options = (ViewGroup) field(DataBindingUtil.getBinding(questionPages(attend).get(question).getView()), "customLinearLayout");
        options.getChildAt(option).findViewById(R.id.relativeLayout).performClick();
        Screens.idle();
    }

    @SuppressWarnings("unchecked")
    private static List<Entry> pie(Activity activity) {
        Chart<?> chart = (Chart<?>) field(binding(activity), "pieChart");
        if (chart.getData() == null) {
            return null;
        }
        return (List<Entry>) chart.getData().getDataSetByIndex(0).getYVals();
    }

    // ---- views ----

    private static ViewDataBinding binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** A public view field of a binding, by name. */
    private static View field(Object binding, String name) {
        try {
            return (View) binding.getClass().getField(name).get(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(binding + " has no " + name, e);
        }
    }

    /** The rows (direct children) of every shown list in the activity. */
    private static List<View> rows(Activity activity) {
        List<View> out = new ArrayList<>();
        rowsIn(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void rowsIn(View view, List<View> out) {
        Screens.idle();
        rowsOnce(view, out);
    }

    private static void rowsOnce(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (view instanceof RecyclerView) {
                out.add(group.getChildAt(i));
            } else {
                rowsOnce(group.getChildAt(i), out);
            }
        }
    }

    /** The list row that shows this text. */
    private static View row(Activity activity, String text) {
        return rowIn(activity.getWindow().getDecorView(), text);
    }

    private static View rowIn(View root, String text) {
        List<View> all = new ArrayList<>();
        rowsIn(root, all);
        for (View row : all) {
            List<String> texts = new ArrayList<>();
            collect(row, texts);
            if (texts.contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The HTML each shown web view was handed (questions and options are shown as HTML). */
    private static List<String> webTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        webIn(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void webIn(View view, List<String> out) {
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            out.add(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                webIn(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
