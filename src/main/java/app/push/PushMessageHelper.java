package app.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.resources.AppGlobals;
import app.core.DrawableIds;
import app.binding.StringIds;

/**
 * Push glue between the app's foreground state and its notifications (AppForegroundObserver calls it when the
 * app comes back or goes to the background).
 */
public final class PushMessageHelper {

    private static volatile boolean appActive;

    private PushMessageHelper() {
    }

    /** Back in front: the user sees the rooms themselves, so the pushed notifications are taken down. */
    public static void onAppActive() {
        appActive = true;
        Context context = AppGlobals.getAppContext();
        if (context != null) {
            NotificationManagerCompat.from(context).cancelAll();
        }
    }

    /** In the background: new messages reach the user as push notifications again. */
    public static void onAppInactive() {
        appActive = false;
    }

    private static final String CHANNEL_ID = "push";
    private static final int NOTIFICATION_ID = 10012;

    /** The vendor's registration id for this device (null: none), kept for the push registration. */
    public static void saveToken(String token) {
        Context context = AppGlobals.getAppContext();
        if (context != null) {
            context.getSharedPreferences(CHANNEL_ID, Context.MODE_PRIVATE).edit().putString("token", token).apply();
        }
    }

    /** A pushed message arrived: while the app is in the background the user is told there are new messages. */
    public static void notifyMessage(Context context) {
        if (appActive) {
            return;
        }
        createChannel(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(DrawableIds.push)
                .setContentTitle(context.getString(StringIds.app_name))
                .setContentIntent(PendingIntent.getActivity(context, 0, launchIntent(context), PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }

    /** The launcher badge follows the app's posted notifications on the push channel. */
    public static void refreshBadge(Context context) {
        createChannel(context);
    }

    /** A pushed notification was tapped: the app comes to the front. */
    public static void handleClick(Context context) {
        context.startActivity(launchIntent(context));
    }

    public static void createChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, context.getString(StringIds.app_name), NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(true);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    private static Intent launchIntent(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
