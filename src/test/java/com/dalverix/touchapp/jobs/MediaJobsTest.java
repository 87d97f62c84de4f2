/*
 * Robolectric tests that drive the app's media features as a signed-in user: posting from the
 * composer's camera, gallery and YouTube tabs, opening photo, video, voice, YouTube and PDF posts,
 * and handling push messages. Each test logs in through Screens first, because the backend helpers
 * read the current user's token and ids for their request headers. The composer is built through
 * an ActivityController rather than started normally, so a test can stop it while a camera,
 * preview or full-image screen runs, then resume it to check what came back. Posts and files can
 * also be put on the backend directly, through story, upload and call, before the feed is opened.
 */
package com.dalverix.touchapp.jobs;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.dalverix.touchapp.AppTest;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.MyFirebaseMessagingService;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.Screens;
import com.dalverix.touchapp.databinding.ClassStoryBinding;
import com.dalverix.touchapp.model.entity.user.User;
import com.dalverix.touchapp.view.activity.CaptureVideoActivity;
import com.dalverix.touchapp.view.activity.ClassStoryDetailActivity;
import com.dalverix.touchapp.view.activity.CreateNewClassStoryActivity;
import com.dalverix.touchapp.view.activity.FullImageActivity;
import com.dalverix.touchapp.view.activity.MainActivity;
import com.dalverix.touchapp.view.activity.OpenPdfFileActivity;
import com.dalverix.touchapp.view.activity.PostRecordingActivity;
import com.dalverix.touchapp.view.activity.YoutubeVideoPlayActivity;
import com.dalverix.touchapp.view.fragment.AnnouncementController;
import com.dalverix.touchapp.view.fragment.ClassStoryFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Camera, gallery, YouTube, photo/video, voice, PDF and image viewers; push notifications. */
public class MediaJobsTest extends AppTest {

    /** The user has granted storage, camera and microphone on an earlier start. */
    @Before
    public void device() {
        // Runs before each test, so the app's runtime permission checks pass and no permission
        // prompt opens in place of the screens the tests expect.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
    }

    /**
     * The teacher takes a photo in the composer's camera tab, sends it to the post and publishes it. The
     * device has no DCIM/Camera folder yet.
     */
    @Test
    public void cameraPhotoIsPosted() {
        Activity main = Screens.login("teacher1", "Teach@123");
        ActivityController<CreateNewClassStoryActivity> composer = composer(main);
        ClassStoryBinding binding = binding(composer.get());
        // Bottom navigation item 1 is the camera tab. The pager needs an idle pass to show that
        // tab's page before findViewById can reach the capture button.
        binding.bottomNavigation.setCurrentItem(1);
        Screens.idle();
        View capture = binding.viewPager.findViewById(R.id.captureButton);
        // The first tap takes the picture and shows the preview image. The second tap, on the same
        // button, puts the picture into the post, which makes the composer's image view visible.
        capture.performClick();
        Screens.idle();
        assertEquals(View.VISIBLE, binding.viewPager.findViewById(R.id.previewImage).getVisibility());
        capture.performClick();
        Screens.idle();
        assertEquals(View.VISIBLE, binding.image.getVisibility());

        // publish returns the feed shown after publishing, and firstStory reads item 0 of that
        // feed's adapter to check the media type it holds.
        Activity feed = publish(composer.get());
        assertEquals("Photo", firstStory(feed).getMediaStoryDetail().getMediaStoryType());
    }

