package app.usercenter;

/**
 * Anim resource ids as int constants. Because they are static final primitives with constant
 * initialisers, Java copies their values into every class that reads them at compile time. A
 * changed value therefore reaches such a class only once that class is recompiled.
 */
public final class AnimResources {
    /**
     * Each value must equal the id the packaged resources hold for that name. Passing a value that
     * matches no resource to a lookup such as AnimationUtils.loadAnimation throws
     * Resources.NotFoundException. Values ascend in the same order as the names. A value shared by
     * two names would make both load the same animation.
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

    public static final int actionsheet_dialog_in = 2130771980;

    public static final int actionsheet_dialog_out = 2130771981;

    public static final int activity_slide_enter_right = 2130771983;

    public static final int activity_slide_exit_left = 2130771984;

    public static final int activity_slide_exit_right = 2130771985;

    public static final int alerter_pulse = 2130771986;

    public static final int alerter_slide_in_from_bottom = 2130771987;

    public static final int alerter_slide_in_from_left = 2130771988;

    public static final int alerter_slide_in_from_top = 2130771989;

    public static final int alerter_slide_out_to_bottom = 2130771990;

    public static final int alerter_slide_out_to_right = 2130771991;

    public static final int alerter_slide_out_to_top = 2130771992;

    public static final int anim_alerter_no_anim = 2130771993;

    public static final int anim_no = 2130771994;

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

    public static final int close_bottom_left = 2130772007;

    public static final int close_bottom_right = 2130772008;

    public static final int close_top_left = 2130772009;

    public static final int close_top_right = 2130772010;

    public static final int design_bottom_sheet_slide_in = 2130772011;

    public static final int design_bottom_sheet_slide_out = 2130772012;

    public static final int design_snackbar_in = 2130772013;

    public static final int design_snackbar_out = 2130772014;

    public static final int dialog_slid_down = 2130772015;

    public static final int dialog_slid_up = 2130772016;

    public static final int down_out = 2130772017;

    public static final int enter_fade_in = 2130772018;

    public static final int enter_from_right = 2130772019;

    public static final int exit_to_left = 2130772020;

    public static final int exit_to_right = 2130772021;

    public static final int fade_in = 2130772022;

    public static final int fade_in_150 = 2130772023;

    public static final int fade_out = 2130772024;

    public static final int fade_out_150 = 2130772025;

    public static final int fragment_fast_out_extra_slow_in = 2130772026;

    public static final int interpolator_slight_anticipate = 2130772027;

    public static final int interpolator_slight_overshoot = 2130772028;

    public static final int mtrl_bottom_sheet_slide_in = 2130772029;

    public static final int mtrl_bottom_sheet_slide_out = 2130772030;

    public static final int mtrl_card_lowers_interpolator = 2130772031;

    public static final int no_anim = 2130772032;

    public static final int open_bottom_left = 2130772033;

    public static final int open_bottom_right = 2130772034;

    public static final int open_top_left = 2130772035;

    public static final int open_top_right = 2130772036;

    public static final int pickerview_dialog_scale_in = 2130772037;

    public static final int pickerview_dialog_scale_out = 2130772038;

    public static final int pickerview_slide_in_bottom = 2130772039;

    public static final int pickerview_slide_out_bottom = 2130772040;

    public static final int picture_anim_album_dismiss = 2130772041;

    public static final int picture_anim_album_show = 2130772042;

    public static final int picture_anim_anticipate_interpolator = 2130772043;

    public static final int picture_anim_down_out = 2130772044;

    public static final int picture_anim_enter = 2130772045;

    public static final int picture_anim_exit = 2130772046;

    public static final int picture_anim_fade_in = 2130772047;

    public static final int picture_anim_fade_out = 2130772048;

    public static final int picture_anim_modal_in = 2130772049;

    public static final int picture_anim_modal_out = 2130772050;

    public static final int picture_anim_overshoot_interpolator = 2130772051;

    public static final int picture_anim_up_in = 2130772052;

    public static final int ucrop_anim_fade_in = 2130772053;

    public static final int ucrop_close = 2130772054;

    public static final int ucrop_item_animation_fall_down = 2130772055;

    public static final int ucrop_layout_animation_fall_down = 2130772056;

    public static final int ucrop_loader_circle_path = 2130772057;

    public static final int ucrop_loader_circle_scale = 2130772058;

    public static final int up_in = 2130772059;
}
