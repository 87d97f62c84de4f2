/*
 * Exercises the dashboard and the class story feed under Robolectric: logging in, posting through
 * the composer and group picker, filtering, liking, commenting, hiding, editing, deleting and
 * checking what feed rows show. Some stories are seeded by posting JSON straight to the backend
 * replacement as the signed-in user. One test edits a user record held by that replacement through
 * reflection before logging in. Rows are found by text: lists are scrolled position by position so
 * each row gets bound, and texts gathers the non-empty strings of visible TextViews in a view
 * tree. A nanoTime suffix makes each test's post text unique, so an earlier post cannot satisfy a
 * wait.
 */
package com.dalverix.touchapp.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalverix.touchapp.AppTest;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.Screens;
import com.dalverix.touchapp.adapter.ClassStoryAdapter;
import com.dalverix.touchapp.databinding.ClassStoryBinding;
import com.dalverix.touchapp.databinding.CommentItemBindingBase;
import com.dalverix.touchapp.databinding.CommentsBindingBase;
import com.dalverix.touchapp.databinding.MediaStoryBinding;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.view.activity.CreateNewClassStoryActivity;
import com.dalverix.touchapp.view.activity.MainActivity;
import com.dalverix.touchapp.view.activity.SelectGroupsActivity;
import com.dalverix.touchapp.view.fragment.ClassStoryFragment;
import com.dalverix.touchapp.view.fragment.CommentsBottomSheetFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard and the class story feed. */
public class FeedJobsTest extends AppTest {

    /** The user has granted what the dashboard asks for (storage, camera, microphone) on an earlier start. */
    @Before
    public void grantPermissions() {
        // Runs before every test, so the permission checks made at login find all four permissions
        // already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
    }

    /** A tap on the Post tile of the teacher's dashboard opens the post feed. */
    @Test
    public void dashboardOpensModuleFromTile() {
        Activity main = Screens.login("teacher1", "Teach@123");
        RecyclerView tiles = main.findViewById(R.id.dahsboardrecyclerView);
        // The tiles arrive asynchronously; a count above four is taken as the sign that the grid
        // is filled.
        Screens.waitFor(() -> tiles.getAdapter().getItemCount() > 4);
        // The click goes to the tile's image view, and the fragment shown in content_frame is then
        // checked.
        tile(tiles, main.getString(R.string.post)).findViewById(R.id.dashboardimg).performClick();
        Screens.idle();
        // The Post module is a ClassStoryFragment placed in content_frame.
        assertTrue(visibleFragment(main) instanceof ClassStoryFragment);
    }