    /** Video: recording in CaptureVideoActivity, its preview's send puts the video into the composer. */
    @Test
    public void cameraVideoReachesComposer() {
        Activity main = Screens.login("teacher1", "Teach@123");
        ActivityController<CreateNewClassStoryActivity> composer = composer(main);
        ClassStoryBinding binding = binding(composer.get());
        binding.bottomNavigation.setCurrentItem(1);
        Screens.idle();
        binding.viewPager.findViewById(R.id.videoButton).performClick();
        // Pausing and stopping the composer plays the part of it going into the background while
        // the camera screen is in front. The later start().resume() replays its return, after
        // which the video player view is expected to show.
        composer.pause().stop();
        Activity camera = Screens.next(composer.get());
        assertTrue(camera instanceof CaptureVideoActivity);
        camera.findViewById(R.id.captureButton).performClick();
        // Moves the scheduler clock forward two seconds, so that stopping with the second tap ends
        // a recording with some length.
        Screens.advance(2000);
        camera.findViewById(R.id.captureButton).performClick();
        Screens.idle();
        // The camera starts its preview for a result. The preview's result is handed back to the
        // camera with receiveResult, as the system would do, and the camera then finishes.
        Intent previewIntent = shadowOf(camera).getNextStartedActivityForResult().intent;
        Activity preview = Screens.start(previewIntent);
        preview.findViewById(R.id.sendmedia).performClick();
        assertTrue(preview.isFinishing());
        shadowOf(camera).receiveResult(previewIntent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertTrue(camera.isFinishing());

        composer.start().resume();
        Screens.idle();
        assertEquals(View.VISIBLE, binding.playerView.getVisibility());
        assertEquals(View.GONE, binding.image.getVisibility());
    }

    /**
     * The gallery tab lists the device's pictures; one opens full screen, and its send button puts
     * it into the post. A file of another kind is refused.
     */
    @Test
    public void galleryPictureReachesComposer() throws IOException {
        File photo = file(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "trip.jpg", jpeg());
        File note = file(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "notes.txt", new byte[10]);
        // Fake media-store rows. Both rows claim media_type 1, but the second has a text mime type
        // and points at a text file, which is the case the gallery must refuse.
        MatrixCursor media = new MatrixCursor(new String[]{"_id", "_data", "date_added", "media_type", "mime_type", "title"});
        media.addRow(new Object[]{1L, photo.getPath(), 2L, 1, "image/jpeg", "trip"});
        media.addRow(new Object[]{2L, note.getPath(), 1L, 1, "text/plain", "notes"});
        // Registered under the "media" authority, so every media query the app makes returns this
        // cursor, whatever its uri, projection or selection.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return media;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });

        Activity main = Screens.login("teacher1", "Teach@123");
        ActivityController<CreateNewClassStoryActivity> composer = composer(main);
        ClassStoryBinding binding = binding(composer.get());
        binding.bottomNavigation.setCurrentItem(2);
        Screens.idle();
        // The tag "android:switcher:<pager id>:<position>" is the name FragmentPagerAdapter gives
        // its pages. Position 1 holds the gallery grid here, even though bottom navigation item 2
        // was selected.
        RecyclerView grid = composer.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":1").getView().findViewById(R.id.recyclerView);
        // Both cursor rows are listed, the text file included; it is refused only when tapped.
        assertEquals(2, grid.getAdapter().getItemCount());
        // Child 1 is the text file's row, so tapping it gives the format error toast instead of
        // opening a screen.
        grid.getChildAt(1).findViewById(R.id.imageView).performClick();
        assertEquals(composer.get().getString(R.string.error_image_and_video_format), ShadowToast.getTextOfLatestToast());

        grid.getChildAt(0).findViewById(R.id.imageView).performClick();
        // The composer is stopped while the full-image screen is in front, as in the camera video
        // test, so that resuming it later shows the chosen picture.
        composer.pause().stop();
        Activity full = Screens.next(composer.get());
        assertTrue(full instanceof FullImageActivity);
        View send = full.findViewById(R.id.sendButton);
        // The send button becomes visible only after the picture has loaded, so the test waits for
        // it before tapping.
        Screens.waitFor(() -> send.getVisibility() == View.VISIBLE);
        assertNotNull(((ImageView) full.findViewById(R.id.photoView)).getDrawable());
        send.performClick();
        assertTrue(full.isFinishing());

        composer.start().resume();
        Screens.idle();
        assertEquals(View.VISIBLE, binding.image.getVisibility());
        Activity feed = publish(composer.get());
        assertEquals("Photo", firstStory(feed).getMediaStoryDetail().getMediaStoryType());
    }

    /** A YouTube link typed in the composer's YouTube tab is previewed; a link without a video id is refused. */
    @Test
    public void youTubeLinkPreview() {
        Activity main = Screens.login("teacher1", "Teach@123");
        ActivityController<CreateNewClassStoryActivity> composer = composer(main);
        ClassStoryBinding binding = binding(composer.get());
        binding.bottomNavigation.setCurrentItem(3);
        Screens.idle();
        EditText link = binding.viewPager.findViewById(R.id.edtYouTubeLink);
        // This link carries no video id, so the add button is expected to give the invalid-url
        // toast.
        link.setText("https://example.com/clip");
        binding.viewPager.findViewById(R.id.addButton).performClick();
        Screens.idle();
        assertEquals(composer.get().getString(R.string.error_url_not_valid), ShadowToast.getTextOfLatestToast());

        link.setText("https://youtu.be/dQw4w9WgXcQ");
        binding.viewPager.findViewById(R.id.addButton).performClick();
        Screens.idle();
        // The preview shows a play sign followed by the id taken from the link.
        assertTrue(Screens.visibleTexts(composer.get()).contains("\u25B6 dQw4w9WgXcQ"));
    }

