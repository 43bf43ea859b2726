/*
 * Nothing is cached, so each call looks up the metrics again through the context it is given.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Converts dp to pixels and reads the screen size, both from the context's display metrics.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // The result is rounded to the nearest pixel: 10.3 dp at density 1.5 gives 15.45, so 15.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float dp2pxFloat(Context context, float dp) {
        // The result is unrounded, for sizes that keep fractions: 10.3 dp at density 1.5 gives
        // 15.45.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
