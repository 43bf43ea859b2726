/*
 * Gives the app's generated R.color ids a second home, so code can take them from this class; each
 * field holds the same id as its R.color counterpart.
 */
package app.binding;

import ai.ralnerel.eachchat.R;

/**
 * Colour resource ids, named as their callers use them.
 */
public final class ColorResources {
    public static final int bb_grey_color = R.color.bb_grey_color;
    public static final int black = R.color.black;
    /**
     * Names such as ff5b6a92 are resource names, used as they stand. Each value is a resource id,
     * not an ARGB colour, so resolve it (for example with ContextCompat.getColor) before painting.
     */
    public static final int ff5b6a92 = R.color.ff5b6a92;
    public static final int ff999999 = R.color.ff999999;
    public static final int fff7f8fa = R.color.fff7f8fa;
    public static final int fffa5151 = R.color.fffa5151;
    public static final int greenDark = R.color.greenDark;
    public static final int green_text = R.color.green_text;
    public static final int titleBarBackground = R.color.titleBarBackground;
}
