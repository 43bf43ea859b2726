/*
 * Static wrappers around the system Vibrator for a single duration or a pattern, plus two ways to
 * cancel; the last fetched vibrator is kept for stop.
 */
package ai.ralnerel.eachchat.android.base.ui;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

public class TipHelper {

	private static Vibrator vib;

	public static void Vibrate(final Activity activity, long milliseconds) {
		vib = (Vibrator) activity
				.getSystemService(Service.VIBRATOR_SERVICE);
		vib.vibrate(milliseconds);
	}

	public static void Vibrate(final Activity activity, long[] pattern,
			boolean isRepeat) {
		vib = (Vibrator) activity
				.getSystemService(Service.VIBRATOR_SERVICE);
		// Repeating loops from pattern index 1, so the leading delay plays once; for
		// {0,200,100,200} it then cycles 200 on, 100 off, 200 on.
		vib.vibrate(pattern, isRepeat ? 1 : -1);
	}

	public static void stop() {
		vib.cancel();
	}

	public static void virateCancle(Activity activity){
		Vibrator v = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
		v.cancel();
	}
}