    /**
     * The backend replacement refuses every module licence: the teacher's dashboard and drawer offer none of the
     * seven gated modules, the class story's menu offers Post alone, and a student's menu no award or skill.
     */
    @Test
    public void refusedLicencesHideModules() {
        Activity main = Screens.login("teacher1", "Teach@123");
        RecyclerView tiles = main.findViewById(R.id.dahsboardrecyclerView);
        Screens.waitFor(() -> tiles.getAdapter().getItemCount() > 4);
        // rows scrolls through every tile and gathers its texts, so the check covers tiles off
        // screen too.
        List<String> shown = rows(tiles);
        android.view.Menu drawer = ((android.support.design.widget.NavigationView) main.findViewById(R.id.main_act_nav_view)).getMenu();
        // names and items are parallel arrays: index i pairs a module's tile label with its drawer
        // item, seven pairs in all.
        int[] names = {R.string.assignment, R.string.announcement, R.string.quiz, R.string.poll, R.string.time_table,
                R.string.attendance, R.string.calender};
        int[] items = {R.id.drawer_item_nav_Assignment, R.id.drawer_item_nav_Announcement, R.id.drawer_item_nav_Quiz,
                R.id.drawer_item_nav_Poll, R.id.drawer_item_nav_TimeTable, R.id.drawer_item_nav_Attendance, R.id.drawer_item_nav_Calender};
        for (int i = 0; i < names.length; i++) {
            // The full list of tile texts is the failure message, so a failure names what was
            // shown.
            assertFalse(shown.toString(), shown.contains(main.getString(names[i])));
            assertFalse(drawer.findItem(items[i]).isVisible());
        }

        Screens.drawer(main, R.id.drawer_item_nav_ClassStory);
        // The FAB menu becomes visible once the story screen is up, and only then are its items
        // checked.
        Screens.waitFor(() -> main.findViewById(R.id.fabActionMenu).getVisibility() == View.VISIBLE);
        for (int fab : new int[]{R.id.fab_menu_item_assignment, R.id.fab_menu_item_announcement, R.id.fab_menu_item_poll,
                R.id.fab_menu_item_quiz}) {
            assertEquals(View.GONE, main.findViewById(fab).getVisibility());
        }
        // Post is not a gated module, so its FAB item must not be GONE.
        assertNotEquals(View.GONE, main.findViewById(R.id.fab_menu_item_post).getVisibility());

        // A student row of the feed screen is found with ProfileJobsTest's helper; tapping its
        // dots opens a popup menu.
        ProfileJobsTest.studentRow(main, "Asha").findViewById(R.id.imgdots).performClick();
        Screens.idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The first ListView in the popup holds the menu entries, and each entry's string form is
        // compared with the award and skill labels.
        android.widget.ListView menu = (android.widget.ListView) ProfileJobsTest.find(popup, android.widget.ListView.class::isInstance).get(0);
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            offered.add(String.valueOf(menu.getAdapter().getItem(i)));
        }
        // An empty menu also fails, so the check cannot pass merely because no menu was built.
        assertFalse(offered.isEmpty() || offered.contains(main.getString(R.string.assign_award))
                || offered.contains(main.getString(R.string.assign_skill)));
    }

    /** The teacher writes a text post from the Post feed's button, picks a group, and the feed shows it. */
    @Test
    public void createTextPostShowsInPostFeed() {
        Activity main = Screens.login("teacher1", "Teach@123");
        String text = "Field trip on Friday " + System.nanoTime();
        Activity feed = post(main, text);
        // Opened from the Post drawer item, the fragment reports that it was not reached from the
        // Class Story entry.
        assertTrue(!((ClassStoryFragment) visibleFragment(feed)).isFromDrawer());
        Screens.waitFor(() -> Screens.visibleTexts(feed).contains(text));
    }

    /**
     * The Class Story feed (from the drawer) shows a post, an announcement and a poll; the activity filter
     * "Poll" keeps the poll only, and the group filter on "Grade 6 A" keeps what was published there.
     */
    @Test
    public void classStoryFeedWithActivityAndGroupFilters() {
        Activity main = Screens.login("teacher1", "Teach@123");
        // One tag with a leading space marks all three stories of this run, keeping them apart
        // from stories left by other tests.
        String tag = " " + System.nanoTime();
        // Seeds an announcement for group 302 straight on the server as the signed-in teacher.
        server("createAnnouncement", "{\"announcement\":{\"title\":\"Sports day" + tag + "\",\"description\":\"On the field\"},"
                + "\"groupList\":[{\"groupId\":302}],\"allowComments\":1,\"currentAcademicYearId\":11}");
        // The poll runs from 60000 ms before now to 86400000 ms after it, that is from one minute
        // ago to one day ahead, so it is open when the feed loads.
        long now = System.currentTimeMillis();
        server("createPoll", "{\"pollName\":\"Colour\",\"pollQuestion\":\"Best colour" + tag + "\",\"pollStartDate\":" + (now - 60000)
                + ",\"pollEndDate\":" + (now + 86400000) + ",\"pollTypeQuickResult\":true,\"pollOptions\":[{\"pollOptionText\":\"Red\"},"
                + "{\"pollOptionText\":\"Blue\"}],\"groupList\":[{\"groupId\":301}],\"allowComments\":1,\"currentAcademicYearId\":11}");
        // post publishes the text story to the first group in the picker and returns the feed
        // shown afterwards.
        Activity feed = post(main, "Bring water" + tag);

        // Reopening the feed from the Class Story drawer item shows every story type, which the
        // filters then narrow.
        Screens.drawer(feed, R.id.drawer_item_nav_ClassStory);
        ClassStoryFragment story = (ClassStoryFragment) visibleFragment(feed);
        assertTrue(story.isFromDrawer());
        Screens.waitFor(() -> shown(feed, "Sports day" + tag) && shown(feed, "Best colour" + tag) && shown(feed, "Bring water" + tag));

        // activity filter: Post only (the filters of the gated modules are hidden)
        story.onOptionsItemSelected(new RoboMenuItem(R.id.activity_filter));
        Screens.idle();
        // Tapping the Post entry's image selects that type. The wait then needs the post present
        // and both the poll and the announcement absent.
        clickRowOf(story.getBinding().storyFilterMenu.recyclerView, feed.getString(R.string.filter_menu_post), R.id.menuImageView);
        Screens.waitFor(() -> shown(feed, "Bring water" + tag) && !shown(feed, "Best colour" + tag) && !shown(feed, "Sports day" + tag));

        // back to all types, then the group filter: Grade 6 A only
        clickRowOf(story.getBinding().storyFilterMenu.recyclerView, feed.getString(R.string.filter_menu_post), R.id.menuImageView);
        // Tapping the same entry again clears the type filter, so the poll comes back.
        Screens.waitFor(() -> shown(feed, "Best colour" + tag));
        // The menu item is handed straight to the fragment, without going through the activity's
        // options menu.
        story.onOptionsItemSelected(new RoboMenuItem(R.id.group_filter));
        Screens.idle();
        // The group filter lists groups in a ViewPager; the row labelled Grade 6 A is ticked
        // through its checkbox, then Apply runs the filter.
        clickRowOf(story.getBinding().groupFilterLayout.viewPager, "Grade 6 A", R.id.vanouce_checkbox);
        story.getBinding().groupFilterLayout.btnApply.performClick();
        // The announcement stays and the poll goes, matching the groups each story was published
        // to.
        Screens.waitFor(() -> shown(feed, "Sports day" + tag) && !shown(feed, "Best colour" + tag));
    }

    /**
     * From the Class Story feed the teacher's FAB menu opens the post composer (the other story types are
     * licensed modules, refused: their composers open from their own lists).
     */
    @Test
    public void fabMenuOpensPostComposer() {
        Activity main = Screens.login("teacher1", "Teach@123");
        Screens.drawer(main, R.id.drawer_item_nav_ClassStory);
        Screens.waitFor(() -> main.findViewById(R.id.fabActionMenu).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.fab_menu_item_post).performClick();
        // The started intent is only inspected, not launched; its extra marks the composer as
        // opened from the class story.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateNewClassStoryActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("IS_FROM_CLASS_STORY", false));
    }

    /**
     * An empty post is refused, a YouTube link without a video id is refused, the group screen
     * refuses to publish to no group; a valid YouTube link is then published.
     */
    @Test
    public void composerChecksThenYouTubePost() {
        Activity main = Screens.login("teacher1", "Teach@123");
        Screens.drawer(main, R.id.drawer_item_nav_post);
        // From the Post feed the single FAB opens the composer directly.
        main.findViewById(R.id.fabActionButton).performClick();
        Activity composer = Screens.next(main);
        // Sending with nothing entered raises the error_add_comment toast.
        shadowOf(composer).clickMenuItem(R.id.send_menu);
        assertEquals(composer.getString(R.string.error_add_comment), ShadowToast.getTextOfLatestToast());

        ClassStoryBinding binding = composerBinding(composer);
        // Bottom navigation item 3 brings up the page of the view pager that holds the YouTube
        // link field.
        binding.bottomNavigation.setCurrentItem(3);
        Screens.idle();
        EditText link = binding.viewPager.findViewById(R.id.edtYouTubeLink);
        // A link on another host, with no video id, is refused by toast and starts no activity.
        link.setText("https://example.com/watch");
        shadowOf(composer).clickMenuItem(R.id.send_menu);
        assertEquals(composer.getString(R.string.error_url_not_valid), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(composer).getNextStartedActivity());

        // A well-formed watch link passes, and sending moves on to the group picker.
        link.setText("https://www.youtube.com/watch?v=dQw4w9WgXcQ");
        shadowOf(composer).clickMenuItem(R.id.send_menu);
        Activity groups = Screens.next(composer);
        RecyclerView list = groups.findViewById(R.id.as_recyclerview);
        Screens.waitFor(() -> list.getChildCount() > 0);
        // Publishing with no group ticked shows error_select_group on the picker screen itself.
        groups.findViewById(R.id.btnPublish).performClick();
        Screens.idle();
        assertTrue(Screens.visibleTexts(groups).contains(groups.getString(R.string.error_select_group)));
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        // The first child of the first row was tapped to tick that group, so publishing now
        // returns to the feed.
        groups.findViewById(R.id.btnPublish).performClick();
        Activity feed = Screens.waitForNext(groups);
        // Waits for both the feed fragment and its adapter, since the stories load after the
        // screen appears.
        Screens.waitFor(() -> visibleFragment(feed) instanceof ClassStoryFragment
                && ((ClassStoryFragment) visibleFragment(feed)).getBinding().recyclerView.getAdapter() != null);
        ClassStoryAdapter adapter = (ClassStoryAdapter) ((ClassStoryFragment) visibleFragment(feed)).getBinding().recyclerView.getAdapter();
        // Position 0 is expected to hold the story just published, carrying the Youtube media
        // type.
        assertEquals("Youtube", adapter.getStories().get(0).getMediaStoryDetail().getMediaStoryType());
    }

    /** A student whose gender the school never entered must pick one; submit without a pick is refused. */
    @Test
    public void studentSetsMissingGender() throws ReflectiveOperationException {
        // Clears the gender of the backend user record with id 202 before the student logs in; the
        // app then shows the gender dialog.
        Object asha = urd(202);
        gender(asha).set(asha, null);
        Activity main = Screens.login("student1", "Stud@123");
        // Waits until the latest dialog is one with a submit view.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_submit).performClick();
        Screens.idle();
        // Submitting with no choice leaves the dialog open.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_male).performClick();
        dialog.findViewById(R.id.tv_submit).performClick();
        Screens.waitFor(() -> !dialog.isShowing());
        // The server-side record now holds the app's string for male, which shows the choice
        // reached the backend.
        assertEquals(main.getString(R.string.male), gender(asha).get(asha));
    }

    /** The teacher likes a post, sees who liked it, unlikes it; with no likes the list is not opened. */
    @Test
    public void likeUnlikeAndLikers() {
        Activity main = Screens.login("teacher1", "Teach@123");
        String text = "Like me " + System.nanoTime();
        Activity feed = post(main, text);
        Screens.waitFor(() -> shown(feed, text));
        card(feed, text).likeButton.performClick();
        // The count label is compared with CommonHelper's text for one like, so the wording is not
        // hard-coded.
        Screens.waitFor(() -> card(feed, text).likeCountText.getText().toString().equals(CommonHelper.getLikesText(1)));
        card(feed, text).likeCountText.performClick();
        // Tapping the count opens a dialog that lists likers; the teacher's own name must appear
        // in it.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Meera Joshi"));
        // Dismissed so the feed can be tapped again and the later check reads the feed screen.
        ShadowDialog.getLatestDialog().dismiss();

        card(feed, text).likeButton.performClick();
        Screens.waitFor(() -> card(feed, text).likeCountText.getText().toString().equals(CommonHelper.getLikesText(0)));
        card(feed, text).likeCountText.performClick();
        Screens.idle();
        // With zero likes no likers list opens; the no_likes_found text shows on the feed screen
        // instead.
        assertTrue(Screens.visibleTexts(feed).contains(feed.getString(R.string.no_likes_found)));
    }

    /** The owner adds a comment (it replaces the "no comments" view), hides it, then deletes it after confirming; an empty comment is not sent. */
    @Test
    public void commentAddHideDelete() {
        Activity main = Screens.login("teacher1", "Teach@123");
        String text = "Talk here " + System.nanoTime();
        Activity feed = post(main, text);
        Screens.waitFor(() -> shown(feed, text));
        // The post was published with comments switched on, so its comment button is visible.
        assertEquals(View.VISIBLE, card(feed, text).commentButton.getVisibility());
        card(feed, text).commentButton.performClick();
        Screens.waitFor(() -> sheet(feed) != null);
        CommentsBindingBase sheet = sheet(feed);
        // backButton submits the input. With the input empty nothing is posted, and the no
        // comments view stays visible.
        sheet.backButton.performClick();
        Screens.idle();
        assertTrue(sheet.noCommentLayout.getVisibility() == View.VISIBLE);
        sheet.commentInput.setText("See you there");
        sheet.backButton.performClick();
        // The comment counts as added once a row of the sheet shows it.
        Screens.waitFor(() -> rows(sheet.commentsList).contains("See you there"));
        assertEquals("the \"no comments\" view still shows", View.GONE, sheet.noCommentLayout.getVisibility());
        // The card's count text must also change to the text for one comment.
        Screens.waitFor(() -> card(feed, text).commentCountText.getText().toString().equals(CommonHelper.getCommentsText(1)));

        // The only comment sits at position 0.
        RecyclerView.ViewHolder row = sheet.commentsList.findViewHolderForAdapterPosition(0);
        CommentItemBindingBase comment = DataBindingUtil.getBinding(row.itemView);
        comment.hideButton.performClick();
        // A hidden comment is shown with its text view disabled.
        Screens.waitFor(() -> !comment.commentText.isEnabled());

        // The owner icon starts the delete, which asks for confirmation first.
        comment.ownerIcon.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> feed.getString(R.string.msg_delete_comment).equals(ShadowToast.getTextOfLatestToast()));
        // Once the delete toast appears, the sheet's list has no row text left.
        assertTrue(rows(sheet.commentsList).isEmpty());
    }

    /** The owner hides a post (it greys with a hidden label), unhides it, then deletes it after confirming. */
    @Test
    public void hideUnhideThenDelete() {
        Activity main = Screens.login("teacher1", "Teach@123");
        String text = "Hide me " + System.nanoTime();
        Activity feed = post(main, text);
        Screens.waitFor(() -> shown(feed, text));
        // menu picks the hide item through the card's popup. The same item toggles, so the second
        // call unhides.
        menu(feed, text, R.id.hideannouncement);
        Screens.waitFor(() -> card(feed, text).hiddenLabel.getVisibility() == View.VISIBLE);
        menu(feed, text, R.id.hideannouncement);
        Screens.waitFor(() -> card(feed, text).hiddenLabel.getVisibility() != View.VISIBLE);

        // The delete asks for confirmation, which the positive button gives.
        menu(feed, text, R.id.deleteannoucement);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> !shown(feed, text));
        // The success toast is the success_delete_post format filled with the Post type name.
        assertEquals(String.format(feed.getString(R.string.success_delete_post), feed.getString(R.string.filter_menu_post)),
                ShadowToast.getTextOfLatestToast());
    }

    /** The owner edits a post's text from its menu; the group screen comes preselected and the feed shows the new text. */
    @Test
    public void editPost() {
        Activity main = Screens.login("teacher1", "Teach@123");
        String text = "Old words " + System.nanoTime();
        Activity feed = post(main, text);
        Screens.waitFor(() -> shown(feed, text));
        menu(feed, text, R.id.editannoucement);
        Activity composer = Screens.next(feed);
        assertTrue(composer instanceof CreateNewClassStoryActivity);
        // The composer opens filled with the post's current text.
        assertEquals(text, composerBinding(composer).descriptionEdit.getText().toString());
        // The old text is kept as a suffix, so the new text is still unique to this run.
        composerBinding(composer).descriptionEdit.setText("New words" + text);
        Screens.idle();
        // Editing submits with done_menu, where a new post uses send_menu.
        shadowOf(composer).clickMenuItem(R.id.done_menu);
        Activity groups = Screens.next(composer);
        RecyclerView list = groups.findViewById(R.id.as_recyclerview);
        Screens.waitFor(() -> list.getChildCount() > 0);
        // The group picker comes preselected, so publishing needs no group tap.
        groups.findViewById(R.id.btnPublish).performClick();
        Activity after = Screens.waitForNext(groups);
        Screens.waitFor(() -> shown(after, "New words" + text));
    }

    /** An announcement scheduled for a later date is listed under Upcoming stories for its author, without an end. */
    @Test
    public void upcomingStories() {
        Activity main = Screens.login("teacher1", "Teach@123");
        String title = "Annual day " + System.nanoTime();
        // The start date is five days ahead, 5 × 86400000 ms after now, formatted as dd-MM-yyyy
        // with the US locale.
        String later = new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() + 5L * 86400000));
        server("createAnnouncement", "{\"announcement\":{\"title\":\"" + title + "\",\"description\":\"Rehearsal\",\"startDate\":\""
                + later + "\",\"startTime\":\"10:00 AM\"},\"groupList\":[{\"groupId\":301}],\"allowComments\":1,\"currentAcademicYearId\":11}");
        // The drawer item opens the list of upcoming stories.
        Screens.drawer(main, R.id.drawer_item_nav_UpcomningStory);
        // The list is looked up inside the wait because it can be absent until the screen is
        // shown.
        Screens.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.upcomningRecycler);
            return list != null && rows(list).contains(title);
        });
        // an announcement has no end: its row hides the end date and time
        assertFalse(rows(main.findViewById(R.id.upcomningRecycler)).contains("01-01-1970"));
    }

    /** The binding of the feed card that shows this text (a text post). */
    private static MediaStoryBinding card(Activity feed, String text) {
        // Scrolls position by position so each holder gets bound, and returns the binding of the
        // first whose visible texts include the text. It throws when none does, so callers use it
        // only after shown has found the text.
        RecyclerView list = ((ClassStoryFragment) visibleFragment(feed)).getBinding().recyclerView;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Screens.idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains(text)) {
                return DataBindingUtil.getBinding(holder.itemView);
            }
        }
        throw new AssertionError("no card " + text);
    }

    /** Opens the card's "more" menu and picks this item. */
    private static void menu(Activity feed, String text, int itemId) {
        card(feed, text).menuButton.performClick();
        RecyclerView list = ((ClassStoryFragment) visibleFragment(feed)).getBinding().recyclerView;
        try {
            // The adapter keeps its popup in the private popupMenu field. Reading it by reflection
            // lets the test run the item by id instead of clicking inside a popup window.
            java.lang.reflect.Field field = ClassStoryAdapter.class.getDeclaredField("popupMenu");
            field.setAccessible(true);
            ((PopupMenu) field.get(list.getAdapter())).getMenu().performIdentifierAction(itemId, 0);
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
        Screens.idle();
    }

    /** The comment sheet shown over the feed, or null. */
    private static CommentsBindingBase sheet(Activity feed) {
        for (Fragment f : ((AppCompatActivity) feed).getSupportFragmentManager().getFragments()) {
            // Only a sheet fragment whose dialog exists counts as shown; its binding is found from
            // the titlecomments view inside that dialog.
            if (f instanceof CommentsBottomSheetFragment && ((CommentsBottomSheetFragment) f).getDialog() != null) {
                return DataBindingUtil.findBinding(((CommentsBottomSheetFragment) f).getDialog().findViewById(R.id.titlecomments));
            }
        }
        return null;
    }

    /** A user record of the running backend replacement (read to see what the server holds). */
    private static Object urd(int id) throws ReflectiveOperationException {
        // The backend replacement is read from the system properties under touchapp.backend. Its
        // store field holds a urds list of user records.
        Object server = System.getProperties().get("touchapp.backend");
        java.lang.reflect.Field storeField = server.getClass().getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(server);
        java.lang.reflect.Field urds = store.getClass().getDeclaredField("urds");
        urds.setAccessible(true);
        for (Object u : (List<?>) urds.get(store)) {
            java.lang.reflect.Field f = u.getClass().getDeclaredField("id");
            f.setAccessible(true);
            // Returns the first record whose int id field equals the id asked for.
            if (f.getInt(u) == id) {
                return u;
            }
        }
        throw new AssertionError("no user " + id);
    }

    private static java.lang.reflect.Field gender(Object urd) throws ReflectiveOperationException {
        // Returns the accessible field itself, so callers can both set and read the record's
        // gender.
        java.lang.reflect.Field f = urd.getClass().getDeclaredField("gender");
        f.setAccessible(true);
        return f;
    }

    /** Opens the Post feed from the drawer, writes a text post, publishes it to the first group; returns the feed shown then. */
    private static Activity post(Activity main, String text) {
        Screens.drawer(main, R.id.drawer_item_nav_post);
        // The FAB is tapped only after it becomes visible, that is, once the Post feed is up.
        Screens.waitFor(() -> main.findViewById(R.id.fabActionButton).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.fabActionButton).performClick();
        Activity composer = Screens.next(main);
        assertTrue(composer instanceof CreateNewClassStoryActivity);
        composerBinding(composer).descriptionEdit.setText(text);
        // Comments are switched on, so tests that use the card's comment button find it visible.
        composerBinding(composer).commentSwitch.setChecked(true);
        shadowOf(composer).clickMenuItem(R.id.send_menu);
        Activity groups = Screens.next(composer);
        assertTrue(groups instanceof SelectGroupsActivity);
        RecyclerView list = groups.findViewById(R.id.as_recyclerview);
        // Waits until the group rows are bound. The first child of the first row is the control
        // that ticks that group.
        Screens.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        groups.findViewById(R.id.btnPublish).performClick();
        return Screens.waitForNext(groups);
    }

    /** Calls the backend replacement as the signed-in user, the way the app's network layer does. */
    private static void server(String path, String json) {
        // The signed-in user's token and ids go in the three headers, so seeded stories are
        // created as that user.
        com.dalverix.touchapp.model.entity.user.User me = ClassConnectApp.getEventState().getCurrentUser();
        okhttp3.Request request = new okhttp3.Request.Builder().url(System.getProperty("touchapp.baseUrl") + "app/" + path)
                .addHeader("AUTH-TOKEN", me.getAuthenticationToken())
                .addHeader("USER-INFO", String.valueOf(me.getUserDetailId()))
                .addHeader("URDID", String.valueOf(me.getUserRoleDetailId()))
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            // The whole response body is the failure message; a successful body contains status
            // 200.
            assertTrue(body, body.contains("\"status\":200"));
        } catch (java.io.IOException e) {
            // An I/O failure is rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** Whether a row of the feed on this screen shows this text (the feed scrolled through). */
    private static boolean shown(Activity activity, String text) {
        Fragment feed = visibleFragment(activity);
        // False while another fragment fills content_frame, which lets waits keep polling through
        // screen changes.
        return feed instanceof ClassStoryFragment && rows(((ClassStoryFragment) feed).getBinding().recyclerView).contains(text);
    }

    /** The texts of every row of a list, scrolled through from the top. */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // A missing adapter or a hidden list gives an empty result instead of failing.
        if (list.getAdapter() == null || list.getVisibility() != View.VISIBLE) {
            return out;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Screens.idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                out.addAll(texts(holder.itemView));
            }
        }
        // Scrolled back to the top so later lookups start from a known position.
        list.scrollToPosition(0);
        Screens.idle();
        return out;
    }

    /** Clicks the view with this id in the row (under root) that shows this text. */
    private static void clickRowOf(View root, String text, int id) {
        // rowWith searches below root for a row that shows the text; the failure message lists
        // every text under root.
        View row = rowWith(root, text);
        if (row == null) {
            throw new AssertionError("no row " + text + " in " + texts(root));
        }
        row.findViewById(id).performClick();
        Screens.idle();
    }

    private static View rowWith(View view, String text) {
        // A row is a direct child of a RecyclerView whose visible texts include the text. The
        // search is depth first and returns the first such row.
        if (view.getParent() instanceof RecyclerView && texts(view).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = rowWith(((ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }


    private static ClassStoryBinding composerBinding(Activity composer) {
        // The composer's binding is found from its card_view, which lies inside the bound layout.
        return DataBindingUtil.findBinding(composer.findViewById(R.id.card_view));
    }

    /** Every text shown in this view and its children. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not visible is skipped along with everything under it, so hidden labels
        // are never reported.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }

    private static Fragment visibleFragment(Activity main) {
        // The fragment in content_frame is the screen that the drawer items and dashboard tiles
        // switch between.
        return ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The tile of the dashboard grid that shows this module name. */
    private static View tile(RecyclerView tiles, String name) {
        // Scrolls through the grid like rows and returns the first tile whose texts include the
        // name, or throws when none does.
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            tiles.scrollToPosition(i);
            Screens.idle();
            RecyclerView.ViewHolder holder = tiles.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains(name)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no tile " + name);
    }
}