    /** A YouTube post in the feed opens the full-screen player on its video; a blank link only warns. */
    @Test
    public void watchYouTubePost() throws Exception {
        Activity main = Screens.login("teacher1", "Teach@123");
        // The post is created straight on the backend before the feed is opened, so it appears as
        // the feed's first row.
        story("Youtube", null, "https://www.youtube.com/watch?v=M7lc1UVf-VE");
        // "playButton" is the name of a public field on the row's data binding; openFirst reads
        // that field by reflection and taps the view it holds.
        Activity player = openFirst(main, "playButton");
        assertTrue(player instanceof YoutubeVideoPlayActivity);
        Screens.idle();
        assertTrue(Screens.visibleTexts(player).contains("\u25B6 M7lc1UVf-VE"));

        // Started directly with an empty VIDEO_URL extra, which is the blank-link case.
        Activity blank = Screens.start(new Intent(RuntimeEnvironment.getApplication(), YoutubeVideoPlayActivity.class)
                .putExtra("VIDEO_URL", ""));
        assertEquals(blank.getString(R.string.error_youtube_url), ShadowToast.getTextOfLatestToast());
    }

    /** A photo post opens full screen with the picture the server holds; a video post opens its player. */
    @Test
    public void photoAndVideoPostFullScreen() throws Exception {
        Activity main = Screens.login("teacher1", "Teach@123");
        // upload returns the server path, and story sends that path as attachmentUrl.
        story("Photo", upload("class.jpg", jpeg()), null);
        Activity photo = openFirst(main, "storyImage");
        assertTrue(photo instanceof ClassStoryDetailActivity);
        ImageView image = photo.findViewById(R.id.photoView);
        Screens.waitFor(() -> image.getDrawable() != null && image.getVisibility() == View.VISIBLE);

        // The video post reuses JPEG bytes as its file; only the player view's visibility is
        // checked, not what it plays.
        story("Video", upload("sports.mp4", jpeg()), null);
        Activity video = openFirst(main, "playButton");
        assertTrue(video instanceof ClassStoryDetailActivity);
        assertEquals(View.VISIBLE, video.findViewById(R.id.player_view).getVisibility());
    }

