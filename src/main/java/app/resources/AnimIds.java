package app.resources;

/**
 * Animation resource ids as int constants, listed in name order with rising values.
 */
public final class AnimIds {
    /**
     * These are static final compile-time constants, so javac copies the values into the classes
     * that use them. Changing one here means recompiling every class that refers to it.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    public static final int actionsheet_dialog_in = 0x7f01000c;
    public static final int actionsheet_dialog_out = 0x7f01000d;
    public static final int activity_slide_enter_right = 0x7f01000f;
    public static final int activity_slide_exit_left = 0x7f010010;
    public static final int activity_slide_exit_right = 0x7f010011;
    public static final int alerter_pulse = 0x7f010012;
    public static final int alerter_slide_in_from_bottom = 0x7f010013;
    public static final int alerter_slide_in_from_left = 0x7f010014;
    public static final int alerter_slide_in_from_top = 0x7f010015;
    public static final int alerter_slide_out_to_bottom = 0x7f010016;
    public static final int alerter_slide_out_to_right = 0x7f010017;
    public static final int alerter_slide_out_to_top = 0x7f010018;
    public static final int anim_alerter_no_anim = 0x7f010019;
    public static final int anim_no = 0x7f01001a;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01001b;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01001c;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01001d;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f01001e;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001f;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010020;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010021;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010022;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010023;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010024;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010025;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010026;
    public static final int close_bottom_left = 0x7f010027;
    public static final int close_bottom_right = 0x7f010028;
    public static final int close_top_left = 0x7f010029;
    public static final int close_top_right = 0x7f01002a;
    public static final int design_bottom_sheet_slide_in = 0x7f01002b;
    public static final int design_bottom_sheet_slide_out = 0x7f01002c;
    public static final int design_snackbar_in = 0x7f01002d;
    public static final int design_snackbar_out = 0x7f01002e;
    public static final int dialog_slid_down = 0x7f01002f;
    public static final int dialog_slid_up = 0x7f010030;
    public static final int down_out = 0x7f010031;
    public static final int enter_fade_in = 0x7f010032;
    public static final int enter_from_right = 0x7f010033;
    public static final int exit_to_left = 0x7f010034;
    public static final int exit_to_right = 0x7f010035;
    public static final int fade_in = 0x7f010036;
    public static final int fade_in_150 = 0x7f010037;
    public static final int fade_out = 0x7f010038;
    public static final int fade_out_150 = 0x7f010039;
    public static final int fragment_fast_out_extra_slow_in = 0x7f01003a;
    public static final int interpolator_slight_anticipate = 0x7f01003b;
    public static final int interpolator_slight_overshoot = 0x7f01003c;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f01003d;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f01003e;
    public static final int mtrl_card_lowers_interpolator = 0x7f01003f;
    public static final int no_anim = 0x7f010040;
    public static final int open_bottom_left = 0x7f010041;
    public static final int open_bottom_right = 0x7f010042;
    public static final int open_top_left = 0x7f010043;
    public static final int open_top_right = 0x7f010044;
    public static final int pickerview_dialog_scale_in = 0x7f010045;
    public static final int pickerview_dialog_scale_out = 0x7f010046;
    public static final int pickerview_slide_in_bottom = 0x7f010047;
    public static final int pickerview_slide_out_bottom = 0x7f010048;
    public static final int picture_anim_album_dismiss = 0x7f010049;
    public static final int picture_anim_album_show = 0x7f01004a;
    public static final int picture_anim_anticipate_interpolator = 0x7f01004b;
    public static final int picture_anim_down_out = 0x7f01004c;
    public static final int picture_anim_enter = 0x7f01004d;
    public static final int picture_anim_exit = 0x7f01004e;
    public static final int picture_anim_fade_in = 0x7f01004f;
    public static final int picture_anim_fade_out = 0x7f010050;
    public static final int picture_anim_modal_in = 0x7f010051;
    public static final int picture_anim_modal_out = 0x7f010052;
    public static final int picture_anim_overshoot_interpolator = 0x7f010053;
    public static final int picture_anim_up_in = 0x7f010054;
    public static final int ucrop_anim_fade_in = 0x7f010055;
    public static final int ucrop_close = 0x7f010056;
    public static final int ucrop_item_animation_fall_down = 0x7f010057;
    public static final int ucrop_layout_animation_fall_down = 0x7f010058;
    public static final int ucrop_loader_circle_path = 0x7f010059;
    public static final int ucrop_loader_circle_scale = 0x7f01005a;
    public static final int up_in = 0x7f01005b;

}
