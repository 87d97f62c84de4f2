/*
 * Robolectric tests drive the app's assignment module through its screens the way a teacher, a
 * student and a parent use it: logging in, opening the list, filling forms, picking dates and
 * groups, attaching files and reviewing answers. Each test chains the private helpers below, and
 * each helper returns the screen the app shows next, so the next step continues on that screen.
 * The helpers let queued work and the shadow clock advance (Screens.idle, Screens.advance, until)
 * before they read views, because the list, forms and dialogs fill in asynchronously. Cards are
 * found by their title text, and popup menus are read from the list adapter's field holding the
 * menu shown last.
 */
package com.dalverix.touchapp.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalverix.touchapp.AppTest;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.Screens;
import com.dalverix.touchapp.adapter.AssignmentAdapter;
import com.dalverix.touchapp.databinding.AssignmentBinding2;
import com.dalverix.touchapp.databinding.AssignmentStoryBinding;
import com.dalverix.touchapp.view.activity.AddNewAssignmentActivity;
import com.dalverix.touchapp.view.activity.GallaryOfPDFActivity;
import com.dalverix.touchapp.view.activity.MainActivity;
import com.dalverix.touchapp.view.activity.SelectGroupsActivity;
import com.dalverix.touchapp.view.activity.SubmitAssignmentActivity;
import com.dalverix.touchapp.view.activity.ViewAssignmentDetailActivity;
import com.dalverix.touchapp.view.fragment.AssignmentFragment;
import com.dalverix.touchapp.view.fragment.LikeSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Assignments, from the list through creating, submitting and reviewing. */
public class AssignmentJobsTest extends AppTest {

