// Stand-in for SettingsCompat of the ezy "assist" library (ezy.assist.compat), which no registry here serves:
// opens the system screen where the user lets this app draw over other apps (the app's details screen on
// systems older than Android 6, which have no overlay permission screen).
package ezy.assist.compat;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public final class SettingsCompat {

    private SettingsCompat() {
    }

    /** Returns false when no activity could open the screen. */
    public static boolean manageDrawOverlays(Context context) {
        String action = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? Settings.ACTION_MANAGE_OVERLAY_PERMISSION
                : Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        Intent intent = new Intent(action, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
