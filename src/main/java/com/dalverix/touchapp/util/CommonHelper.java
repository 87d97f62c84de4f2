package com.dalverix.touchapp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.InputFilter;
import android.text.format.DateUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.network.ApiError;
import com.dalverix.touchapp.network.RetrofitException;
import com.dalverix.touchapp.ClassConnectApp;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.BooleanCallback;
import com.dalverix.touchapp.callback.SnackbarCallback;
import com.dalverix.touchapp.callback.TabSelectionListener;
import com.dalverix.touchapp.model.entity.other.FileWithPath;
import com.dalverix.touchapp.model.entity.user.FeesConfigurations;
import com.dalverix.touchapp.model.entity.user.User;
import com.dalverix.touchapp.presenter.UserAuthPresenter;
import com.dalverix.touchapp.view.activity.AuthenticationActivity;
import com.dalverix.touchapp.view.custom.CustomToast;
import com.dalverix.touchapp.view.custom.ViewTooltip;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers shared by the screens: the stored user, error texts, dates, keyboard, images, files,
 * permissions and dialogs.
 */
public class CommonHelper {

    /** Preference that holds the signed-in user as JSON; its presence means someone is logged in. */
    private static final String CURRENT_USER_DETAILS = "CURRENT_USER_DETAILS";
    /** Authority of the FileProvider declared for the app. */
    private static final String FILE_PROVIDER_AUTHORITY = "com.dalverix.touchapp.provider";
    private static final Pattern YOUTUBE_ID = Pattern.compile(
            "(?:youtu\\.be/|[?&]v=|/embed/|/v/|/shorts/)([A-Za-z0-9_-]{11})");

    /* ---------- the signed-in user ---------- */

    public static void saveCurrentUser(User user) {
        ClassConnectApp.setString(CURRENT_USER_DETAILS, new Gson().toJson(user));
    }

    /**
     * The user stored by saveCurrentUser, or null when nobody is logged in.
     */
    public static User loadSavedUser() {
        String json = ClassConnectApp.getPrefString(CURRENT_USER_DETAILS, "");
        return StringUtils.isBlank(json) ? null : new Gson().fromJson(json, User.class);
    }

    /**
     * Role detail id whose data the screens show: a parent's child, otherwise the user's own.
     */
    public static int getCurrentRoleDetailId() {
        User user = ClassConnectApp.getEventState().getCurrentUser();
        return "PARENT_ROLE".equals(user.getUserRoleName()) ? user.getChildUserRoleDetailId() : user.getUserRoleDetailId();
    }

    public static int getCurrentDateTime() {
        return getCurrentRoleDetailId();
    }

    public static int getRequestParameter() {
        return getCurrentRoleDetailId();
    }

    /**
     * True when the organisation of the signed-in user takes fees online.
     */
    public static boolean isOnlinePaymentMode() {
        FeesConfigurations fees = ClassConnectApp.getEventState().getCurrentUser().getFeesConfigurations();
        return fees != null && "ONLINE".equalsIgnoreCase(fees.getFeesPaymentMode());
    }

