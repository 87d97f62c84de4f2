package com.dalverix.touchapp.jobs;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;

import com.dalverix.touchapp.AppTest;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.Screens;
import com.dalverix.touchapp.databinding.AnnouncementStoryBinding;
import com.dalverix.touchapp.view.activity.AddNewAnnouncement;
import com.dalverix.touchapp.view.activity.AnnouncementDetailActivity;
import com.dalverix.touchapp.view.activity.MainActivity;
import com.dalverix.touchapp.view.activity.OpenPdfFileActivity;
import com.dalverix.touchapp.view.activity.SelectGroupsActivity;
import com.dalverix.touchapp.view.fragment.AnnouncementController;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Announcement list, create, edit, detail, delete and PDF attachment. */
public class AnnouncementJobsTest extends AppTest {

    /** A teacher writes an announcement, publishes it to Grade 5 A and finds it in the list. */
    @Test
    public void createAndList() {
        Activity main = Screens.login("teacher1", "Teach@123");
        main = create(main, "Sports day", "Friday on the ground", "Grade 5 A", null);
        assertTrue(main instanceof MainActivity);
        assertTrue(row(loaded(main), "Sports day") != null);

        // The student of Grade 5 A sees it too.
        Activity student = Screens.login("student1", "Stud@123");
        assertTrue(row(loaded(open(student)), "Sports day") != null);
    }

    /** The group filter shows only the announcements of the groups picked. */
    @Test
    public void groupFilter() {
        Activity main = Screens.login("teacher1", "Teach@123");
        main = create(main, "Grade five trip", "", "Grade 5 A", null);
        main = create(main, "Grade six exam", "", "Grade 6 A", null);
        AnnouncementController list = loaded(main);
        assertTrue(row(list, "Grade five trip") != null && row(list, "Grade six exam") != null);

        // Apply with nothing picked is refused; then pick Grade 6 A and apply.
        list.onOptionsItemSelected(shadowOf(main).getOptionsMenu().findItem(R.id.group_filter));
        Screens.advance(500);
        list.getBinding().groupFilter.btnApply.performClick();
        assertTrue(ShadowToast.showedToast(main.getString(R.string.error_select_group)));
        View grade6 = find(list.getBinding().groupFilter.parentView, "Grade 6 A");
        assertTrue(Screens.visibleTexts(main).toString(), grade6 != null);
        ((ViewGroup) grade6.getParent()).getChildAt(0).performClick();
        Screens.idle();
        list.getBinding().groupFilter.btnApply.performClick();
        Screens.waitFor(() -> row(list, "Grade five trip") == null);
        assertTrue(row(list, "Grade six exam") != null);
    }