    /** The user granted the storage and camera permissions the main screen asks for on an earlier start. */
    @Before
    public void grantPermissions() {
        // Runs before every test, so the main screen never stops a test with a permission request;
        // all four permissions are granted on the shadow application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** A teacher creates an assignment for a group and finds it at the top of the list. */
    @Test
    public void createAssignmentAndList() {
        Activity main = Screens.login("teacher1", "Teach@123");
        Activity list = createAssignment(main, "Fractions worksheet", "Solve page 12", "Grade 5 A");
        // Both dates picked in createAssignment are today, so the new assignment is already
        // running.
        assertEquals(list.getString(R.string.running), statusOf(list, "Fractions worksheet"));
    }


    /**
     * The list is newest first and the group filter keeps the chosen group's assignments
     * only.
     */
    @Test
    public void listSortedAndGroupFiltered() {
        Activity main = Screens.login("teacher1", "Teach@123");
        createAssignment(main, "Grade 5 reading", "", "Grade 5 A");
        Activity list = createAssignment(main, "Grade 6 map work", "", "Grade 6 A");
        // A smaller adapter position means nearer the top, so the assignment created later must
        // sit above the earlier one.
        assertTrue(rowIndex(list, "Grade 6 map work") < rowIndex(list, "Grade 5 reading"));

        AssignmentFragment fragment = waitForList(list);
        // The filter is opened by feeding the fragment a fake menu item with the filter id, as the
        // toolbar would.
        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.group_filter));
        Screens.idle();
        View panel = fragment.getBinding().groupFilter.viewPager;
        // The check box is searched for inside the row that holds the group's label, which ticks
        // only that group.
        first((ViewGroup) findText(panel, "Grade 6 A").getParent(), CheckBox.class).performClick();
        list.findViewById(R.id.btnApply).performClick();
        // The check only passes once the other group's card is gone, because the filtered list
        // arrives later.
        Screens.waitFor(() -> card(list, "Grade 5 reading") == null);
        assertNotNull(card(list, "Grade 6 map work"));
    }

    /** Title and dates are required, and so is a group. */
    @Test
    public void createNeedsTitleDatesAndGroup() {
        Activity main = Screens.login("teacher1", "Teach@123");
        openAssignments(main).getBinding().addAssignment.performClick();
        Activity add = Screens.next(main);
        AssignmentBinding2 form = binding(add);
        // Saving the empty form must set an error on the title and on both date layouts and must
        // start no further screen.
        form.saveButton.performClick();
        assertEquals(add.getString(R.string.error_enter_title), String.valueOf(form.nameInput.getError()));
        assertEquals(add.getString(R.string.error_startdate), String.valueOf(form.pointsLayout.getError()));
        assertEquals(add.getString(R.string.error_duedate), String.valueOf(form.dueDateLayout.getError()));
        assertEquals(null, Screens.next(add));

        form.nameInput.setText("No group chosen");
        // Clicking pointsInput and then titleInput opens the two date pickers whose layouts
        // carried the start-date and due-date errors above.
        form.pointsInput.performClick();
        pickDay(0);
        form.titleInput.performClick();
        pickDay(0);
        // Title and dates are now valid, so save moves on to the group screen.
        form.saveButton.performClick();
        Activity groups = Screens.next(add);
        until(() -> findText(groups, "Grade 5 A") != null);
        // Publishing with no group ticked must show the select-group error and leave the screen in
        // place.
        groups.findViewById(R.id.btnPublish).performClick();
        Screens.idle();
        assertNotNull(findText(groups, groups.getString(R.string.error_select_group)));
        assertEquals(null, Screens.next(groups));
    }

    /**
     * An assignment that starts tomorrow is pending, so its owner may edit it; the new
     * title shows in the list. A running one cannot be edited.
     */
    @Test
    public void editPendingAssignment() throws Exception {
        Activity main = Screens.login("teacher1", "Teach@123");
        AssignmentFragment fragment = openAssignments(main);
        fragment.getBinding().addAssignment.performClick();
        Activity add = Screens.next(main);
        AssignmentBinding2 form = binding(add);
        form.nameInput.setText("Science project");
        form.pointsInput.performClick();
        // The start is tomorrow and the due date the day after, so the assignment is not running
        // yet and shows as pending.
        pickDay(1);
        form.titleInput.performClick();
        pickDay(2);
        form.saveButton.performClick();
        Activity groups = Screens.next(add);
        until(() -> findText(groups, "Grade 5 A") != null);
        first((ViewGroup) findText(groups, "Grade 5 A").getParent(), CheckBox.class).performClick();
        groups.findViewById(R.id.btnPublish).performClick();
        Activity list = Screens.waitForNext(groups);
        waitForList(list);
        assertEquals(list.getString(R.string.pending), statusOf(list, "Science project"));

        Menu menu = openCardMenu(list, "Science project");
        // The menu item must be enabled before it is tapped, which confirms that a pending
        // assignment's owner may edit it.
        assertTrue(menu.findItem(R.id.editannoucement).isEnabled());
        tap(menu, R.id.editannoucement);
        Activity edit = Screens.next(list);
        AssignmentBinding2 editForm = binding(edit);
        // The edit form loads the saved title asynchronously; editing before it arrives would have
        // the load overwrite the new text.
        until(() -> "Science project".equals(editForm.nameInput.getText().toString()));
        editForm.nameInput.setText("Science project (models)");
        editForm.saveButton.performClick();
        Activity regroup = Screens.next(edit);
        // The group screen must show the update label in upper case and have the earlier group
        // already ticked, so publishing keeps the same group.
        until(() -> findText(regroup, regroup.getString(R.string.lbl_update).toUpperCase()) != null
                && findText(regroup, "Grade 5 A") != null
                && ((CheckBox) first((ViewGroup) findText(regroup, "Grade 5 A").getParent(), CheckBox.class)).isChecked());
        regroup.findViewById(R.id.btnPublish).performClick();
        Activity after = Screens.waitForNext(regroup);
        waitForList(after);
        assertNotNull(card(after, "Science project (models)"));
        // The old title must be gone, not only the new one present, which shows that the edit
        // replaced the card.
        assertNull(card(after, "Science project"));

        Activity again = createAssignment(after, "Running essay", "", "Grade 5 A");
        // This one was created with both dates today, so it is running and its edit item is
        // disabled.
        assertFalse(openCardMenu(again, "Running essay").findItem(R.id.editannoucement).isEnabled());
    }

    /**
     * The owner deletes an assignment after confirming; it is gone from the list. The card that
     * moved up into its place still opens its own likes.
     */
    @Test
    public void deleteAssignment() throws Exception {
        Activity main = Screens.login("teacher1", "Teach@123");
        Activity kept = createAssignment(main, "Kept worksheet", "", "Grade 5 A");
        ((AssignmentStoryBinding) DataBindingUtil.getBinding(card(kept, "Kept worksheet"))).likeButton.performClick();
        // Waits until the like reaches the server and the count on the kept card starts with 1.
        until(() -> ((AssignmentStoryBinding) DataBindingUtil.getBinding(card(kept, "Kept worksheet")))
                .likesCountView.getText().toString().startsWith("1"));
        // The newer card goes on top, so after the delete the kept card moves up into its
        // position.
        Activity list = createAssignment(kept, "Old worksheet", "", "Grade 5 A");
        tap(openCardMenu(list, "Old worksheet"), R.id.deleteannoucement);
        // The delete goes through only once the confirmation dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> card(list, "Old worksheet") == null);
        ((AssignmentStoryBinding) DataBindingUtil.getBinding(card(list, "Kept worksheet"))).likesCountView.performClick();
        // Tapping the like count must open the likes sheet for the kept card, even though the row
        // it now sits in belonged to the deleted card.
        until(() -> ((MainActivity) list).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LikeSheetDialog));
        // Reloading the module fetches the list again, so the card must also be absent from the
        // reloaded data.
        openAssignments(list);
        assertNull(card(list, "Old worksheet"));
    }

    /**
     * In the order people run them: a student starts from the detail and saves a draft
     * with a PDF, then submits it; the teacher tracks it in the tabs, reviews it with a comment and
     * a sticker; the student and the parent then see the review.
     */
    @Test
    public void submitReviewAndViewReview() throws Exception {
        Activity teacher = Screens.login("teacher1", "Teach@123");
        createAssignment(teacher, "Poem recital", "Learn the poem", "Grade 5 A");

        // the student's card opens the detail with a submit button
        Activity student = Screens.login("student1", "Stud@123");
        openAssignments(student);
        // A student who has not answered yet sees the not-submitted status on the card.
        assertEquals(student.getString(R.string.status_not_submit), statusOf(student, "Poem recital"));
        Activity detail = openCard(student, "Poem recital");
        until(() -> findText(detail, "Learn the poem") != null);
        // Only a student's detail is expected to show the submit button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnSubmitAssignment).getVisibility());
        detail.findViewById(R.id.btnSubmitAssignment).performClick();

        // a draft with a PDF, then the final answer
        Activity submit = Screens.next(detail);
        assertTrue(submit instanceof SubmitAssignmentActivity);
        EditText answer = submit.findViewById(R.id.edtAssignmentSubmitContent);
        answer.setText("I");
        submit.findViewById(R.id.btnSubmitAssignment).performClick();
        // The one-character answer is rejected with the minimum-length message formatted with 2.
        assertEquals(String.format(submit.getString(R.string.minLengthMessage), "2"), String.valueOf(answer.getError()));
        answer.setText("The poem is about rain.");
        attachPdf(submit, "recital.pdf");
        // The save button stores a draft rather than a final submission, so the card then shows
        // the draft status.
        submit.findViewById(R.id.btnSaveAssignment).performClick();
        Activity afterDraft = Screens.waitForNext(submit);
        waitForList(afterDraft);
        assertEquals(afterDraft.getString(R.string.draft), statusOf(afterDraft, "Poem recital"));

        Activity detail2 = openCard(afterDraft, "Poem recital");
        until(() -> findText(detail2, "Learn the poem") != null);
        detail2.findViewById(R.id.btnSubmitAssignment).performClick();
        Activity submit2 = Screens.next(detail2);
        EditText answer2 = submit2.findViewById(R.id.edtAssignmentSubmitContent);
        // Reopening the submit screen must restore the draft answer before it is changed.
        until(() -> "The poem is about rain.".equals(answer2.getText().toString()));
        answer2.setText("The poem is about the first rain.");
        attachPdf(submit2, "verses.pdf");
        submit2.findViewById(R.id.btnSubmitAssignment).performClick();
        Activity afterSubmit = Screens.waitForNext(submit2);
        waitForList(afterSubmit);
        assertEquals(afterSubmit.getString(R.string.submited), statusOf(afterSubmit, "Poem recital"));
        // before a review: the submitted answer shows
        Activity submitted = openCard(afterSubmit, "Poem recital");
        until(() -> findText(submitted, "The poem is about the first rain.") != null);
        // both files show, side by side
        assertTrue(findText(submitted, submitted.getString(R.string.title_file) + 2).getWidth() > 0);

        // the owner's detail counts the assigned and submitted students
        Activity teacherAgain = Screens.login("teacher1", "Teach@123");
        openAssignments(teacherAgain);
        assertEquals(teacherAgain.getString(R.string.running), statusOf(teacherAgain, "Poem recital"));
        Activity tracking = openCard(teacherAgain, "Poem recital");
        ViewPager pager = tracking.findViewById(R.id.assignmentDetailsViewPager);
        Screens.waitFor(() -> pager.getAdapter() != null);
        // Page titles carry the counts: two students assigned, one submitted, none reviewed yet.
        assertEquals("2 " + tracking.getString(R.string.assigned), pager.getAdapter().getPageTitle(0));
        assertEquals("1 SUBMITTED", pager.getAdapter().getPageTitle(1));
        assertEquals("0 REVIEWED", pager.getAdapter().getPageTitle(2));

        // review with a comment and a sticker
        pager.setCurrentItem(1);
        // The review button shows on the submitted tab, so the pager must move to page 1 first.
        until(() -> findText(tracking, tracking.getString(R.string.titile_review)) != null);
        findText(tracking, tracking.getString(R.string.titile_review)).performClick();
        Activity review = Screens.next(tracking);
        until(() -> findText(review, "The poem is about the first rain.") != null);
        EditText comment = review.findViewById(R.id.edtAssignmentReviewContent);
        review.findViewById(R.id.btnSubmitAssignmentReview).performClick();
        // A review with an empty comment is rejected with an error on the comment field.
        assertEquals(review.getString(R.string.error_enter_assignment_desc), String.valueOf(comment.getError()));
        review.findViewById(R.id.btnSelSticker).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(review).getNextStartedActivityForResult();
        // The sticker screen's start is also dropped from the plain started-activity queue, so it
        // is not picked up again as a next screen.
        shadowOf(review).getNextStartedActivity();
        Activity stickers = Screens.start(pick.intent);
        until(() -> findText(stickers, "Well done") != null);
        ((View) findText(stickers, "Well done").getParent()).performClick();
        // Choosing a sticker finishes the sticker screen at once, having set its result.
        assertTrue(stickers.isFinishing());
        // The sticker screen's result code and intent are handed back to the review screen as its
        // activity result, which shows the chosen sticker.
        shadowOf(review).receiveResult(pick.intent, shadowOf(stickers).getResultCode(), shadowOf(stickers).getResultIntent());
        assertEquals(View.VISIBLE, review.findViewById(R.id.imgSelectedSticker).getVisibility());
        comment.setText("Well recited, mind the pauses.");
        review.findViewById(R.id.btnSubmitAssignmentReview).performClick();
        Activity afterReview = Screens.waitForNext(review);
        waitForList(afterReview);

        // the teacher, the student and the parent see the review
        Activity tracking2 = openCard(afterReview, "Poem recital");
        ViewPager pager2 = tracking2.findViewById(R.id.assignmentDetailsViewPager);
        Screens.waitFor(() -> pager2.getAdapter() != null);
        // After the review the reviewed tab count is 1.
        assertEquals("1 REVIEWED", pager2.getAdapter().getPageTitle(2));
        pager2.setCurrentItem(2);
        until(() -> findText(tracking2, tracking2.getString(R.string.title_view)) != null);
        findText(tracking2, tracking2.getString(R.string.title_view)).performClick();
        assertReviewShown(Screens.next(tracking2));

        Activity studentAgain = Screens.login("student1", "Stud@123");
        openAssignments(studentAgain);
        // Once reviewed, the student's card shows the review status.
        assertEquals(studentAgain.getString(R.string.review), statusOf(studentAgain, "Poem recital"));
        assertReviewShown(openCard(studentAgain, "Poem recital"));

        Activity parent = Screens.login("parent1", "Parent@123");
        openAssignments(parent);
        // The parent gets the same read-only view with the answer and the comment.
        assertReviewShown(openCard(parent, "Poem recital"));
    }

    /**
     * A saved review and the server's refusal: a saved review shows the student "Under
     * review"; a submit for an assignment deleted meanwhile is refused with the server's message.
     */
    @Test
    public void savedReviewAndRefusedSubmit() throws Exception {
        Activity teacher = Screens.login("teacher1", "Teach@123");
        createAssignment(teacher, "Spelling list", "", "Grade 5 A");
        createAssignment(teacher, "Map drawing", "", "Grade 5 A");

        Activity student = Screens.login("student1", "Stud@123");
        openAssignments(student);
        Activity detail = openCard(student, "Spelling list");
        // The submit button becomes visible only after the detail has loaded, hence the wait
        // instead of a direct click.
        Screens.waitFor(() -> detail.findViewById(R.id.btnSubmitAssignment).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btnSubmitAssignment).performClick();
        Activity submit = Screens.next(detail);
        ((EditText) submit.findViewById(R.id.edtAssignmentSubmitContent)).setText("cat, dog, bird");
        submit.findViewById(R.id.btnSubmitAssignment).performClick();
        waitForList(Screens.waitForNext(submit));

        // the student opens the second one while the teacher deletes it
        Activity main = Screens.login("student1", "Stud@123");
        openAssignments(main);
        Activity detail2 = openCard(main, "Map drawing");
        Screens.waitFor(() -> detail2.findViewById(R.id.btnSubmitAssignment).getVisibility() == View.VISIBLE);
        detail2.findViewById(R.id.btnSubmitAssignment).performClick();
        // This submit screen stays open while the teacher deletes its assignment, and it is used
        // again at the end.
        Activity late = Screens.next(detail2);

        Activity teacherAgain = Screens.login("teacher1", "Teach@123");
        openAssignments(teacherAgain);
        tap(openCardMenu(teacherAgain, "Map drawing"), R.id.deleteannoucement);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> card(teacherAgain, "Map drawing") == null);

        Activity tracking = openCard(teacherAgain, "Spelling list");
        ViewPager pager = tracking.findViewById(R.id.assignmentDetailsViewPager);
        Screens.waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(1);
        until(() -> findText(tracking, tracking.getString(R.string.titile_review)) != null);
        findText(tracking, tracking.getString(R.string.titile_review)).performClick();
        Activity review = Screens.next(tracking);
        until(() -> findText(review, "cat, dog, bird") != null);
        ((EditText) review.findViewById(R.id.edtAssignmentReviewContent)).setText("Check the spelling of bird.");
        // The save button of the review stores the review without sending it to the student.
        review.findViewById(R.id.btnSaveAssignmentReview).performClick();
        waitForList(Screens.waitForNext(review));

        Activity studentAgain = Screens.login("student1", "Stud@123");
        openAssignments(studentAgain);
        // A saved review shows the student the under-review status, not the reviewed one.
        assertEquals(studentAgain.getString(R.string.status_under_review), statusOf(studentAgain, "Spelling list"));

        // back on the screen opened before the delete, the submit is refused
        ((EditText) late.findViewById(R.id.edtAssignmentSubmitContent)).setText("A map of my street");
        // The assignment no longer exists on the server, so this submit fails.
        late.findViewById(R.id.btnSubmitAssignment).performClick();
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The refused submit shows the server's message in an alert and keeps the screen open
        // instead of going back to the list.
        assertFalse(late.isFinishing());
    }

    // ---- helpers: what a user does on the screens ----

    /** The card's status text for the assignment with this title. */
    private static String statusOf(Activity activity, String title) {
        // Reuses card, so the list may be scrolled while looking.
        View card = card(activity, title);
        // The title is the failure message, so a missing card names the assignment.
        assertNotNull(title, card);
        // The status is read from the card's txtStatus view.
        return ((TextView) card.findViewById(R.id.txtStatus)).getText().toString();
    }

    /** The list card showing this title, scrolled to as a user scrolls the list. */
    private static View card(Activity activity, String title) {
        // The recycler view only keeps holders for rows on screen, so each position is scrolled to
        // before its holder is looked up.
        RecyclerView list = activity.findViewById(R.id.assignmentStoryRecyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Lets 50 ms of shadow time pass so the scrolled row is laid out and bound before it
            // is read.
            Screens.advance(50);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // A holder can still be null while its row has not been laid out; that position is
            // skipped rather than treated as a match.
            if (holder != null && findText(holder.itemView, title) != null) {
                return holder.itemView;
            }
        }
        // Null means no position in the adapter shows the title, which callers use to wait for a
        // card to disappear.
        return null;
    }

    private static int rowIndex(Activity activity, String title) {
        // Gives the adapter position of the card's row; 0 is the top of the list.
        return ((RecyclerView) activity.findViewById(R.id.assignmentStoryRecyclerView))
                .getChildAdapterPosition(card(activity, title));
    }

    /** Taps the card's content and starts the screen it opens. */
    private static Activity openCard(Activity activity, String title) {
        // Fails with the title as the message when no card has that title.
        assertNotNull(title, card(activity, title));
        // Only the card's content area is tapped, so the more button and like controls are not
        // triggered.
        card(activity, title).findViewById(R.id.contentLayout).performClick();
        // The opened screen depends on who is logged in: a detail with a submit button, a tracking
        // pager or a read-only view.
        return Screens.next(activity);
    }

    /** Taps the card's more button and returns the menu it shows (the list keeps the one shown last). */
    private static Menu openCardMenu(Activity activity, String title) throws ReflectiveOperationException {
        ((AssignmentStoryBinding) DataBindingUtil.getBinding(card(activity, title))).ownerIconView.performClick();
        // The popup menu is created while the click is handled, so queued work runs before the
        // field is read.
        Screens.idle();
        // The adapter keeps the menu in its private popupMenu field, read by reflection; this
        // holds only the menu shown last, so the read must follow the click directly.
        Field shown = AssignmentAdapter.class.getDeclaredField("popupMenu");
        shown.setAccessible(true);
        RecyclerView list = activity.findViewById(R.id.assignmentStoryRecyclerView);
        return ((PopupMenu) shown.get(list.getAdapter())).getMenu();
    }

    /** Taps an item of a shown menu. */
    private static void tap(Menu menu, int itemId) {
        // performItemAction returns true only when something handled the item, so an unhandled or
        // disabled item fails the test here.
        assertTrue(((MenuBuilder) menu).performItemAction(menu.findItem(itemId), 0));
        Screens.idle();
    }

    /** Attaches a PDF through the document picker: the browse row, the system picker, then Done. */
    private static void attachPdf(Activity submit, String name) throws java.io.IOException {
        submit.findViewById(R.id.attachFileTitle).performClick();
        Screens.idle();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2 of the attachment choices opens the PDF gallery screen.
        options.getListView().performItemClick(null, 2, 2);
        Activity picker = Screens.next(submit);
        assertTrue(picker instanceof GallaryOfPDFActivity);
        ((GallaryOfPDFActivity) picker).onItemClick(null, 0);
        // The browse start is taken from the for-result queue, and the same start is then dropped
        // from the plain queue.
        ShadowActivity.IntentForResult browse = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).getNextStartedActivity();
        // The file is written in the app's own files directory, so no storage access is needed to
        // create it.
        File pdf = new File(picker.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            // Only the PDF header and end marker are written, which keeps the file tiny.
            out.write("%PDF-1.4\n%%EOF\n".getBytes("US-ASCII"));
        }
        // The browse result is replayed as if the system picker returned this file's URI.
        shadowOf(picker).receiveResult(browse.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        shadowOf(picker).clickMenuItem(R.id.done_menu);
        Screens.idle();
        // Waits until the file label with number 1 shows on the submit screen, which means the
        // attachment was taken over.
        until(() -> findText(submit, submit.getString(R.string.title_file) + 1) != null);
    }

    /** The read-only view shows the answer and the teacher's comment. */
    private static void assertReviewShown(Activity view) {
        // The review is expected in the read-only detail screen, not a form.
        assertTrue(view instanceof ViewAssignmentDetailActivity);
        // The comment arrives with a later response, so it is waited for, while the answer is then
        // checked once.
        until(() -> findText(view, "Well recited, mind the pauses.") != null);
        assertNotNull(findText(view, "The poem is about the first rain."));
    }

    /** Opens the assignment module from the drawer and waits until its list has loaded. */
    private static AssignmentFragment openAssignments(Activity main) {
        // Selects the assignment entry of the navigation drawer on the main screen.
        Screens.drawer(main, R.id.drawer_item_nav_Assignment);
        return waitForList(main);
    }

    private static AssignmentFragment waitForList(Activity main) {
        // The list counts as loaded only when the visible fragment is the assignment fragment and
        // its group list response has arrived; a response that never comes keeps the wait going.
        Screens.waitFor(() -> ((MainActivity) main).getVisibleFragment() instanceof AssignmentFragment
                && ((AssignmentFragment) ((MainActivity) main).getVisibleFragment()).getGroupListResponse() != null);
        // Runs the work the response queued, so the cards are bound before callers read them.
        Screens.idle();
        // The fragment is read again after the wait, because it may have been replaced while
        // loading.
        return (AssignmentFragment) ((MainActivity) main).getVisibleFragment();
    }

    /**
     * A teacher taps the add button, fills the form (due today, submission required), picks the
     * group and publishes; returns the main screen the app goes back to, its list loaded.
     */
    private static Activity createAssignment(Activity main, String title, String description, String group) {
        // Each call reopens the module first, so it can start from whatever the main screen shows.
        AssignmentFragment fragment = openAssignments(main);
        fragment.getBinding().addAssignment.performClick();
        Activity add = Screens.next(main);
        assertTrue(add instanceof AddNewAssignmentActivity);
        AssignmentBinding2 form = binding(add);
        form.nameInput.setText(title);
        form.descriptionInput.setText(description);
        form.pointsInput.performClick();
        // Today for both dates makes the new assignment running at once.
        pickDay(0);
        form.titleInput.performClick();
        pickDay(0);
        // The switch is turned on before saving so the assignment requires a submission.
        form.publishSwitch.setChecked(true);
        form.saveButton.performClick();
        Activity groups = Screens.next(add);
        assertTrue(groups instanceof SelectGroupsActivity);
        // Groups load asynchronously, so the row is waited for before its parent is searched.
        until(() -> findText(groups, group) != null);
        // The label's parent is the row that also holds the group's check box.
        View row = (View) findText(groups, group).getParent();
        first((ViewGroup) row, CheckBox.class).performClick();
        groups.findViewById(R.id.btnPublish).performClick();
        // After publishing, the app goes back to the main screen, which is returned with its list
        // loaded.
        Activity back = Screens.waitForNext(groups);
        waitForList(back);
        return back;
    }

    /** Lets responses arrive and the screen draw its frames until the condition holds. */
    private static void until(BooleanSupplier condition) {
        // Each poll first moves the shadow clock on by 20 ms, so delayed posts and responses get
        // to run; without it a condition that needs time could never come true.
        Screens.waitFor(() -> {
            Screens.advance(20);
            return condition.getAsBoolean();
        });
    }

    /** Confirms today plus this many days in the date picker the screen just opened. */
    private static void pickDay(int daysFromToday) {
        // Lets the click that opens the dialog finish, so the latest dialog is the date picker.
        Screens.idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar rolls the month and year over, so 1 day after 31 December gives 1 January of
        // the next year.
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        // Calendar months start at 0, as DatePickerDialog expects, so the month is passed on
        // unchanged.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The date is only applied to the form when the positive button is pressed; updating the
        // picker alone would leave the field empty.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the form's date handling before the next step reads or clicks it.
        Screens.idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T binding(Activity activity) {
        // The first child of the content frame is the root view inflated by data binding, whose
        // binding holds the form's fields; the caller picks the binding type.
        return (T) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The shown text view whose text is exactly this, or null. */
    private static TextView findText(Activity activity, String text) {
        // The search starts at the decor view so that it covers the whole window, including the
        // toolbar.
        return findText(activity.getWindow().getDecorView(), text);
    }

    private static TextView findText(View view, String text) {
        // A view that is not visible, or a group that is not visible, is skipped with all its
        // children, so hidden text never matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares against the CharSequence itself, so styled text still matches on
        // its characters; only an exact full match counts.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched depth-first in child order, and the first match found is
            // returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T first(ViewGroup group, Class<T> cls) {
        // Looks through the children in order and descends into nested groups, returning the first
        // view of the class found depth-first, or null.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (cls.isInstance(child)) {
                return (T) child;
            }
            // A nested group is only returned from when it contains a match; otherwise the search
            // moves on to the next sibling.
            if (child instanceof ViewGroup && first((ViewGroup) child, cls) != null) {
                return first((ViewGroup) child, cls);
            }
        }
        return null;
    }
}
