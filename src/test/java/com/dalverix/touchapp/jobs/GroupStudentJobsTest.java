package com.dalverix.touchapp.jobs;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.dalverix.touchapp.AppTest;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.Screens;
import com.dalverix.touchapp.tagEditText.TagsEditText;
import com.dalverix.touchapp.view.activity.AddNewStudentActivity;
import com.dalverix.touchapp.view.activity.AddParentsActivity;
import com.dalverix.touchapp.view.activity.CreateNewGroupActivity;
import com.dalverix.touchapp.view.activity.GroupDetailForStudentActivity;
import com.dalverix.touchapp.view.activity.GroupDetailsActivity;
import com.dalverix.touchapp.view.activity.MainActivity;
import com.dalverix.touchapp.view.activity.SelectMemberActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.dalverix.touchapp.jobs.ProfileJobsTest.clickPopupItem;
import static com.dalverix.touchapp.jobs.ProfileJobsTest.find;
import static com.dalverix.touchapp.jobs.ProfileJobsTest.pressPositive;
import static com.dalverix.touchapp.jobs.ProfileJobsTest.rowWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Groups, their members, and a teacher's students. */
public class GroupStudentJobsTest extends AppTest {

    /** A teacher sees the groups they made; a student sees the groups they joined. */
    @Test
    public void myAndJoinedGroups() {
        Activity teacher = Screens.login("teacher1", "Teach@123");
        groupRow(teacher, "Grade 6 A");
        assertTrue(Screens.visibleTexts(teacher).contains("Grade 5 A"));

        Activity student = Screens.login("student1", "Stud@123");
        groupRow(student, "Grade 5 A");
        assertFalse(Screens.visibleTexts(student).contains("Grade 6 A"));
    }

    /** A teacher opens a group and sees its members; a student opening it gets the student's screen with its members. */
    @Test
    public void openGroupDetails() {
        GroupDetailsActivity detail = openGroup(Screens.login("teacher1", "Teach@123"), "Grade 5 A");
        memberRow(detail, "Ravi");
        assertTrue(Screens.visibleTexts(detail).toString(), Screens.visibleTexts(detail).contains("Asha Patil"));

        Activity student = Screens.login("student1", "Stud@123");
        ((ViewGroup) groupRow(student, "Grade 5 A")).getChildAt(0).performClick();
        Activity own = nextScreen(student);
        assertTrue(own instanceof GroupDetailForStudentActivity);
        shownRow(own, "Ravi Patil");
    }

    /**
     * A teacher starting a group is refused an empty name, and, with name, display name and tag, an empty
     * member choice; ticking a member then creates the group, which the group list shows.
     */
    @Test
    public void createGroup() {
        Activity main = Screens.login("teacher1", "Teach@123");
        groupRow(main, "Grade 5 A");
        first(main, R.id.addGroupFab).performClick();
        Activity create = nextScreen(main);
        assertTrue(create instanceof CreateNewGroupActivity);
        List<EditText> fields = find(create.getWindow().getDecorView(), EditText.class::isInstance);
        create.findViewById(R.id.btnsubmit).performClick();
        assertEquals(create.getString(R.string.error_group_name), String.valueOf(fields.get(0).getError()));

        fields.get(0).setText("Science Club");
        fields.get(1).setText("Science Club");
        ((TagsEditText) create.findViewById(R.id.tagsEditText)).setTags("robots");
        create.findViewById(R.id.btnsubmit).performClick();
        Activity pick = nextScreen(create);
        assertTrue(pick instanceof SelectMemberActivity);
        pick.findViewById(R.id.btnCreateGroup).performClick();
        Screens.waitFor(() -> Screens.visibleTexts(pick).contains(pick.getString(R.string.error_select_member)));

        find(shownRow(pick, "Ravi"), CheckBox.class::isInstance).get(0).performClick();
        pick.findViewById(R.id.btnCreateGroup).performClick();
        groupRow(waitForScreen(pick), "Science Club");
    }

    /** A teacher renames a group from its edit screen; the group list and its screen then show the new name. */
    @Test
    public void editGroup() {
        Activity main = Screens.login("teacher1", "Teach@123");
        GroupDetailsActivity detail = openGroup(main, "Grade 6 A");
        memberRow(detail, "Neha");
        shadowOf(detail).clickMenuItem(R.id.editannoucement);
        CreateNewGroupActivity edit = (CreateNewGroupActivity) nextScreen(detail);
        List<EditText> fields = find(edit.getWindow().getDecorView(), EditText.class::isInstance);
        Screens.waitFor(() -> "Grade 6 A".equals(fields.get(1).getText().toString()));
        fields.get(1).setText("Sixth A");
        shadowOf(edit).clickMenuItem(R.id.done_menu);
        Activity afterEdit = waitForScreen(edit);
        GroupDetailsActivity renamed = openGroup(afterEdit, "Sixth A");

        memberRow(renamed, "Neha");
    }

