package app.res;

/**
 * Ids follow name order and rise with gaps, for example 2130771979 then 2130771995, so no id may
 * be computed from its neighbour.
 */
public final class AnimRes {

    /**
     * Literal initializers make these compile-time constants that javac copies into callers, so a
     * changed value needs those callers recompiled.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771995;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771996;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771997;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771998;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771999;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130772000;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772001;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772002;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772003;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772004;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772005;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772006;
    public static final int design_bottom_sheet_slide_in = 2130772011;
    public static final int design_bottom_sheet_slide_out = 2130772012;
    public static final int design_snackbar_in = 2130772013;
    public static final int design_snackbar_out = 2130772014;
    /**
     * These four are assigned in the static block, so unlike the literal fields they are not
     * compile-time constants. They cannot be switch case labels, and each read loads this class.
     */
    public static final int fade_in;
    public static final int fade_in_150;
    public static final int fade_out;
    public static final int fade_out_150;
    public static final int mtrl_bottom_sheet_slide_in = 2130772029;
    public static final int mtrl_bottom_sheet_slide_out = 2130772030;
    public static final int mtrl_card_lowers_interpolator = 2130772031;

    static {
        fade_in = 2130772022;
        fade_in_150 = 2130772023;
        fade_out = 2130772024;
        fade_out_150 = 2130772025;
    }

}
