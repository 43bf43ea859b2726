/*
 * Gathers colour resource ids under fields named after their resources, each set from the matching
 * R.color entry, with no state or methods.
 */
package app.resources;

import ai.ralnerel.eachchat.R;

/**
 * Colour resource ids, named as their callers use them.
 */
public final class ColorIds {
    /**
     * A value here is a resource id, not a colour; turn it into one with ContextCompat.getColor
     * before passing it to methods such as setTextColor(int), which take a colour.
     */
    public static final int black = R.color.black;
    /**
     * Names such as d6d6d6 and ff4e6eed are only resource names, so the colour drawn is whatever
     * that resource defines.
     */
    public static final int d6d6d6 = R.color.d6d6d6;
    public static final int dividerBg = R.color.dividerBg;
    public static final int ff4e6eed = R.color.ff4e6eed;
    public static final int ff999999 = R.color.ff999999;
    public static final int fffa5151 = R.color.fffa5151;
    public static final int firebaseNotificationColor = R.color.firebaseNotificationColor;
    public static final int forward_msg_content = R.color.forward_msg_content;
    public static final int green_text = R.color.green_text;
    public static final int mainText = R.color.mainText;
    public static final int menu_red = R.color.menu_red;
    public static final int recHighlightBG = R.color.recHighlightBG;
    public static final int recHighlightTextColor = R.color.recHighlightTextColor;
    public static final int selector_title_right_text_green = R.color.selector_title_right_text_green;
    public static final int sendHighlightBG = R.color.sendHighlightBG;
    public static final int sendHighlightTextColor = R.color.sendHighlightTextColor;
    public static final int send_btn_color = R.color.send_btn_color;
    public static final int titleBarBackground = R.color.titleBarBackground;
    public static final int translucent = R.color.translucent;
    public static final int white = R.color.white;
}
