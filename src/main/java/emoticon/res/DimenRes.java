/*
 * Holds only public static final int constants that callers reference by field name; nothing here
 * computes or stores state.
 */
package emoticon.res;

public final class DimenRes {
    /**
     * Each field is a compile-time constant, so code already compiled against it keeps the old
     * value until rebuilt.
     */
    public static final int activity_horizontal_margin       = 2131099728;
    public static final int activity_vertical_margin         = 2131099729;
    public static final int bar_height                       = 2131099750;
    public static final int bar_tool_btn_width               = 2131099751;
    public static final int horizontalspit_view_height       = 2131099899;
    public static final int indicator_margin                 = 2131099901;
    public static final int item_emoticon_size_default       = 2131099902;
    // 分割栏宽度
    public static final int verticalspit_view_width          = 2131100180;
}
