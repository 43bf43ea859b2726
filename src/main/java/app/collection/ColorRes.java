/*
 * Copies R.color ids for app.collection. Each holds a resource id, not a colour value, so it must
 * be resolved through the resources before it can be drawn.
 */
package app.collection;

import ai.ralnerel.eachchat.R;

/**
 * Colour resource ids, named as their callers use them.
 */
public final class ColorRes {
    public static final int bg_voice_video_call = R.color.bg_voice_video_call;
    public static final int black = R.color.black;
    public static final int greenDark = R.color.greenDark;
    public static final int linkedText = R.color.linkedText;
    public static final int send_btn_color = R.color.send_btn_color;
    public static final int titleBarBackground = R.color.titleBarBackground;
}
