/*
 * Holds only public static final int constants referenced by field name, with no methods or state.
 */
package emoticon.res;

public final class LayoutRes {
    /**
     * Horizontal and vertical variants are two independent constants, and nothing here chooses
     * between them.
     */
    public static final int ic_spitview_horizontal            = 2131427615;
    public static final int ic_spitview_vertical              = 2131427616;
    public static final int item_emoticon                     = 2131427638;
    public static final int item_emoticonpage                 = 2131427639;
    public static final int item_toolbtn                      = 2131427671;
    public static final int view_emoticonstoolbar             = 2131427900;
    public static final int view_func_emoticon                = 2131427901;
    public static final int view_keyboard_xhs                 = 2131427902;
}
