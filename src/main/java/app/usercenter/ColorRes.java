/*
 * Copies colour ids from the app's R class into this package under the same names, so settings
 * code reads them from here rather than from R.
 */
package app.usercenter;

import ai.ralnerel.eachchat.R;

/**
 * Colour resource ids, named as their callers use them.
 */
public final class ColorRes {
    public static final int black = R.color.black;
    public static final int disabledText = R.color.disabledText;
    public static final int ff333333 = R.color.ff333333;
    public static final int ff4e6eed = R.color.ff4e6eed;
    public static final int ffa6e9c9 = R.color.ffa6e9c9;
    public static final int fffa5151 = R.color.fffa5151;
    public static final int green = R.color.green;
    public static final int green_text = R.color.green_text;
    public static final int hint_text_color = R.color.hint_text_color;
}
