/*
 * Vibrates with a pattern through the activity's vibrator service; when repeating, playback
 * restarts from pattern index 1, otherwise it plays once.
 */
package app.backup.prefs;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

public class VibratorUtils {
    public static Vibrator vibrator;

    public static void vibrate(Activity activity, long[] pattern, boolean isRepeat) {
        vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, isRepeat ? 1 : -1);
    }

}
