/*
 * Posts and clears the app's system notifications through one lazily created shared instance,
 * always using the application context. Chat messages get one notification per group, and a
 * message notification opens the chat at that message. Version-update progress and the later
 * install prompt share one tagged slot and one reused builder, so each post replaces the one
 * before. Call notifications are only built and returned to the caller, not posted. Each
 * PendingIntent and notify call is mirrored to VdsAgent with the same arguments.
 */
package ai.ralnerel.eachchat.android.base.utils;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import ai.ralnerel.eachchat.android.base.log.LogUtil;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.chat.home.ChatActivity;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.io.File;

/**
 * message notification helper
 */

public class NotificationUtils {
    /**
     * Shared by showVersionUpdate and sendInstallNotification and kept between calls, so settings
     * such as the content intent from an install notification stay on later builds.
     */
    private NotificationCompat.Builder updateBuilder;

    private NotificationUtils() {

    }

    /**
     * The holder class is only initialised on first access, so the instance is created lazily, and
     * JVM class initialisation makes that creation happen once.
     */
    public static NotificationUtils getInstance() {
        return NotificationHolder.notification;
    }

    private static class NotificationHolder {
        private static NotificationUtils notification = new NotificationUtils();
    }


    /**
     * Returns without posting when the group is null, muted, or equal to UserCache's current group
     * id. It also returns when the message is null, was sent by the current user, or the group has
     * no name.
     */
    @SuppressLint("NewApi")
    public void showMessageNotification(Group group, Message message) {
        if (group == null) {
            return;
        }
        if (group.isDisturb()) {
            return;
        }
        if (TextUtils.equals(UserCache.getCurrentGroupId(), group.getGroupId())) {
            return;
        }
        if (message == null || TextUtils.equals(message.getFromId(), UserCache.getUserId())) {
            return;
        }

        if (TextUtils.isEmpty(group.getGroupName())) {
            return;
        }
        Context context = YQLApplication.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on, and re-creating channel "1" with the same id on
        // every call leaves the existing channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("1", context.getString(R.string.title_new_message_notification), NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "1").setDefaults(Notification.DEFAULT_ALL);

        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("key_group_id", group.getGroupId());
        intent.putExtra("key_group_name", group.getGroupName());
        // The sequence id lets ChatActivity scroll to this message when the notification is
        // tapped.
        intent.putExtra("key_target_msg_id", message.getSequenceId());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code and the notification id are both the group id hash, for example 96354
        // for "abc". A newer message in the same group therefore replaces that group's
        // notification, and FLAG_UPDATE_CURRENT rewrites the extras on the existing PendingIntent.
        int requestCode = group.getGroupId().hashCode();
        VdsAgent.onPendingIntentGetActivityShortBefore(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        VdsAgent.onPendingIntentGetActivityShortAfter(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT, pendingIntent);
        // This setDefaults replaces the DEFAULT_ALL set on the builder above with sound and
        // vibration only.
        builder.setSmallIcon(ai.ralnerel.eachchat.android.base.R.mipmap.ic_launcher_no_mask)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setWhen(message.timestamp)
                .setContentTitle(group.getGroupName())
                .setContentIntent(pendingIntent)
                .setContentText(message.getDisplayContent())
                .setVibrate(new long[]{1000, 1000, 1000})
                .setAutoCancel(true);
        LogUtil.d("notification id", group.getGroupId().hashCode() + "");
        int notificationId = group.getGroupId().hashCode();
        Notification notification = builder.build();
        manager.notify(notificationId, notification);
        VdsAgent.onNotify(manager, notificationId, notification);
    }

    /**
     * Pass the group id hash to remove one group's message notification. This untagged cancel does
     * not match the version-update notification, which is posted with a tag.
     */
    public void clearNotificationById(int notificationId) {
        Context context = YQLApplication.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notificationId);
    }

    public void clearAllNotifications() {
        Context context = YQLApplication.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }


