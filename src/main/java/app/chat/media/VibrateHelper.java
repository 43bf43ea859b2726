/*
 * Static helpers that fetch the system Vibrator from the given Context and then start a one-shot
 * vibration, start a patterned one, or cancel vibration.
 */
package app.chat.media;

import android.content.Context;
import android.os.Vibrator;

public class VibrateHelper {
    public static void vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds);
        }
    }

    public static void vibratePattern(Context context, long[] pattern, int repeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) {
            // repeat is the index in pattern to loop back to, or -1 to play the pattern once.
            // Nothing happens on a device without a vibrator.
            vibrator.vibrate(pattern, repeat);
        }
    }

    public static void cancelVibration(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
    }
}