    /** A teacher ticks both classes, searches so that only Grade 6 A shows, and publishes: the Grade 5 A student sees it too. */
    @Test
    public void publishToGroupHiddenBySearch() {
        Activity main = Screens.login("teacher1", "Teach@123");
        Activity add = openForm(main);
        type(add, R.id.annoucementsubject, "Both classes");
        add.findViewById(R.id.btnAddGroup).performClick();
        Activity groups = Screens.waitForNext(add);
        RecyclerView recycler = groups.findViewById(R.id.as_recyclerview);
        Screens.waitFor(() -> recycler.getAdapter() != null && recycler.getChildCount() == 2);
        for (String group : new String[] {"Grade 5 A", "Grade 6 A"}) {
            ((ViewGroup) find(recycler, group).getParent()).getChildAt(0).performClick();
        }
        android.view.Menu menu = ((android.support.v7.widget.Toolbar) groups.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(R.id.searchGroup, 0);
        ((SearchView) menu.findItem(R.id.searchGroup).getActionView()).setQuery("6", false);
        Screens.waitFor(() -> find(recycler, "Grade 5 A") == null);
        groups.findViewById(R.id.btnPublish).performClick();
        Screens.waitForNext(groups);
        assertTrue("the Grade 5 A student does not see it",
                row(loaded(open(Screens.login("student1", "Stud@123"))), "Both classes") != null);
    }

    /** A title is required, and publishing needs a group. */
    @Test
    public void createChecks() {
        Activity main = Screens.login("teacher1", "Teach@123");
        Activity add = openForm(main);
        add.findViewById(R.id.btnAddGroup).performClick();
        assertEquals(add.getString(R.string.error_enter_title),
                ((TextInputLayout) add.findViewById(R.id.annoucementsubject)).getError().toString());
        assertTrue(Screens.next(add) == null);

        type(add, R.id.annoucementsubject, "Holiday");
        add.findViewById(R.id.btnAddGroup).performClick();
        Activity groups = Screens.next(add);
        assertTrue(groups instanceof SelectGroupsActivity);
        RecyclerView recycler = groups.findViewById(R.id.as_recyclerview);
        Screens.waitFor(() -> recycler.getAdapter() != null);
        groups.findViewById(R.id.btnPublish).performClick();
        Screens.idle();
        assertTrue(Screens.visibleTexts(groups).contains(groups.getString(R.string.error_select_group)));
        assertTrue(shadowOf(groups).getNextStartedActivity() == null);
    }

    /** The owner edits the title of a pending (scheduled) announcement; the list shows the new title. */
    @Test
    public void edit() {
        Activity main = Screens.login("teacher1", "Teach@123");
        main = create(main, "PTA meet", "Hall at 10", "Grade 5 A", "scheduled");
        AnnouncementController list = loaded(main);
        menu(list, "PTA meet", R.id.editannoucement);
        Activity add = Screens.next(main);
        assertTrue(add instanceof AddNewAnnouncement);
        TextInputLayout title = add.findViewById(R.id.annoucementsubject);
        Screens.waitFor(() -> "PTA meet".equals(title.getEditText().getText().toString()));
        type(add, R.id.annoucementsubject, "PTA meeting moved");
        add.findViewById(R.id.btnAddGroup).performClick();
        Activity groups = Screens.next(add);
        RecyclerView recycler = groups.findViewById(R.id.as_recyclerview);
        Screens.waitFor(() -> recycler.getAdapter() != null);
        groups.findViewById(R.id.btnPublish).performClick();
        main = Screens.waitForNext(groups);
        list = loaded(main);
        assertTrue(row(list, "PTA meeting moved") != null);
        assertTrue(row(list, "PTA meet") == null);
    }

    /** The detail shows title and description, takes a like, and its menu deletes the announcement. */
    @Test
    public void detailLikeAndDelete() {
        Activity main = Screens.login("teacher1", "Teach@123");
        main = create(main, "Science fair", "Bring your models", "Grade 5 A", null);
        AnnouncementController list = loaded(main);
        shadowOf(main).clearNextStartedActivities();
        row(list, "Science fair").errorLayout.performClick();
        Activity detail = Screens.next(main);
        assertTrue(detail instanceof AnnouncementDetailActivity);
        List<String> texts = Screens.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("Science fair") && texts.contains("Bring your models"));

        detail.findViewById(R.id.btnLike).performClick();
        Screens.waitFor(() -> Screens.visibleTexts(detail).stream().anyMatch(t -> t.startsWith("1 ")));

        detail.findViewById(R.id.iconmore).performClick();
        Screens.idle();
        shadowOf(detail).clearNextStartedActivities();
        tapPopupItem(R.id.deleteannoucement);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        main = Screens.waitForNext(detail);
        assertTrue(row(loaded(main), "Science fair") == null);
    }

    /** Only the owner may delete; the server refuses a student and the app shows its message. */
    @Test
    public void deleteRefusedForOthers() {
        Activity main = Screens.login("teacher1", "Teach@123");
        create(main, "Library closed", "", "Grade 5 A", null);
        Activity student = Screens.login("student1", "Stud@123");
        AnnouncementController list = loaded(open(student));
        menu(list, "Library closed", R.id.deleteannoucement);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> student.getString(R.string.ERR403).equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        Activity teacher = Screens.login("teacher1", "Teach@123");
        assertTrue(row(loaded(open(teacher)), "Library closed") != null);
    }

