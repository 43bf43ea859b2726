/*
 * Builds the ongoing notification a foreground call service shows during a voice or video call,
 * from one shared instance. buildCallNotification takes the app context from AppGlobals, makes
 * sure the call channel exists on Android 8 and later, then returns a low-importance notification
 * in the call category. The callType argument is accepted but the shown body does not read it.
 */
package app.messaging.client.android.core.util;

import ai.ralnerel.eachchat.R;
import app.resources.AppGlobals;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Builds the notification a call service keeps in the foreground while a voice or video call runs
 * (FloatVideoWindowService); callType is "audio" or "video".
 */
public class NotificationHelper {
    /**
     * One channel id serves every call. On Android 8 and later, creating a channel whose id
     * already exists updates only its name, so each call's title becomes the channel's
     * user-visible name.
     */
    private static final String CALL_CHANNEL = "voice_video_call";
    private static final NotificationHelper INSTANCE = new NotificationHelper();

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    public Notification buildCallNotification(String callType, String title, String text) {
        Context context = AppGlobals.getAppContext();
        // Notification channels exist only from API 26; on older releases the builder ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // IMPORTANCE_LOW posts without sound or a heads-up popup.
            manager.createNotificationChannel(new NotificationChannel(CALL_CHANNEL, title, NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(context, CALL_CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher_no_mask)
                .setContentTitle(title)
                .setContentText(text)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setOngoing(true)
                .build();
    }
}