    /** A teacher deletes a group after confirming; it is gone from the list. */
    @Test
    public void deleteGroup() {
        Activity main = Screens.login("teacher1", "Teach@123");
        GroupDetailsActivity detail = openGroup(main, "Grade 6 A");
        memberRow(detail, "Neha");
        shadowOf(detail).clickMenuItem(R.id.deleteannoucement);
        pressPositive();
        Activity back = waitForScreen(detail);
        groupRow(back, "Grade 5 A");
        assertFalse(Screens.visibleTexts(back).contains("Grade 6 A"));
    }

    /** A teacher removes one member and blocks another; neither is listed afterwards. */
    @Test
    public void removeAndBlockMembers() {
        Activity main = Screens.login("teacher1", "Teach@123");
        GroupDetailsActivity detail = openGroup(main, "Grade 5 A");
        ((ViewGroup) memberRow(detail, "Ravi")).getChildAt(1).performClick();
        clickPopupItem(detail.getString(R.string.remove));
        pressPositive();
        RecyclerView members = detail.getBinding().memberList;
        Screens.waitFor(() -> rowWithText(members, "Ravi") == null);

        ((ViewGroup) memberRow(detail, "Asha")).getChildAt(1).performClick();
        clickPopupItem(detail.getString(R.string.block));
        pressPositive();
        Screens.idle();
        GroupDetailsActivity again = openGroup(Screens.login("teacher1", "Teach@123"), "Grade 5 A");
        // neither is a member any more: the list gives way to the no-member view
        Screens.waitFor(() -> again.getBinding().memberList.getVisibility() == View.GONE);
    }

    /** Members: a teacher unticks a member from the group's add-members screen; the group then lists only the other. */
    @Test
    public void changeGroupMembers() {
        GroupDetailsActivity detail = openGroup(Screens.login("teacher1", "Teach@123"), "Grade 5 A");
        memberRow(detail, "Ravi");
        detail.findViewById(R.id.addMemberfab).performClick();
        Activity pick = nextScreen(detail);
        View ravi = shownRow(pick, "Ravi");
        assertTrue(((CheckBox) find(ravi, CheckBox.class::isInstance).get(0)).isChecked());
        find(ravi, CheckBox.class::isInstance).get(0).performClick();
        pick.findViewById(R.id.btnCreateGroup).performClick();
        GroupDetailsActivity again = openGroup(waitForScreen(pick), "Grade 5 A");
        memberRow(again, "Asha");
        assertTrue(rowWithText(again.getBinding().memberList, "Ravi") == null);
    }

    /**
     * A teacher adds a student; an empty form is refused with the first-name error, a roll number in use
     * with the server's message; with names, a free roll number and gender it goes on to the parents, and with a
     * father's name the new student is in the list.
     */
    @Test
    public void addStudent() {
        Activity main = Screens.login("teacher1", "Teach@123");
        ProfileJobsTest.studentRow(main, "Asha");
        first(main, R.id.studentFloating).performClick();
        Activity add = nextScreen(main);
        assertTrue(add instanceof AddNewStudentActivity);
        Screens.waitFor(() -> ProfileJobsTest.first(add, Spinner.class).getSelectedItem() != null);
        add.findViewById(R.id.studentNextBtn).performClick();
        assertEquals(add.getString(R.string.error_first_name), String.valueOf(field(add, R.string.hint_firstname).getError()));

        field(add, R.string.hint_firstname).setText("Kiran");
        field(add, R.string.hint_lastname).setText("Desai");
        ((RadioButton) add.findViewById(R.id.radioMale)).setChecked(true);
        field(add, R.string.hint_roll_number).setText("2"); // Ravi's, in the same division
        add.findViewById(R.id.studentNextBtn).performClick();
        Screens.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Ravi Patil"));
        field(add, R.string.hint_roll_number).setText("9");
        add.findViewById(R.id.studentNextBtn).performClick();
        Activity parents = waitForScreen(add);
        assertTrue(parents instanceof AddParentsActivity);
        field(parents, R.string.lbl_father_name).setText("Suresh Desai");
        parents.findViewById(R.id.btnsave).performClick();
        ProfileJobsTest.studentRow(waitForScreen(parents), "Kiran");
    }

