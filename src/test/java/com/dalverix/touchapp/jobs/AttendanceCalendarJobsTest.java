package com.dalverix.touchapp.jobs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalverix.touchapp.AppTest;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.Screens;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.view.activity.MainActivity;
import com.dalverix.touchapp.view.activity.StudentAttendanceListActivity;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CalendarHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Attendance, school calendar and time table. */
public class AttendanceCalendarJobsTest extends AppTest {

    /** Opens a drawer item as a tap on it does, and lets its screen load. */
    static void openDrawerItem(Activity main, int itemId) {
        Screens.drawer(main, itemId);
        settle();
    }

    /** Lets server answers arrive and lists lay out. */
    static void settle() {
        for (int i = 0; i < 5; i++) {
            Screens.advance(200);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        Screens.advance(200);
    }

    /**
     * Logs in as Screens.login does, first dropping screens started before that were not followed (the queue of
     * started activities is the whole app's).
     */
    static Activity login(String userName, String password) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
        return Screens.login(userName, password);
    }

    /** The app screen started last, started in turn (system requests such as permissions skipped). */
    static Activity next(Activity from) {
        Intent last = null;
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) {
                last = intent;
            }
        }
        return last == null ? null : Screens.start(last);
    }

    /** Taps the shown text, i.e. the nearest view around it that reacts to a tap. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.idle();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String texts(Activity activity) {
        return String.join("|", Screens.visibleTexts(activity));
    }

    /**
     * Takes today's attendance of division A of the grade, tapping the first student's row (each tap moves her to
     * the next status), and saves. Returns the screen it stops on: the student list, or the division list when the
     * app refuses.
     */
    static Activity takeAttendance(Activity main, String grade, int taps) {
        openDrawerItem(main, R.id.drawer_item_nav_Attendance);
        main.findViewById(R.id.btnTakeAttendance).performClick();
        Activity standards = next(main);
        settle();
        tap(standards.getWindow().getDecorView(), grade);
        Activity divisions = next(standards);
        settle();
        tap(divisions.getWindow().getDecorView(), "A");
        settle();
        Activity sheet = next(divisions);
        if (sheet == null) {
            return divisions;
        }
        settle();
        for (int i = 0; i < taps; i++) {
            // the first row is the first student by roll number
            ((ViewGroup) sheet.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        }
        sheet.findViewById(R.id.btnSaveAttendance).performClick();
        settle();
        return sheet;
    }

    /** The teacher's attendance list with today's Grade 6 A sheet on it (taken now unless taken before). */
    static Activity grade6Sheets() {
        Activity main = login("teacher1", "Teach@123");
        Activity sheet = takeAttendance(main, "Grade 6", 0);
        if (!(sheet instanceof StudentAttendanceListActivity)) {
            ShadowDialog.getLatestDialog().dismiss();
            openDrawerItem(main, R.id.drawer_item_nav_Attendance);
            return main;
        }
        Activity list = next(sheet);
        settle();
        return list;
    }

    /** The latest dialog's window, for finding what it shows. */
    static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The colour today's cell has in the attendance calendar the signed-in student or parent sees. */
    static int todayColour(Activity main) {
        openDrawerItem(main, R.id.drawer_item_nav_Attendance);
        CaldroidFragment month = (CaldroidFragment) ((AppCompatActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.calendar1);
        Drawable cell = month.getBackgroundForDateTimeMap().get(CalendarHelper.convertDateToDateTime(new Date()));
        return ((ColorDrawable) cell).getColor();
    }

    /**
     * The teacher takes today's attendance of Grade 5 A, marks the first student (Asha) absent and saves;
     * Asha and her parent then see today red in the attendance calendar.
     */
    @Test
    public void takeAttendanceThenStudentAndParentSeeIt() {
        Activity main = login("teacher1", "Teach@123");
        Activity sheet = takeAttendance(main, "Grade 5", 3);
        assertTrue(sheet instanceof StudentAttendanceListActivity);
        assertEquals(main.getString(R.string.msg_save_success), ShadowToast.getTextOfLatestToast());
        Activity back = next(sheet);
        settle();
        assertTrue(texts(back).contains("Grade 5\n(A)|" + CommonHelper.formatDate(System.currentTimeMillis(), "dd-MM-yyyy")));
        assertTrue(texts(back).contains("P: 1 / A: 1"));

        int red = main.getColor(R.color.red);
        assertEquals(red, todayColour(login("student1", "Stud@123")));
        assertEquals(red, todayColour(login("parent1", "Parent@123")));
    }

    /** A parent taps back to the previous month of the attendance calendar; after the app's answers it still shows that month, its days coloured. */
    @Test
    public void parentCalendarStaysOnPreviousMonth() {
        Activity main = login("parent1", "Parent@123");
        openDrawerItem(main, R.id.drawer_item_nav_Attendance);
        CaldroidFragment month = (CaldroidFragment) ((AppCompatActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.calendar1);
        month.getLeftArrowButton().performClick();
        settle();
        Calendar first = Calendar.getInstance();
        first.add(Calendar.MONTH, -1);
        first.set(Calendar.DAY_OF_MONTH, 1);
        String title = new java.text.SimpleDateFormat("MMMM yyyy").format(first.getTime());
        assertTrue(texts(main), texts(main).toLowerCase().contains(title.toLowerCase()));
        assertTrue("the days of " + title + " lost their colour",
                month.getBackgroundForDateTimeMap().containsKey(CalendarHelper.convertDateToDateTime(first.getTime())));
    }

    /** Refused: the same division's attendance cannot be taken twice on one day (server check). */
    @Test
    public void attendanceTakenTwiceIsRefused() {
        Activity list = grade6Sheets();
        Activity again = takeAttendance(Screens.start(new Intent(list, MainActivity.class)), "Grade 6", 0);
        assertFalse(again instanceof StudentAttendanceListActivity);
        assertTrue(find(dialogView(), list.getString(R.string.ERR123)) != null);
    }

    /** The teacher opens today's Grade 6 A sheet from the list, marks everyone absent and updates it. */
    @Test
    public void editAttendanceSheet() {
        Activity list = grade6Sheets();
        View row = find(list.getWindow().getDecorView(), "Grade 6\n(A)");
        ((View) row.getParent()).findViewById(R.id.btnEditView).performClick();
        Activity edit = next(list);
        settle();
        assertTrue(texts(edit).contains(list.getString(R.string.btn_update_attendance)));
        assertTrue(texts(edit).contains("Meera Joshi"));
        // the menu's "All absent"
        ((Toolbar) edit.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.select_all, 0);
        edit.findViewById(R.id.btnSaveAttendance).performClick();
        settle();
        assertEquals(list.getString(R.string.msg_update_success), ShadowToast.getTextOfLatestToast());
        Activity after = next(edit);
        settle();
        assertTrue(texts(after).contains("Grade 6\n(A)|" + CommonHelper.formatDate(System.currentTimeMillis(), "dd-MM-yyyy")));
        assertTrue(texts(after).contains("P: 0 / A: 1"));
    }

    /**
     * The teacher filters the sheets by date range and by standard. Picking a new start date clears the end
     * date, and Apply then asks for it.
     */
    @Test
    public void filterAttendanceSheets() {
        Activity list = grade6Sheets();
        String grade6 = "Grade 6\n(A)";
        assertTrue(texts(list).contains(grade6));

        Calendar day = Calendar.getInstance();
        shadowOf(list).clickMenuItem(R.id.date);
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.edtAttandanceStartDate).performClick();
        Screens.idle();
        day.add(Calendar.DAY_OF_YEAR, -10);
        pickDate(day);
        filter.findViewById(R.id.btnApply).performClick();
        assertEquals(list.getString(R.string.error_enddate), ShadowToast.getTextOfLatestToast());

        // ten to two days ago: no sheet
        filter.findViewById(R.id.edtAttandanceEndDate).performClick();
        Screens.idle();
        day.add(Calendar.DAY_OF_YEAR, 8);
        pickDate(day);
        filter.findViewById(R.id.btnApply).performClick();
        settle();
        assertFalse(texts(list).contains(grade6));
        assertTrue(texts(list).contains(list.getString(R.string.txt_no_attendance)));

        // Clear puts back the last seven days
        shadowOf(list).clickMenuItem(R.id.date);
        filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.btnClear).performClick();
        filter.findViewById(R.id.btnApply).performClick();
        settle();
        assertTrue(texts(list).contains(grade6));

        // by standard (listed by level name): 5 leaves out the Grade 6 sheet
        shadowOf(list).clickMenuItem(R.id.standard);
        settle();
        tap(dialogView(), "5");
        settle();
        assertFalse(texts(list).contains(grade6));
        shadowOf(list).clickMenuItem(R.id.standard);
        settle();
        tap(dialogView(), "6");
        settle();
        assertTrue(texts(list).contains(grade6));
    }

    /** Picks the day in the date picker that shows, as a user sets it and presses OK. */
    static void pickDate(Calendar day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    /** The calendar shows the school's events; the Holiday filter leaves the holiday alone. */
    @Test
    public void calendarFilteredByModule() {
        Activity main = login("student1", "Stud@123");
        openDrawerItem(main, R.id.drawer_item_nav_Calender);
        String shown = texts(main);
        assertTrue(shown.contains("Founders day") && shown.contains("Sports day") && shown.contains("Unit test"));
        assertFalse(shown.contains("Holiday"));

        shadowOf(main).clickMenuItem(R.id.calender_filter);
        Screens.idle();
        View tile = find(main.getWindow().getDecorView(), main.getString(R.string.calender_holiday));
        ((View) tile.getParent()).findViewById(R.id.menuImageView).performClick();
        settle();
        shown = texts(main);
        assertTrue(shown.contains("Founders day"));
        assertFalse(shown.contains("Sports day") || shown.contains("Unit test"));
    }

    /**
     * The time table, today and by weekday. A student sees her division's lectures; a teacher sees
     * her own in every division she teaches.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void timeTableByWeekday() {
        Activity main = login("student1", "Stud@123");
        openDrawerItem(main, R.id.drawer_item_nav_TimeTable);
        // Mathematics is held every day
        assertTrue(texts(main).contains("Mathematics"));
        main.findViewById(R.id.txtWeekly).performClick();
        settle();
        String week = texts(main);
        assertTrue(week.contains("Science") && week.contains("Mon") && week.contains("Sun"));
        assertFalse(week.contains("English"));

        Activity teacher = login("teacher1", "Teach@123");
        openDrawerItem(teacher, R.id.drawer_item_nav_TimeTable);
        teacher.findViewById(R.id.txtWeekly).performClick();
        settle();
        week = texts(teacher);
        assertTrue(week.contains("English") && week.contains("Mathematics") && week.contains("Grade 6"));
    }
}