    /**
     * Ends the session on the server, then forgets the stored user and opens the login screen on a
     * new task. The server's answer is not awaited for its content: whatever it says, the user is
     * logged out here.
     */
    public static void logout(final Context context) {
        new UserAuthPresenter(context).logout(response -> {
            ClassConnectApp.removePref(CURRENT_USER_DETAILS);
            ClassConnectApp.getEventState().setCurrentUser(null);
            Intent intent = new Intent(context, AuthenticationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        });
    }

    /* ---------- texts ---------- */

    /**
     * The string resource named name (error codes such as ERR431 are resource names); text that
     * names no resource is returned as it is.
     */
    public static String getStringByName(Context context, String name) {
        if (StringUtils.isBlank(name)) {
            return name;
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? name : context.getString(id);
    }

    public static String getErrorMessage(Context context, String errorCode) {
        return getStringByName(context, errorCode);
    }

    /**
     * A numeric code is the number of an ERRnnn code.
     */
    public static String getErrorMessage(Context context, int code) {
        return getErrorMessage(context, "ERR" + code);
    }

    /**
     * The error code in the response's body names the message; without a readable body, the status
     * code stands for the error.
     */
    public static String getErrorMessage(Context context, okhttp3.Response response) {
        try {
            ApiError error = RetrofitException.parseErrorBody(response.peekBody(Long.MAX_VALUE).string(), response.code());
            if (error != null && !StringUtils.isBlank(error.getErrorCode())) {
                return getErrorMessage(context, error.getErrorCode());
            }
        } catch (IOException | IllegalStateException e) {
            Crashlytics.logException(e);
        }
        return getErrorMessage(context, response.code());
    }

    public static String getLikesText(int count) {
        return count + " Likes";
    }

    public static String getLikeCountText(int count) {
        return getLikesText(count);
    }

    public static String formatLikeCount(int count) {
        return getLikesText(count);
    }

    public static String getCommentsText(int count) {
        return count + " Comments";
    }

    public static String getCommentCountText(int count) {
        return getCommentsText(count);
    }

    public static String formatCommentCount(int count) {
        return getCommentsText(count);
    }

    public static String getAwardsText(int count, Context context) {
        return count + " Awards";
    }

    public static String getSkillsText(int count, Context context) {
        return count + " Skills";
    }

    /**
     * The 11-character video id of a YouTube link, or null when the link carries none.
     */
    public static String getYoutubeVideoId(String url) {
        Matcher matcher = YOUTUBE_ID.matcher(url == null ? "" : url);
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * Extension of a file name without the dot, or "" when it has none.
     */
    public static String getFileExtension(String path) {
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1);
    }

    /* ---------- dates ---------- */

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * As formatDate; a missing date gives "".
     */
    public static String formatDateBoxed(Long millis, String pattern) {
        return millis == null ? "" : formatDate(millis, pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /**
     * Millis of date in pattern; text that does not match the pattern gives 0.
     */
    public static long parseDateToMillis(String date, String pattern) {
        Long millis = parseDateToMillisOrNull(date, pattern);
        return millis == null ? 0L : millis;
    }

    public static Long parseDateToMillisOrNull(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * True when second is later than first, both read with pattern.
     */
    public static boolean isDateAfter(String first, String second, String pattern) {
        return parseDateToMillis(second, pattern) > parseDateToMillis(first, pattern);
    }

    /**
     * Whole hours from start to end, both in the schedule format "dd-MM-yyyy hh:mm aaa".
     */
    public static long getHoursBetween(String start, String end) {
        String pattern = "dd-MM-yyyy hh:mm aaa";
        return (parseDateToMillis(end, pattern) - parseDateToMillis(start, pattern)) / DateUtils.HOUR_IN_MILLIS;
    }

    /**
     * How long ago time was, e.g. "5 minutes ago".
     */
    public static String getTimeAgo(Context context, long time) {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /* ---------- views ---------- */

    public static void showToast(Context context, String message, int duration) {
        CustomToast.show(context, message, duration);
    }

    public static void hideKeyboard(View view, Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void focusView(EditText editText) {
        editText.requestFocus();
    }

    /**
     * Rejects typed emoji and other pictographs.
     */
    public static InputFilter getEmojiFilter(Context context) {
        return (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        };
    }

    public static InputFilter getInputFilter(Context context) {
        return getEmojiFilter(context);
    }

    /**
     * Shows text in a small popup above (TOP) or below the view.
     */
    public static void showTooltip(View view, String text, ViewTooltip.Position position) {
        TextView textView = new TextView(view.getContext());
        textView.setText(text);
        textView.setPadding(16, 8, 16, 8);
        textView.setBackgroundColor(0xDD000000);
        textView.setTextColor(0xFFFFFFFF);
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        PopupWindow popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(true);
        int yOffset = position == ViewTooltip.Position.TOP ? -(view.getHeight() + textView.getMeasuredHeight()) : 0;
        popup.showAsDropDown(view, 0, yOffset);
        textView.setOnClickListener(v -> popup.dismiss());
    }

    /**
     * Snackbar on view; when callback is given, its dismissal is reported with eventFlag and the
     * dismiss event.
     */
    public static void showSnackbar(Context context, View view, String message, int duration, final int eventFlag,
                                    final SnackbarCallback callback) {
        Snackbar snackbar = Snackbar.make(view, message, duration);
        if (callback != null) {
            snackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar bar, int event) {
                    callback.onSnackbarEvent(bar, eventFlag, event);
                }
            });
        }
        snackbar.show();
    }

    public static void showMessage(Context context, View view, String message, int duration, int eventFlag,
                                   SnackbarCallback callback) {
        showSnackbar(context, view, message, duration, eventFlag, callback);
    }

    /**
     * Dialog whose first button reports action through onDialogConfirmed and second through
     * onDialogDeclined; either closes it. A null title or negative text leaves that part out.
     */
    public static void showAlertDialog(Context context, String title, String message, String positiveText,
                                       String negativeText, boolean cancelable, final TabSelectionListener listener,
                                       final int action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, (dialog, which) -> listener.onDialogConfirmed(action));
        if (!StringUtils.isBlank(title)) {
            builder.setTitle(title);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, (dialog, which) -> listener.onDialogDeclined(action));
        }
        builder.show();
    }

    public static void showConfirmDialog(Context context, String title, String message, String positiveText,
                                         String negativeText, boolean cancelable, TabSelectionListener listener, int action) {
        showAlertDialog(context, title, message, positiveText, negativeText, cancelable, listener, action);
    }

    public static void showConfirmationDialog(Context context, String title, String message, String positiveText,
                                              String negativeText, boolean cancelable, TabSelectionListener listener, int action) {
        showAlertDialog(context, title, message, positiveText, negativeText, cancelable, listener, action);
    }

    public static void showPermissionDialog(Context context, String title, String message, String positiveText,
                                            String negativeText, boolean cancelable, TabSelectionListener listener, int action) {
        showAlertDialog(context, title, message, positiveText, negativeText, cancelable, listener, action);
    }

    /**
     * Adds the status bar height to the view's top margin, for layouts drawn under the status bar.
     */
    public static void adjustToolbarMargin(Activity activity, View view) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0 && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin += activity.getResources().getDimensionPixelSize(id);
            view.setLayoutParams(params);
        }
    }