    /** A teacher edits a student's last name from its menu; the list then shows the new name. */
    @Test
    public void editStudent() {
        Activity main = Screens.login("teacher1", "Teach@123");
        find(ProfileJobsTest.studentRow(main, "Ravi"), v -> v.getId() == R.id.imgdots).get(0).performClick();
        clickPopupItem(main.getString(R.string.edit));
        Activity edit = nextScreen(main);
        assertTrue(edit instanceof AddNewStudentActivity);
        Screens.waitFor(() -> ProfileJobsTest.first(edit, Spinner.class).getSelectedItem() != null);
        assertEquals("Ravi", field(edit, R.string.hint_firstname).getText().toString());
        assertTrue(((RadioButton) edit.findViewById(R.id.radioMale)).isChecked());
        field(edit, R.string.hint_lastname).setText("Kumar");
        shadowOf(edit).clickMenuItem(R.id.done_menu);
        ProfileJobsTest.studentRow(waitForScreen(edit), "Ravi Kumar");
    }

    /** A teacher removes a student after confirming; it leaves the list, also when the list is loaded again. */
    @Test
    public void removeStudent() {
        Activity main = Screens.login("teacher1", "Teach@123");
        View row = ProfileJobsTest.studentRow(main, "Ravi");
        RecyclerView list = (RecyclerView) row.getParent();
        find(row, v -> v.getId() == R.id.imgdots).get(0).performClick();
        clickPopupItem(main.getString(R.string.remove));
        pressPositive();
        Screens.waitFor(() -> {
            Screens.advance(20);
            return rowWithText(list, "Ravi") == null && rowWithText(list, "Asha") != null;
        });

        Activity again = Screens.login("teacher1", "Teach@123");
        ProfileJobsTest.studentRow(again, "Asha");
        assertFalse(Screens.visibleTexts(again).toString().contains("Ravi"));
    }

    // ---- what a user taps, as private helpers ----

    /** The text field of a form with this hint (its own, or its TextInputLayout's). */
    private static EditText field(Activity activity, int hint) {
        String text = activity.getString(hint);
        for (View v : find(activity.getWindow().getDecorView(), w -> w instanceof TextInputLayout || w instanceof EditText)) {
            if (v instanceof TextInputLayout && text.equals(String.valueOf(((TextInputLayout) v).getHint()))) {
                return ((TextInputLayout) v).getEditText();
            } else if (v instanceof EditText && text.equals(String.valueOf(((EditText) v).getHint()))) {
                return (EditText) v;
            }
        }
        throw new AssertionError("no field " + text);
    }

    /** Opens the drawer's groups and returns the row of the named group. */
    private static View groupRow(Activity main, String name) {
        Screens.drawer(main, R.id.drawer_item_nav_Group);
        return shownRow(main, name);
    }

    /** The group's row, tapped; the teacher's group screen once its members arrived. */
    private static GroupDetailsActivity openGroup(Activity main, String name) {
        ((ViewGroup) groupRow(main, name)).getChildAt(0).performClick();
        return (GroupDetailsActivity) nextScreen(main);
    }

    private static View memberRow(Activity detail, String firstName) {
        return shownRow(detail, firstName);
    }

    /** Waits until a shown list of the screen has a row with this text, and returns the row. */
    static View shownRow(Activity activity, String text) {
        final View[] row = new View[1];
        try {
        Screens.waitFor(() -> {
            Screens.advance(20); // lets a layout frame run, so that a list shows its rows
            for (View list : find(activity.getWindow().getDecorView(), RecyclerView.class::isInstance)) {
                if (list.isShown() && (row[0] = rowWithText((RecyclerView) list, text)) != null) {
                    return true;
                }
            }
            return false;
        });
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + Screens.visibleTexts(activity));
        }
        return row[0];
    }

    /** The screen the app opened last, passing over the system's permission prompts. */
    static Activity nextScreen(Activity from) {
        android.content.Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null && intent.getAction() != null
                && intent.getAction().endsWith("REQUEST_PERMISSIONS"));
        return intent == null ? null : Screens.start(intent);
    }

    static Activity waitForScreen(Activity from) {
        final Activity[] next = new Activity[1];
        Screens.waitFor(() -> (next[0] = nextScreen(from)) != null);
        return next[0];
    }

    private static View first(Activity activity, int id) {
        List<View> views = find(activity.getWindow().getDecorView(), v -> v.getId() == id && v.isShown());
        return views.get(0);
    }
}