    /**
     * An announcement with a PDF; the card's attachment downloads it (its notification opens the file) and
     * opens the PDF screen, whose reader's licence is refused.
     */
    @Test
    public void pdfAttachment() throws Exception {
        Activity main = Screens.login("teacher1", "Teach@123");
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "timetable.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4\n%%EOF\n".getBytes("US-ASCII"));
        }
        main = create(main, "New time table", "See the file", "Grade 5 A", pdf);
        AnnouncementController list = loaded(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // The attachment row has room for a finger; the first tap saves the file to Downloads, the next one opens it.
        assertTrue(row(list, "New time table").footerLayout.getHeight() > 0);
        row(list, "New time table").footerLayout.performClick();
        File saved = new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS), "timetable.pdf");
        Screens.waitFor(() -> saved.length() > 0);
        // The download's notification opens the saved file in a viewer.
        android.app.NotificationManager notices = (android.app.NotificationManager) main.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        Screens.waitFor(() -> shadowOf(notices).size() > 0);
        assertEquals(Intent.ACTION_VIEW, shadowOf(shadowOf(notices).getAllNotifications().get(0).contentIntent).getSavedIntent().getAction());
        shadowOf(main).clearNextStartedActivities();
        row(list, "New time table").footerLayout.performClick();
        Activity pdfScreen = Screens.next(main);
        assertTrue(pdfScreen instanceof OpenPdfFileActivity);
        // The reader refuses to open without a licence: the screen says so and closes.
        assertEquals(pdfScreen.getString(R.string.toast_plug_pdf_error), ShadowToast.getTextOfLatestToast());
        assertTrue(pdfScreen.isFinishing());
    }

    // --- helpers: the user's own steps ---

    /** Opens Announcements from the drawer. */
    private static Activity open(Activity main) {
        Screens.drawer(main, R.id.drawer_item_nav_Announcement);
        return main;
    }

    /** The announcement list on this MainActivity, once its stories and groups have arrived. */
    private static AnnouncementController loaded(Activity main) {
        AnnouncementController[] found = new AnnouncementController[1];
        Screens.waitFor(() -> {
            for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments()) {
                if (f instanceof AnnouncementController && ((AnnouncementController) f).getGroupListResponse() != null) {
                    found[0] = (AnnouncementController) f;
                    return true;
                }
            }
            return false;
        });
        Screens.idle();
        return found[0];
    }

    /** Opens Announcements and taps its FAB; returns the new-announcement form. */
    private static Activity openForm(Activity main) {
        loaded(open(main));
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.fab).performClick();
        return Screens.next(main);
    }

    /**
     * Taps the FAB, fills the form ("scheduled": a start on 1 January 2099), optionally picks a PDF,
     * taps Next, ticks the group and publishes; returns the MainActivity the app opens then.
     */
    private static Activity create(Activity main, String title, String description, String group, Object extra) {
        Activity add = openForm(main);
        type(add, R.id.annoucementsubject, title);
        type(add, R.id.txtinputloutdescription, description);
        if (extra instanceof String) {
            // What the date and time pickers hand back: 1 January 2099, 11:00 PM.
            ((AddNewAnnouncement) add).onDateSet(null, 2099, 0, 1);
            ((AddNewAnnouncement) add).onTimeSet(null, 23, 0);
        } else if (extra instanceof File) {
            add.findViewById(R.id.btnPdfSelect).performClick();
            Intent chooser = shadowOf(add).getNextStartedActivityForResult().intent;
            shadowOf(add).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile((File) extra)));
        }
        shadowOf(add).clearNextStartedActivities();
        add.findViewById(R.id.btnAddGroup).performClick();
        Activity groups = Screens.waitForNext(add);
        RecyclerView recycler = groups.findViewById(R.id.as_recyclerview);
        Screens.waitFor(() -> recycler.getAdapter() != null);
        Screens.idle();
        View name = find(recycler, group);
        ((ViewGroup) name.getParent()).getChildAt(0).performClick();
        groups.findViewById(R.id.btnPublish).performClick();
        return Screens.waitForNext(groups);
    }

    private static void type(Activity activity, int layoutId, String text) {
        ((TextInputLayout) activity.findViewById(layoutId)).getEditText().setText(text);
    }

    /** The card that shows this title, scrolled into view; null when the list has none. */
    private static AnnouncementStoryBinding row(AnnouncementController list, String title) {
        RecyclerView recycler = list.getBinding().announcementRecycler;
        if (recycler.getVisibility() != View.VISIBLE || recycler.getAdapter() == null) {
            return null;
        }
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            recycler.scrollToPosition(i);
            Screens.idle();
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(i);
            if (holder != null && find(holder.itemView, title) != null) {
                return DataBindingUtil.getBinding(holder.itemView);
            }
        }
        return null;
    }

    /** Opens a card's more menu and taps the item. */
    private static void menu(AnnouncementController list, String title, int itemId) {
        shadowOf(list.getActivity()).clearNextStartedActivities();
        row(list, title).getRoot().findViewById(R.id.btnMore).performClick();
        Screens.idle();
        tapPopupItem(itemId);
    }

    /** Taps an item of the popup menu that shows (a support-library PopupMenu lists its items in a popup list). */
    static void tapPopupItem(int itemId) {
        android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView items = findList(window.getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            android.view.MenuItem item = (android.view.MenuItem) items.getAdapter().getItem(i);
            if (item.getItemId() == itemId) {
                assertTrue(item.isEnabled());
                items.performItemClick(null, i, items.getAdapter().getItemId(i));
                Screens.idle();
                return;
            }
        }
        throw new AssertionError("no such item shows");
    }

    private static android.widget.ListView findList(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown TextView with this text under the view. */
    private static View find(View root, String text) {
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
}
