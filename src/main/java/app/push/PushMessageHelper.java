package app.push;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.resources.AppGlobals;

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
}
