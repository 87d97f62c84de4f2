package com.dalverix.touchapp.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalverix.touchapp.AppTest;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.Screens;
import com.dalverix.touchapp.view.activity.AvatarActivity;
import com.dalverix.touchapp.view.activity.AwardActivity;
import com.dalverix.touchapp.view.activity.MainActivity;
import com.dalverix.touchapp.view.activity.MyProfileActivity;
import com.dalverix.touchapp.view.activity.MyProfileEditDetailActivity;
import com.dalverix.touchapp.view.activity.SkillActivity;
import com.dalverix.touchapp.view.activity.TeacherLevelDetails;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profiles, avatars, photos, teacher levels, skills and awards. */
public class ProfileJobsTest extends AppTest {

    /** A student opens their profile from the drawer header and sees their details and parents. */
    @Test
    public void viewMyProfile() {
        Activity profile = openMyProfile(Screens.login("student1", "Stud@123"));
        assertTrue(profile instanceof MyProfileActivity);
        Screens.waitFor(() -> Screens.visibleTexts(profile).contains("Asha Patil"));
        List<String> texts = Screens.visibleTexts(profile);
        assertTrue(texts.contains("GV-501"));
        assertTrue(texts.contains("Grade 5"));
        assertTrue(texts.contains("Rahul Patil"));
    }

    /** A teacher taps a student in the student list and sees that student's profile and activation code. */
    @Test
    public void viewAnotherProfile() {
        Activity main = Screens.login("teacher1", "Teach@123");
        View row = studentRow(main, "Ravi");
        ((ViewGroup) row).getChildAt(0).performClick();
        Activity profile = GroupStudentJobsTest.nextScreen(main);
        assertTrue(profile instanceof MyProfileActivity);
        Screens.waitFor(() -> Screens.visibleTexts(profile).contains("Ravi Patil"));
        String code = ((MyProfileActivity) profile).getProfileResponse().getActivationCode();
        assertTrue(code != null && Screens.visibleTexts(profile).contains(code));
    }

    /**
     * A teacher changes name and mobile number; the app asks for the code sent to the new number, refuses a
     * wrong one and saves with the right one; the profile then shows the new values. An empty first name is refused.
     */
    @Test
    public void editMyProfileWithOtp() {
        Activity main = Screens.login("teacher1", "Teach@123");
        MyProfileEditDetailActivity edit = openEdit(main);
        List<EditText> fields = find(edit.getWindow().getDecorView(), EditText.class::isInstance);
        fields.get(0).setText("");
        edit.findViewById(R.id.editSaveButton).performClick();
        assertEquals(edit.getString(R.string.error_my_firstname), String.valueOf(fields.get(0).getError()));

        fields.get(0).setText("Meenal");
        fields.get(3).setText("9811112222");
        edit.findViewById(R.id.editSaveButton).performClick();
        Screens.waitFor(() -> Screens.backend("lastOtp", "9811112222") != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.edtActivationCode) != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        EditText code = otp.findViewById(R.id.edtActivationCode);
        code.setText("0");
        otp.findViewById(R.id.btnVerifyUpdate).performClick();
        assertEquals(edit.getString(R.string.error_verify_code), ShadowToast.getTextOfLatestToast());

        code.setText((String) Screens.backend("lastOtp", "9811112222"));
        otp.findViewById(R.id.btnVerifyUpdate).performClick();
        Screens.waitFor(edit::isFinishing);

        Activity again = openMyProfile(main);
        Screens.waitFor(() -> Screens.visibleTexts(again).contains("Meenal Joshi"));
        assertTrue(Screens.visibleTexts(again).contains("9811112222"));
    }

    /** A student picks an avatar in the photo dialog, saves, and the server then hands out that avatar. */
    @Test
    public void chooseAvatar() {
        Activity main = Screens.login("student1", "Stud@123");
        MyProfileEditDetailActivity edit = openEdit(main);
        pickSource(edit, R.string.choose_avatar);
        Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity avatars = Screens.start(request);
        assertTrue(avatars instanceof AvatarActivity);
        RecyclerView grid = first(avatars, RecyclerView.class);
        Screens.waitFor(() -> grid.getChildCount() == 3);
        grid.getChildAt(1).findViewById(R.id.avatarLayout).performClick();
        pressPositive();
        assertTrue(avatars.isFinishing());
        shadowOf(edit).receiveResult(request, Activity.RESULT_OK, shadowOf(avatars).getResultIntent());

        edit.findViewById(R.id.editSaveButton).performClick();
        Screens.waitFor(edit::isFinishing);
        MyProfileActivity again = (MyProfileActivity) openMyProfile(main);
        Screens.waitFor(() -> again.getProfileResponse() != null);
        assertEquals("seed/av-fox.png", again.getProfileResponse().getUserRoleDetailProfileImageUrl());
        assertTrue("Female".equalsIgnoreCase(again.getProfileResponse().getGender()));
    }