    /**
     * Sets a vector drawable tinted by the given theme style.
     */
    public static void setVectorDrawable(Activity activity, ImageView imageView, int themeStyle, int drawableId) {
        ContextThemeWrapper themed = new ContextThemeWrapper(activity, themeStyle);
        imageView.setImageDrawable(VectorDrawableCompat.create(activity.getResources(), drawableId, themed.getTheme()));
    }

    /**
     * Reports the screen shown to analytics, named after the activity class.
     */
    public static void setCurrentScreen2(Activity activity) {
        ClassConnectApp.getAnalytics().setCurrentScreen(activity, activity.getClass().getSimpleName(), null);
    }

    /* ---------- images ---------- */

    public static void loadImage(Context context, String url, Drawable placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Loads the image cropped to a circle.
     */
    public static void loadRoundedImage(Context context, String url, Drawable placeholder, final ImageView imageView) {
        Glide.with(context).load(url).asBitmap().centerCrop().placeholder(placeholder).error(placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                        rounded.setCircular(true);
                        imageView.setImageDrawable(rounded);
                    }
                });
    }

    /**
     * Shows progress (when given) until the image has loaded or failed.
     */
    public static void loadImageWithProgress(Context context, String url, Drawable placeholder, ImageView imageView,
                                             final View progress) {
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                        return false;
                    }
                }).into(imageView);
    }

    public static void loadImageWithTransform(Context context, Transformation<Bitmap> transformation, String url,
                                              Drawable placeholder, ImageView imageView) {
        Glide.with(context).load(url).bitmapTransform(transformation).placeholder(placeholder).error(placeholder)
                .into(imageView);
    }

    /**
     * Loads the image as the view's background, through transformation when one is given; the
     * placeholder stands until it arrives and when it fails.
     */
    public static void loadBackgroundImage(Context context, String url, final Drawable placeholder, final View view,
                                           Transformation<Bitmap> transformation) {
        view.setBackground(placeholder);
        com.bumptech.glide.BitmapRequestBuilder<String, Bitmap> request = Glide.with(context).load(url).asBitmap();
        if (transformation != null) {
            request = request.transform(transformation);
        }
        request.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                view.setBackground(new BitmapDrawable(view.getResources(), resource));
            }
        });
    }

    /* ---------- files ---------- */

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * A new empty JPEG file in the given public directory (e.g. DCIM), for a camera to write into.
     * Its path is given as a file: Uri string.
     */
    public static FileWithPath createImageFile(String directoryType) throws IOException {
        File directory = Environment.getExternalStoragePublicDirectory(directoryType);
        directory.mkdirs();
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_";
        File file = File.createTempFile(name, ".jpg", directory);
        return getFileWithPath("file:" + file.getAbsolutePath(), file);
    }

    public static FileWithPath getFileWithPath(String path, File file) {
        return new FileWithPath(file, path, Uri.fromFile(file));
    }

    /**
     * Writes a scaled-down (at most 1024 px), upright JPEG copy of the picture at sourcePath into
     * a new DCIM file. Returns null when file does not exist or the copy comes out empty; an
     * IOException goes to the caller, which keeps the original then.
     */
    public static FileWithPath compressImage(String sourcePath, File file) throws IOException {
        if (!file.exists()) {
            return null;
        }
        FileWithPath compressed = createImageFile(Environment.DIRECTORY_DCIM);
        ImageUtils.compressImageToFile(sourcePath, compressed.getFile().getAbsolutePath(), 1024, 1024, 80);
        return compressed.getFile().length() > 0 ? compressed : null;
    }

    /**
     * Lets the media store (and so the gallery) know about the file.
     */
    public static void scanMediaFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    private static Intent viewFileIntent(Context context, File file) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(file.getName()).toLowerCase(Locale.US));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file), type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Opens the downloaded file at path in a viewer app when open is set.
     */
    public static void openFile(Context context, String path, boolean open) {
        if (open) {
            try {
                context.startActivity(viewFileIntent(context, new File(path)));
            } catch (ActivityNotFoundException e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Makes the downloaded file known to the media store and posts a notification that opens it.
     */
    public static void notifyFileDownloaded(Context context, String path) {
        File file = new File(path);
        scanMediaFile(context, path);
        String channelId = context.getString(R.string.CHANNEL_ID);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent openIntent = PendingIntent.getActivity(context, 0, viewFileIntent(context, file),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher_notification)
                .setContentTitle(file.getName())
                .setContentText(file.getParent())
                .setAutoCancel(true)
                .setContentIntent(openIntent);
        manager.notify(path.hashCode(), builder.build());
    }

    /* ---------- permissions, settings, store ---------- */

    public static void requestPermissions(Context context, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }

    /**
     * True when any of the requested permissions was refused (or the request was cancelled).
     */
    public static boolean hasPermissionDenied(String[] permissions, int[] grantResults) {
        if (grantResults.length < permissions.length) {
            return true;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the system settings page of this app, where refused permissions can be granted.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * Opens the app's store page, in the store app when there is one, else in the browser.
     */
    public static void openPlayStore(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Tells callback whether the server's app version is newer than the installed one.
     */
    public static void checkAppVersion(Context context, BooleanCallback callback, int appVersionNo) {
        try {
            int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            callback.onResult(appVersionNo > installed);
        } catch (PackageManager.NameNotFoundException e) {
            Crashlytics.logException(e);
            callback.onResult(false);
        }
    }

    /**
     * Ends the app's process.
     */
    public static void exitApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