    /** A voice post is downloaded from the server and played; going back reports where playback stood. */
    @Test
    public void playVoicePost() throws Exception {
        Activity main = Screens.login("teacher1", "Teach@123");
        // 4096 bytes, all set to 7. After playback starts, the downloaded file must equal these
        // bytes.
        byte[] sound = new byte[4096];
        Arrays.fill(sound, (byte) 7);
        String rel = upload("assembly.m4a", sound);
        story("Voice", rel, null);
        // The app stores the download under the last path segment of the server path. For example,
        // "a/b/c.m4a" splits into a, b and c.m4a, giving Downloads/c.m4a.
        String[] parts = rel.split("/");
        File local = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), parts[parts.length - 1]);
        // Gives ShadowMediaPlayer a 6000 ms duration and no preparation delay for that local path,
        // so the player can prepare the downloaded file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local.getPath()), new ShadowMediaPlayer.MediaInfo(6000, 0));

        Activity voice = openFirst(main, "playButton");
        assertTrue(voice instanceof PostRecordingActivity);
        // The pause label appears once playback is running, which happens only after the download
        // has finished.
        Screens.waitFor(() -> Screens.visibleTexts(voice).contains(voice.getString(R.string.txt_sound_pause)));
        assertArrayEquals(sound, Files.readAllBytes(local.toPath()));
        voice.findViewById(R.id.imgBackRecording).performClick();
        assertTrue(voice.isFinishing());
    }

    /** PlugPDF refuses its licence, so a PDF opened read-only gives the app's error and closes. */
    @Test
    public void pdfRefusedByLicence() throws IOException {
        Screens.login("teacher1", "Teach@123");
        // A file holding just a PDF header and end marker; opening it is expected to fail at the
        // licence check.
        File pdf = file(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "rules.pdf",
                "%PDF-1.4\n%%EOF\n".getBytes());
        // FILE_EDITABLE false asks for the read-only viewer.
        Activity reader = Screens.start(new Intent(RuntimeEnvironment.getApplication(), OpenPdfFileActivity.class)
                .putExtra("DOWNLOAD_FILE", pdf.getPath()).putExtra("FILE_EDITABLE", false));
        assertEquals(reader.getString(R.string.toast_plug_pdf_error), ShadowToast.getTextOfLatestToast());
        assertTrue(reader.isFinishing());
    }

    /**
     * A data message for the parent's other account posts a notification; its tap opens the announcements
     * of that account. A message without a notification type posts nothing; a new token is kept for the next login.
     */
    @Test
    public void pushNotificationOpensModule() {
        Screens.login("parent1", "Parent@123");
        // The parent account switches between role detail ids 203 and 205. This picks whichever
        // one is not current; for example, when 203 is current, other is 205.
        int other = ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId() == 203 ? 205 : 203;
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // This message has no notificationType, so no notification is expected.
        push("title", "Holiday", "body", "School closed", "isFutureStory", "N");
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        // With a type and the other account's role id, exactly one notification is posted.
        push("title", "Holiday", "body", "School closed on Monday", "isFutureStory", "N", "notificationType", "ANNOUNCEMENT",
                "userRoleDetailId", String.valueOf(other));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Holiday", notification.extras.getString(Notification.EXTRA_TITLE));
        PendingIntent tap = notification.contentIntent;
        // The pending intent may hold a stack of intents. The last one is the screen the tap lands
        // on, so it is the one started here.
        Intent[] intents = shadowOf(tap).getSavedIntents();
        Activity main = Screens.start(intents[intents.length - 1]);
        assertTrue(main instanceof MainActivity);
        assertTrue(((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof AnnouncementController);
        // Opening the notification switches the signed-in account to the one the message named.
        Screens.waitFor(() -> ClassConnectApp.getEventState().getCurrentUser().getUserRoleDetailId() == other);

        // onNewToken stores the token in preferences under FCM_TOKEN, where the next login can
        // read it.
        new MyFirebaseMessagingService().onNewToken("device-token-42");
        assertEquals("device-token-42", ClassConnectApp.getPrefString("FCM_TOKEN", ""));
    }

    /** Starts the messaging service with a data message, as the messaging host does. */
    private static void push(String... keyValues) {
        // keyValues is read in key, value pairs. With an odd count, keyValues[i + 1] throws
        // ArrayIndexOutOfBoundsException.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFirebaseMessagingService.class);
        for (int i = 0; i < keyValues.length; i += 2) {
            intent.putExtra(keyValues[i], keyValues[i + 1]);
        }
        // startCommand passes flags 0 and start id 1 with the data-message intent. The following
        // idle pass lets the service finish its work, such as posting the notification.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        Screens.idle();
    }

    /** Opens the post composer from the Post feed's button; built here so the test can stop and resume it. */
    private static ActivityController<CreateNewClassStoryActivity> composer(Activity main) {
        Screens.drawer(main, R.id.drawer_item_nav_post);
        // The add button is shown only once the post feed is on screen, so the test waits for it
        // before tapping.
        Screens.waitFor(() -> main.findViewById(R.id.fabActionButton).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.fabActionButton).performClick();
        // The started intent is taken from the shadow and built with setup(), which runs create,
        // start and resume. Returning the controller lets tests drive the later lifecycle steps
        // themselves.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<CreateNewClassStoryActivity> controller =
                Robolectric.buildActivity(CreateNewClassStoryActivity.class, intent).setup();
        Screens.idle();
        return controller;
    }

    private static ClassStoryBinding binding(Activity composer) {
        // findBinding looks up the data binding of the composer layout that contains card_view.
        return DataBindingUtil.findBinding(composer.findViewById(R.id.card_view));
    }

    /** Sends the composed post, picks the first group and publishes; returns the feed shown then. */
    private static Activity publish(Activity composer) {
        // The send menu opens the group picker. Tapping the first child of the first row selects
        // that group before publishing.
        shadowOf(composer).clickMenuItem(R.id.send_menu);
        Activity groups = Screens.waitForNext(composer);
        RecyclerView list = groups.findViewById(R.id.as_recyclerview);
        Screens.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        groups.findViewById(R.id.btnPublish).performClick();
        Activity feed = Screens.waitForNext(groups);
        // feedList returns null until the content frame holds the post fragment, so the wait
        // retries instead of failing.
        Screens.waitFor(() -> feedList(feed) != null && feedList(feed).getAdapter() != null
                && feedList(feed).getAdapter().getItemCount() > 0);
        return feed;
    }

    private static RecyclerView feedList(Activity feed) {
        Fragment fragment = ((AppCompatActivity) feed).getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Any other fragment in the content frame gives null, which callers treat as "not ready
        // yet".
        return fragment instanceof ClassStoryFragment ? ((ClassStoryFragment) fragment).getBinding().recyclerView : null;
    }

    private static com.dalverix.touchapp.model.entity.classStory.ClassStory firstStory(Activity feed) {
        // Expects the feed's adapter to be a ClassStoryAdapter; any other adapter fails the cast.
        return ((com.dalverix.touchapp.adapter.ClassStoryAdapter) feedList(feed).getAdapter()).getStories().get(0);
    }

    /** Opens the Post feed and taps the newest post's media, as the user does; returns the screen it opens. */
    private static Activity openFirst(Activity main, String viewName) throws ReflectiveOperationException {
        Screens.drawer(main, R.id.drawer_item_nav_post);
        Screens.waitFor(() -> feedList(main) != null && feedList(main).getChildCount() > 0);
        RecyclerView list = feedList(main);
        // The binding of adapter position 0 is used, so viewName must name a public field of that
        // row binding. A wrong name throws NoSuchFieldException.
        Object row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        ((View) row.getClass().getField(viewName).get(row)).performClick();
        return Screens.next(main);
    }


    /** Publishes a media post of this type to the first group, as the composer's publish does. */
    private static void story(String type, String file, String youTubeUrl) throws Exception {
        // The same fields the composer's publish sends, with a fixed group and academic year.
        JSONObject body = new JSONObject().put("mediaStoryType", type).put("description", type + " post")
                .put("groupList", new org.json.JSONArray().put(new JSONObject().put("groupId", 301)))
                .put("allowComments", 1).put("currentAcademicYearId", 11);
        if (file != null) {
            body.put("attachmentUrl", file);
        }
        // For YouTube posts, attachmentUrl is set to the link. If a file was also given, the link
        // replaces it, because put overwrites the key.
        if (youTubeUrl != null) {
            body.put("youTubeUrl", youTubeUrl).put("attachmentUrl", youTubeUrl);
        }
        call("createMediaStory", okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), body.toString()));
    }

    /** Uploads a file as the composer's upload does; returns its path on the server. */
    private static String upload(String name, byte[] bytes) throws Exception {
        // A multipart form with one "file" part carrying the raw bytes under the given name.
        okhttp3.RequestBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("file", name, okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/octet-stream"), bytes))
                .build();
        // The server path is read from imageURL, whatever kind of file was sent.
        return new JSONObject(call("mediaUpload", body)).getString("imageURL");
    }

    /** Calls the backend replacement as the signed-in user, the way the app's network layer does. */
    private static String call(String path, okhttp3.RequestBody body) throws IOException {
        User me = ClassConnectApp.getEventState().getCurrentUser();
        // The base-url property is joined directly to "app/", so it must end with a slash. The
        // headers come from the current user, so a test must log in before calling this.
        okhttp3.Request request = new okhttp3.Request.Builder().url(System.getProperty("touchapp.baseUrl") + "app/" + path)
                .addHeader("AUTH-TOKEN", me.getAuthenticationToken())
                .addHeader("USER-INFO", String.valueOf(me.getUserDetailId()))
                .addHeader("URDID", String.valueOf(me.getUserRoleDetailId()))
                .post(body).build();
        // try-with-resources closes the response once its body has been read.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            String answer = response.body().string();
            // Any answer without status 200 fails the test, with the whole answer as the failure
            // message.
            assertTrue(answer, answer.contains("\"status\":200"));
            return answer;
        }
    }

    private static byte[] jpeg() {
        // A 40 by 30 solid blue bitmap compressed as JPEG at quality 90, which gives real image
        // bytes that decoders can load.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.BLUE);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static File file(File dir, String name, byte[] bytes) throws IOException {
        // Creates the folder if it is missing, for example the camera or downloads folder on a
        // fresh device.
        dir.mkdirs();
        File file = new File(dir, name);
        // An existing file with the same name is overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }
}