    /**
     * A teacher picks a photo from the library and saves; the server stores the uploaded picture. A picked
     * file that is no image is refused.
     */
    @Test
    public void pickProfilePhoto() throws Exception {
        Activity main = Screens.login("teacher1", "Teach@123");
        MyProfileEditDetailActivity edit = openEdit(main);
        File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        write(text, "not a picture".getBytes());
        pickSource(edit, R.string.choose_from_library);
        Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        assertEquals(edit.getString(R.string.error_image_format), ShadowToast.getTextOfLatestToast());

        pickSource(edit, R.string.choose_from_library);
        request = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("photo.png"))));
        edit.findViewById(R.id.editSaveButton).performClick();
        Screens.waitFor(edit::isFinishing);

        MyProfileActivity again = (MyProfileActivity) openMyProfile(main);
        Screens.waitFor(() -> again.getProfileResponse() != null);
        assertNotEquals("seed/meera.png", again.getProfileResponse().getUserRoleDetailProfileImageUrl());
    }

    /** Camera: the camera app writes its picture to the file the app names; the app uploads it. */
    @Test
    public void takeProfilePhoto() throws Exception {
        Activity main = Screens.login("teacher1", "Teach@123");
        MyProfileEditDetailActivity edit = openEdit(main);
        resetFileProvider();
        pickSource(edit, R.string.take_photo);
        Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes to the file behind the provider's external_files path
        File target = new File(android.os.Environment.getExternalStorageDirectory(),
                output.getPath().substring("/external_files/".length()));
        write(target, java.nio.file.Files.readAllBytes(png("shot.png").toPath()));
        shadowOf(edit).receiveResult(request, Activity.RESULT_OK, new Intent());
        edit.findViewById(R.id.editSaveButton).performClick();
        Screens.waitFor(edit::isFinishing);

        MyProfileActivity again = (MyProfileActivity) openMyProfile(main);
        Screens.waitFor(() -> again.getProfileResponse() != null);
        assertNotEquals("seed/meera.png", again.getProfileResponse().getUserRoleDetailProfileImageUrl());
    }

    /** A teacher opens "view level" on their profile and sees the grades and divisions they teach. */
    @Test
    public void viewTeacherLevels() {
        MyProfileActivity profile = (MyProfileActivity) openMyProfile(Screens.login("teacher1", "Teach@123"));
        Screens.waitFor(() -> profile.getProfileResponse() != null);
        profile.findViewById(R.id.rlViewLevel).performClick();
        Activity levels = GroupStudentJobsTest.nextScreen(profile);
        assertTrue(levels instanceof TeacherLevelDetails);
        List<String> texts = Screens.visibleTexts(levels);
        assertTrue(texts.toString(), texts.contains("Grade 5") && texts.contains("Grade 6"));
        assertTrue(texts.toString(), texts.contains("State Board - English"));
    }

    /** A teacher assigns a skill to a student from the student list; the student's skills then show it. */
    @Test
    public void assignAndViewSkill() {
        Activity main = Screens.login("teacher1", "Teach@123");
        licensed("IS_SHOW_SKILL");
        View row = studentRow(main, "Asha");
        row.findViewById(R.id.imgdots).performClick();
        clickPopupItem(main.getString(R.string.assign_skill));
        Activity skills = GroupStudentJobsTest.nextScreen(main);
        assertTrue(skills instanceof SkillActivity);
        RecyclerView grid = first(skills, RecyclerView.class);
        Screens.waitFor(() -> grid.getChildCount() == 2);
        rowWithText(grid, "Teamwork").findViewById(R.id.skillLayout).performClick();
        pressPositive();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        Activity mine = openSkillsOfProfile(Screens.login("student1", "Stud@123"), R.id.viewSkill);
        assertTrue(mine instanceof SkillActivity);
        Screens.waitFor(() -> Screens.visibleTexts(mine).contains("Teamwork"));
    }

    /**
     * A teacher assigns an award: without a date the screen asks for one; with today's date the award is
     * given, and the student's awards then show it.
     */
    @Test
    public void assignAndViewAward() {
        Activity main = Screens.login("teacher1", "Teach@123");
        licensed("IS_SHOW_AWARD");
        View row = studentRow(main, "Asha");
        row.findViewById(R.id.imgdots).performClick();
        clickPopupItem(main.getString(R.string.assign_award));
        AwardActivity awards = (AwardActivity) GroupStudentJobsTest.nextScreen(main);
        RecyclerView grid = first(awards, RecyclerView.class);
        Screens.waitFor(() -> grid.getChildCount() == 2);
        View star = rowWithText(grid, "Star of the week").findViewById(R.id.awardLayout);
        star.performClick();
        List<View> dateLayout = find(awards.getWindow().getDecorView(),
                v -> v instanceof android.support.design.widget.TextInputLayout
                        && awards.getString(R.string.error_award_date).equals(
                        String.valueOf(((android.support.design.widget.TextInputLayout) v).getError())));
        assertEquals(1, dateLayout.size());

        EditText date = first(awards, EditText.class);
        date.performClick();
        Screens.idle();
        pressPositive();
        star.performClick();
        pressPositive();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        Activity mine = openSkillsOfProfile(Screens.login("student1", "Stud@123"), R.id.viewAwards);
        assertTrue(mine instanceof AwardActivity);
        Screens.waitFor(() -> Screens.visibleTexts(mine).contains("Star of the week"));
    }

    // ---- what a user taps, as private helpers ----

    /**
     * Skills and awards are licensed modules, and the backend replacement refuses every licence: once the dashboard
     * has loaded (it writes the app's flags), the test turns the module's flag on, to begin behind the check.
     */
    private static void licensed(String flag) {
        Screens.waitFor(() -> !ClassConnectApp.getPrefString("DASHBOARD_STORY_RESPONSE", "").isEmpty());
        ClassConnectApp.setBoolean(flag, true);
    }

    /** Opens my profile the way the drawer header does. */
    private static Activity openMyProfile(Activity main) {
        main.findViewById(R.id.drawer_imgProfile).performClick();
        return GroupStudentJobsTest.nextScreen(main);
    }

    /** My profile, then its edit pencil. */
    private static MyProfileEditDetailActivity openEdit(Activity main) {
        MyProfileActivity profile = (MyProfileActivity) openMyProfile(main);
        Screens.waitFor(() -> profile.getProfileResponse() != null);
        shadowOf(profile).clickMenuItem(R.id.edit_menu);
        return (MyProfileEditDetailActivity) Screens.start(shadowOf(profile).getNextStartedActivityForResult().intent);
    }

    /**
     * On a device the public DCIM folder lies in external storage, which FileProvider's external-path names; here
     * the two are set alike. FileProvider caches its roots statically; a new process would start without them.
     */
    private static void resetFileProvider() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                android.os.Environment.getExternalStoragePublicDirectory("DCIM").getParentFile().toPath());
        try {
            java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the photo, allows the permissions, and picks an entry of the source dialog. */
    private static void pickSource(MyProfileEditDetailActivity edit, int item) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        edit.findViewById(R.id.imageCamera).performClick();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (edit.getString(item).equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                Screens.idle();
                return;
            }
        }
        throw new AssertionError("no item " + edit.getString(item));
    }

    /** My profile, then its skills or awards link. */
    private static Activity openSkillsOfProfile(Activity main, int link) {
        MyProfileActivity profile = (MyProfileActivity) openMyProfile(main);
        Screens.waitFor(() -> profile.getProfileResponse() != null);
        profile.findViewById(link).performClick();
        return GroupStudentJobsTest.nextScreen(profile);
    }

    /** Opens the drawer's student list and returns the row of the student with this first name. */
    static View studentRow(Activity main, String firstName) {
        Screens.drawer(main, R.id.drawer_item_nav_CStudent);
        final View[] row = new View[1];
        Screens.waitFor(() -> {
            Screens.advance(20); // lets a layout frame run, so that a list shows its rows
            for (View list : find(main.getWindow().getDecorView(), RecyclerView.class::isInstance)) {
                if (list.isShown() && (row[0] = rowWithText((RecyclerView) list, firstName)) != null) {
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /** The item of the list that shows a text starting with this one, or null. */
    static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (!find(child, v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)).isEmpty()) {
                return child;
            }
        }
        return null;
    }

    /** Picks the entry with this title in the popup menu that shows now. */
    @SuppressWarnings("unchecked")
    static void clickPopupItem(String title) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = new ArrayList<>((List<View>) views.get(instance));
            for (int r = roots.size() - 1; r >= 0; r--) {
                for (View v : find(roots.get(r), ListView.class::isInstance)) {
                    ListView list = (ListView) v;
                    for (int i = 0; i < list.getAdapter().getCount(); i++) {
                        if (title.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                            list.performItemClick(list.getChildAt(i), i, i);
                            Screens.idle();
                            return;
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new AssertionError("no popup item " + title);
    }

    /** Presses OK on the dialog that shows now. */
    static void pressPositive() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        Screens.idle();
    }

    /** The first view of this class on the activity's window. */
    static <T extends View> T first(Activity activity, Class<T> type) {
        return type.cast(find(activity.getWindow().getDecorView(), type::isInstance).get(0));
    }

    /** Every view under root that the test accepts, in layout order. */
    @SuppressWarnings("unchecked")
    static <T extends View> List<T> find(View root, Predicate<View> test) {
        List<T> out = new ArrayList<>();
        if (test.test(root)) {
            out.add((T) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) root).getChildAt(i), test));
            }
        }
        return out;
    }

    /** A small PNG picture in the app's cache, as a gallery holds one. */
    private static File png(String name) throws java.io.IOException {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, bytes);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        write(file, bytes.toByteArray());
        return file;
    }

    private static void write(File file, byte[] data) throws java.io.IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }
}
