/*
 * Wraps the system Vibrator for one-shot vibration, patterned vibration and cancelling; both
 * vibrate calls do nothing on devices without a vibrator.
 */
package ai.ralnerel.eachchat.android.voicevideocall.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtil {
    public static void vibrate(Context context,long vibrateTime) {
        Vibrator vibrator=(Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(vibrateTime);
        }
    }

    /**
     * repeat is the index in pattern at which playback loops, or -1 to play the pattern once; a
     * looping pattern runs until vibrateCancel.
     */
    public static void vibrate(Context context, long[] pattern, int repeat) {
        Vibrator vibrator=(Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(pattern,repeat);
        }
    }

    public static void vibrateCancel(Context context) {
        Vibrator vibrator=(Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
        vibrator.cancel();
    }
}
