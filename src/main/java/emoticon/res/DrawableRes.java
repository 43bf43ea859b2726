/*
 * Holds only public static final int constants, one per name, that callers reference by field
 * name; the class has no methods or state.
 */
package emoticon.res;

public final class DrawableRes {
    /**
     * Plain and pressed backgrounds are two separate constants; nothing here links them, so any
     * pairing is up to the caller.
     */
    public static final int bg_emoticon                      = 2131165308;
    public static final int bg_emoticon_pressed              = 2131165309;
    public static final int btn_multi_bg                     = 2131165360;
    public static final int btn_send_bg                      = 2131165365;
    public static final int btn_send_bg_disable              = 2131165366;
    public static final int btn_toolbtn_bg                   = 2131165367;
    public static final int btn_voice                        = 2131165372;
    public static final int btn_voice_nomal                  = 2131165375;
    public static final int btn_voice_or_text                = 2131165377;
    public static final int btn_voice_or_text_keyboard       = 2131165378;
    public static final int btn_voice_press                  = 2131165379;
    /**
     * Icons come in pairs ending _nomal and _press, or _pop for the face icon, and each half is an
     * independent value.
     */
    public static final int icon_add_nomal                   = 2131165628;
    public static final int icon_add_press                   = 2131165629;
    public static final int icon_face_nomal                  = 2131165632;
    public static final int icon_face_pop                    = 2131165633;
    public static final int icon_softkeyboard_nomal          = 2131165636;
    public static final int icon_softkeyboard_press          = 2131165637;
    public static final int icon_voice_nomal                 = 2131165638;
    public static final int icon_voice_press                 = 2131165639;
    /**
     * The indicator points pair a _nomal with a _select constant rather than _press.
     */
    public static final int indicator_point_nomal            = 2131165641;
    public static final int indicator_point_select           = 2131165642;
    /**
     * Because these are compile-time constants, callers hold copies of the values, so changing one
     * here also needs those callers rebuilt.
     */
    public static final int input_bg_gray                    = 2131165644;
    public static final int input_bg_green                   = 2131165645;
}
