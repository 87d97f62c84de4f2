/*
 * Turns FCM data messages into system notifications and stores refreshed FCM tokens in the app's
 * preferences. onMessageReceived hands messages with data to handleMessage, which chooses a
 * picture notification when the data holds an "image" URL and a text notification otherwise. The
 * picture path loads the bitmap with Glide on the main thread and then posts the picture
 * notification, or the text one if loading fails. Both builders ask buildContentIntent for the tap
 * action and post nothing when it returns null. A shared counter supplies both the PendingIntent
 * request codes and the notification IDs.
 */
package com.dalverix.touchapp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.crashlytics.android.Crashlytics;
import com.dalverix.touchapp.model.entity.user.User;
import com.dalverix.touchapp.util.StringUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Seeded with the current time in seconds modulo Integer.MAX_VALUE, so a new process does not
     * start at the IDs of the last one; a clock reading of 1,000,000,000,000 ms gives a seed of
     * 1,000,000,000. Each posted notification takes two values, one for the intent request code
     * and one for the notification ID.
     */
    private static final AtomicInteger NEXT_ID =
            new AtomicInteger((int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE));

    @Override public void onMessageReceived(RemoteMessage message) {
        // Messages with no data payload, such as plain notification messages, are ignored.
        if (message.getData() != null &&
                message.getData().size() > 0) {
            handleMessage(message);
        }
    }

    @Override
    public void onNewToken(String token)
    {
        super.onNewToken(token);

        // Blank tokens are not stored, so any token saved earlier under "FCM_TOKEN" is kept.
        if (!StringUtils.isBlank(token)) { //this is for FCM
            ClassConnectApp.setString("FCM_TOKEN",token);
        }

    }

    private void handleMessage(RemoteMessage message) {

        try {
            // A blank "image" value falls through to the text notification; exceptions thrown
            // while choosing or building either path are caught below and logged to Crashlytics.
            if (message.getData() != null &&
                    !message.getData().isEmpty() &&
                    !StringUtils.isBlank(message.getData().get("image"))) {

                loadImageThenNotify(message);

            } else if (message.getData() != null &&
                    !message.getData().isEmpty()) {

                showTextNotification(message);

            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    private void showTextNotification(RemoteMessage message) {

        try {
            PendingIntent contentIntent = buildContentIntent(message);

            // A null intent comes from a failure in buildContentIntent, and in that case no
            // notification is posted.
            if (contentIntent != null) {

                Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // Both notification kinds use the same channel id; on Android O and later the
                // channel is created right before each post, and creating an existing channel
                // again does not change its importance.
                String CHANNEL_ID = getString(R.string.CHANNEL_ID);
                NotificationChannel channel = null;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CharSequence name = getString(R.string.app_name);
                    channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
                }

                // Title and body come from the "title" and "body" data keys; the body is shown as
                // the collapsed text and again in the expanded BigTextStyle view.
                NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(MyFirebaseMessagingService.this, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher_notification)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentTitle((CharSequence) message.getData().get("title"))
                        .setContentText((CharSequence) message.getData().get("body"))
                        .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText((CharSequence) message.getData().get("body")))
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                            R.mipmap.ic_launcher_notification))
                            .setAutoCancel(true)
                            .setSound(alarmSound)
                    .setContentIntent(contentIntent);

                NotificationManager notificationManager
                        = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

                    // Without a notification manager the method returns and nothing is posted.
                    if (notificationManager == null) {
                        return;
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        notificationManager.createNotificationChannel(channel);
                    }

                    // Each notification takes the next ID from a counter, so notifications posted
                    // within the same second do not replace one another.
                    notificationManager.notify(
                            NEXT_ID.incrementAndGet(),
                            notificationBuilder.build());

            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }

    private void showImageNotification(RemoteMessage message, Bitmap image) {

        try {
            // Uses the same tap intent and channel setup as the text notification; only the layout
            // differs.
            PendingIntent contentIntent = buildContentIntent(message);

            if (contentIntent != null) {

                Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                String CHANNEL_ID = getString(R.string.CHANNEL_ID);
                NotificationChannel channel = null;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CharSequence name = getString(R.string.app_name);
                    channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
                }

                // The loaded bitmap is the large icon in the collapsed view; unlike the text
                // notification, no content text is set here, and the body appears only as the
                // expanded summary.
                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(MyFirebaseMessagingService.this, CHANNEL_ID)
                                .setLargeIcon(image)
                        .setSmallIcon(R.mipmap.ic_launcher_notification)
                                .setContentTitle((CharSequence) message.getData().get("title"))
                                .setAutoCancel(true)
                        .setSound(alarmSound)
                        .setContentIntent(contentIntent);

                // In the expanded view the bitmap becomes the big picture and the large icon
                // switches to the launcher icon.
                NotificationCompat.BigPictureStyle bigPictureStyle =
                        new NotificationCompat.BigPictureStyle(mBuilder);

                bigPictureStyle.setBigContentTitle((CharSequence) message.getData().get("title"));
                bigPictureStyle.setSummaryText((CharSequence) message.getData().get("body"));
                bigPictureStyle.bigPicture(image);
                bigPictureStyle.bigLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                        R.mipmap.ic_launcher_notification));
                mBuilder.setStyle(bigPictureStyle);


                NotificationManager mNotificationManager
                        = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

                if (mNotificationManager == null) {
                    return;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mNotificationManager.createNotificationChannel(channel);
                }

                mNotificationManager.notify(
                        NEXT_ID.incrementAndGet(),
                        mBuilder.build());

            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    private PendingIntent buildContentIntent(RemoteMessage message) {

        try {

            // This request code comes from the same counter as the notification ID, so each
            // intent keeps its own extras under FLAG_UPDATE_CURRENT.
            int int_ID = NEXT_ID.incrementAndGet();

            // An isFutureStory value of "Y" in any letter case gives a PendingIntent around an
            // empty Intent, skipping the user and drawer setup below. A missing key makes get
            // return null, equalsIgnoreCase then throws, and the catch returns null, so no
            // notification is shown.
            if (message.getData().get("isFutureStory").equalsIgnoreCase("Y")) {
                return PendingIntent.getActivity(this, int_ID, new Intent(),
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {

                Intent launchIntent = null;
                // With no saved user details the tap targets the login action; otherwise the saved
                // JSON is parsed into a User and set as the current user at once, while the
                // notification is built rather than when it is tapped, before targeting the main
                // action.
                if (StringUtils.isBlank(ClassConnectApp.getPrefString("CURRENT_USER_DETAILS", ""))) {
                    launchIntent = new Intent("com.dalverix.touchapp.LoginActivity_Action");
                } else {

                    Gson gson = new Gson();
                    User user = gson.fromJson(
                                        ClassConnectApp.getPrefString("CURRENT_USER_DETAILS", ""),
                                        User.class);

                    ClassConnectApp.getEventState().setCurrentUser(user);

                    launchIntent = new Intent("com.dalverix.touchapp.MainActivity_Action");
                }

                Bundle bundle = new Bundle();
                // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of the
                // target, so the tap reuses that instance rather than stacking a new one on top.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // The role detail id from the data is handed on to the launched activity.
                bundle.putString("NOTIFICATION_USER_DETAIL_ID",
                        message.getData().get("userRoleDetailId"));
                // Maps the notification type to a drawer item id. An unlisted type leaves
                // DRAWER_ITEM unset, and a missing type makes the string switch throw
                // NullPointerException, which ends in a null intent.
                switch(message.getData().get("notificationType")) {
                    case "ANNOUNCEMENT":
                        bundle.putInt("DRAWER_ITEM",R.id.drawer_item_nav_Announcement);
                        break;
                    case "POLL":
                        bundle.putInt("DRAWER_ITEM",R.id.drawer_item_nav_Poll);
                        break;
                    case "POST":
                        bundle.putInt("DRAWER_ITEM",R.id.drawer_item_nav_ClassStory);
                        break;
                    case "PRACTICE TEST":
                        bundle.putInt("DRAWER_ITEM",R.id.drawer_item_nav_Quiz);
                        break;
                    case "HOMEWORK":
                        bundle.putInt("DRAWER_ITEM",R.id.drawer_item_nav_Assignment);
                        break;
                    case "ATTENDANCE":
                        bundle.putInt("DRAWER_ITEM",R.id.drawer_item_nav_Attendance);
                        break;
                    case "GROUP":
                        bundle.putInt("DRAWER_ITEM",R.id.drawer_item_nav_Group);
                        break;
                }

                launchIntent.putExtras(bundle);

                // The stack holds only the launch intent; FLAG_ONE_SHOT allows one use, and
                // FLAG_UPDATE_CURRENT replaces the extras of a pending intent with the same
                // request code.
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(MyFirebaseMessagingService.this);
                stackBuilder.addNextIntent(launchIntent);
                return stackBuilder.getPendingIntent(int_ID,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            }
        } catch (Exception ex){
            Crashlytics.logException(ex);
        }
        return null;
    }

    private void loadImageThenNotify(final RemoteMessage message) {

        // FCM delivers messages on a background thread, so the Glide request is posted to the main
        // looper, where Glide expects into() to be called.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {

                // Load the image as a bitmap at 512x256, then show the picture notification;
                // fall back to the text notification if loading fails
                Glide.with(MyFirebaseMessagingService.this)
                        .load(message.getData().get("image"))
                        .asBitmap()
                        .override(512, 256)
                        .into(new Target<Bitmap>() {
                            @Override
                            public void onLoadStarted(Drawable placeholder) {

                            }

                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                                // Runs on the main thread after the bitmap is decoded at the
                                // requested size, then builds and posts the picture notification
                                // there.
                                showImageNotification(message, resource);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                // A failed image load still produces a notification, using the
                                // text layout and the same data.
                                showTextNotification(message);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }

                            @Override
                            public void setRequest(com.bumptech.glide.request.Request request) {

                            }

                            // setRequest stores nothing and getRequest returns null, so this
                            // target keeps no reference to its Glide request.
                            @Override
                            public com.bumptech.glide.request.Request getRequest() {
                                return null;
                            }

                            @Override
                            public void getSize(SizeReadyCallback cb) {

                            }

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onStop() {

                            }

                            @Override
                            public void onDestroy() {

                            }
                        });
            }
        });
    }

}