    /**
     * Only called behind an SDK_INT check, since NotificationChannel needs Android O.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        Context context = YQLApplication.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel("version_update", context.getString(R.string.version_update), NotificationManager.IMPORTANCE_HIGH);
        manager.createNotificationChannel(notificationChannel);
    }

    /**
     * With isProgess true, the notification is ongoing and alerts only once, so repeated progress
     * updates do not sound again. With isProgess false, it is dismissed when tapped. Either way it
     * overwrites the notification tagged "version_update" with id 1.
     */
    @SuppressLint("NewApi")
    public void showVersionUpdate(String title, String content, boolean isProgess, int progress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        Context context = YQLApplication.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        initUpdateBuilder(title, content, isProgess, progress, context);
        Notification notification = updateBuilder.build();
        if (!isProgess)
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        else
            notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
        manager.notify("version_update", 1, notification);
        VdsAgent.onNotify(manager, "version_update", 1, notification);
    }

    /**
     * Creates the shared builder on first use and then only updates its fields. The progress value
     * is out of a maximum of 100 and determinate, so 45 shows the bar 45% full.
     */
    private void initUpdateBuilder(String title, String content, boolean isProgess, int progress, Context context) {
        if (updateBuilder == null) {
            updateBuilder = new NotificationCompat.Builder(context, "version_update")
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(ai.ralnerel.eachchat.android.base.R.mipmap.ic_launcher_no_mask)
                    .setProgress(100, progress, false)
                    .setOngoing(isProgess)
                    .setAutoCancel(!isProgess);
        } else {
            updateBuilder
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(ai.ralnerel.eachchat.android.base.R.mipmap.ic_launcher_no_mask)
                    .setProgress(100, progress, false)
                    .setOngoing(isProgess)
                    .setAutoCancel(!isProgess);
        }
    }

    /**
     * Reuses the update slot, so the finished-download prompt replaces the progress notification.
     * Progress is fixed at 100 and tapping the notification opens the installer for the given
     * file.
     */
    @SuppressLint("NewApi")
    public void sendInstallNotification(String title, String content, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        Context context = YQLApplication.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match the FileProvider declared in the app manifest, or
            // getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(context, "ai.ralnerel.eachchat", file);
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        VdsAgent.onPendingIntentGetActivityShortBefore(context, 1000, installIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent updatePendingIntent = PendingIntent.getActivity(context, 1000, installIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        VdsAgent.onPendingIntentGetActivityShortAfter(context, 1000, installIntent, PendingIntent.FLAG_UPDATE_CURRENT, updatePendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        initUpdateBuilder(title, content, false, 100, context);
        updateBuilder.setContentIntent(updatePendingIntent);
        Notification notification = updateBuilder.build();
        notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
        manager.notify("version_update", 1, notification);
        VdsAgent.onNotify(manager, "version_update", 1, notification);
    }

    /**
     * Builds a call notification on channel "2" without posting it and returns it to the caller. A
     * callType of exactly "video" opens the video call activity; any other value, null included,
     * opens the voice call activity.
     */
    public Notification getVoiceVideoOnCallMessages(String callType, String title, String content) {
        Context context = YQLApplication.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("2", context.getString(R.string.title_new_message_notification), NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "2").setDefaults(Notification.DEFAULT_ALL);
        Intent intent = new Intent();
        if (TextUtils.equals("video", callType)) {
            intent.setClassName(context, "ai.ralnerel.yql.android.voicevideocall.VideoCallActivity");
        } else {
            intent.setClassName(context, "ai.ralnerel.yql.android.voicevideocall.VoiceCallActivity");
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        VdsAgent.onPendingIntentGetActivityShortBefore(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        VdsAgent.onPendingIntentGetActivityShortAfter(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT, pendingIntent);
        builder.setSmallIcon(ai.ralnerel.eachchat.android.base.R.mipmap.ic_launcher_no_mask)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setContentText(content)
                .setVibrate(new long[]{1000, 1000, 1000})
                .setAutoCancel(false);
        return builder.build();
    }
}
