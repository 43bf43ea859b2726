/*
 * Holds only public static final int constants that callers reference by field name; there is no
 * logic or state, so each value is a compile-time constant.
 */
package emoticon.res;

public final class ColorRes {
    // 公共背景色
    public static final int common_bg                     = 2131034188;
    // 白色
    public static final int white                         = 2131034560;
    /**
     * The light variant is a separate constant with its own value, not derived from the one above.
     */
    public static final int base_middle_gray              = 2131034154;
    public static final int base_middle_gray_light        = 2131034155;

    // 选中按钮颜色
    public static final int btn_select                    = 2131034168;
    // 分割线颜色
    public static final int spilt_line                    = 2131034493;
    public static final int qq_bg                         = 2131034470;
    // 发送按钮文字颜色
    public static final int btn_send_textcolor            = 2131034170;
    // toolbar 按钮色
    public static final int toolbar_btn_nomal             = 2131034517;
    // 工具栏按钮选中色
    public static final int toolbar_btn_select            = 2131034518;
    public static final int toolbar_spilt_line            = 2131034519;
}
