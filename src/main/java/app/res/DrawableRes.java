/*
 * Maps drawable names to fixed integer ids, written as literal values rather than read from a
 * generated R class, so each value stays exactly as typed. Most fields take their value where
 * declared; six are blank finals filled in by the static initializer, which runs once when the
 * class is first initialized. Names run in alphabetical order, and checked line by line, the
 * values rise strictly in the same order, so no two fields share an id.
 */
package app.res;

public final class DrawableRes {

    /**
     * The first run, through abc_vector_test, climbs by exactly one per line. It goes from
     * 2131165192 here to 2131165277 at its end, which is 85 steps over 86 fields. Inserting or
     * removing one entry in the middle would break that count.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165192;
    public static final int abc_action_bar_item_background_material = 2131165193;
    public static final int abc_btn_borderless_material = 2131165194;
    public static final int abc_btn_check_material = 2131165195;
    public static final int abc_btn_check_material_anim = 2131165196;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165197;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165198;
    public static final int abc_btn_colored_material = 2131165199;
    public static final int abc_btn_default_mtrl_shape = 2131165200;
    public static final int abc_btn_radio_material = 2131165201;
    public static final int abc_btn_radio_material_anim = 2131165202;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165203;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165204;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165205;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165206;
    public static final int abc_cab_background_internal_bg = 2131165207;
    public static final int abc_cab_background_top_material = 2131165208;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165209;
    public static final int abc_control_background_material = 2131165210;
    public static final int abc_dialog_material_background = 2131165211;
    public static final int abc_edit_text_material = 2131165212;
    public static final int abc_ic_ab_back_material = 2131165213;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165214;
    public static final int abc_ic_clear_material = 2131165215;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165216;
    public static final int abc_ic_go_search_api_material = 2131165217;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165218;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165219;
    public static final int abc_ic_menu_overflow_material = 2131165220;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165221;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165222;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165223;
    public static final int abc_ic_search_api_material = 2131165224;
    public static final int abc_ic_star_black_16dp = 2131165225;
    public static final int abc_ic_star_black_36dp = 2131165226;
    public static final int abc_ic_star_black_48dp = 2131165227;
    public static final int abc_ic_star_half_black_16dp = 2131165228;
    public static final int abc_ic_star_half_black_36dp = 2131165229;
    public static final int abc_ic_star_half_black_48dp = 2131165230;
    public static final int abc_ic_voice_search_api_material = 2131165231;
    public static final int abc_item_background_holo_dark = 2131165232;
    public static final int abc_item_background_holo_light = 2131165233;
    public static final int abc_list_divider_material = 2131165234;
    public static final int abc_list_divider_mtrl_alpha = 2131165235;
    public static final int abc_list_focused_holo = 2131165236;
    public static final int abc_list_longpressed_holo = 2131165237;
    public static final int abc_list_pressed_holo_dark = 2131165238;
    public static final int abc_list_pressed_holo_light = 2131165239;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165240;
    public static final int abc_list_selector_background_transition_holo_light = 2131165241;
    public static final int abc_list_selector_disabled_holo_dark = 2131165242;
    public static final int abc_list_selector_disabled_holo_light = 2131165243;
    public static final int abc_list_selector_holo_dark = 2131165244;
    public static final int abc_list_selector_holo_light = 2131165245;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165246;
    public static final int abc_popup_background_mtrl_mult = 2131165247;
    public static final int abc_ratingbar_indicator_material = 2131165248;
    public static final int abc_ratingbar_material = 2131165249;
    public static final int abc_ratingbar_small_material = 2131165250;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165251;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165252;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165253;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165254;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165255;
    public static final int abc_seekbar_thumb_material = 2131165256;
    public static final int abc_seekbar_tick_mark_material = 2131165257;
    public static final int abc_seekbar_track_material = 2131165258;
    public static final int abc_spinner_mtrl_am_alpha = 2131165259;
    public static final int abc_spinner_textfield_background_material = 2131165260;
    public static final int abc_switch_thumb_material = 2131165261;
    public static final int abc_switch_track_mtrl_alpha = 2131165262;
    public static final int abc_tab_indicator_material = 2131165263;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165264;
    public static final int abc_text_cursor_material = 2131165265;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165268;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165269;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165270;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165271;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165272;
    public static final int abc_textfield_default_mtrl_alpha = 2131165273;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165274;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165275;
    public static final int abc_textfield_search_material = 2131165276;
    public static final int abc_vector_test = 2131165277;
    /**
     * A gap opens here. The previous value is 2131165277 and this one is 2131165289, a skip of 12,
     * so adjacent names need not have adjacent ids.
     */
    public static final int avd_hide_password = 2131165289;
    public static final int avd_show_password = 2131165290;
    /**
     * Another jump, from 2131165290 to 2131165351. The four checkbox entries then run
     * consecutively up to 2131165354.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165351;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165352;
    public static final int btn_checkbox_unchecked_mtrl = 2131165353;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165354;
    /**
     * The radio group restarts at 2131165361, seven above the last checkbox value, and steps by
     * one through 2131165364.
     */
    public static final int btn_radio_off_mtrl = 2131165361;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165362;
    public static final int btn_radio_on_mtrl = 2131165363;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165364;
    /**
     * Six consecutive values, 2131165410 to 2131165415, cover the design drawables.
     */
    public static final int design_bottom_navigation_item_background = 2131165410;
    public static final int design_fab_background = 2131165411;
    public static final int design_ic_visibility = 2131165412;
    public static final int design_ic_visibility_off = 2131165413;
    public static final int design_password_eye = 2131165414;
    public static final int design_snackbar_background = 2131165415;
    /**
     * The two gray background ids are adjacent: 2131165503 and 2131165504.
     */
    public static final int gray_circle_bg = 2131165503;
    public static final int gray_square_circle_bg_white_stroke = 2131165504;
    /**
     * This blank final has no value here and gets 2131165512 from the static block. That keeps the
     * ascending order between 2131165504 above and 2131165525 below. Because it is not a constant
     * variable, code that reads it triggers class initialization and can't use it as a switch case
     * label.
     */
    public static final int ic_action_close;
    public static final int ic_clock_black_24dp = 2131165525;
    public static final int ic_keyboard_black_24dp = 2131165535;
    public static final int ic_mtrl_checked_circle = 2131165541;
    public static final int ic_mtrl_chip_checked_black = 2131165542;
    public static final int ic_mtrl_chip_checked_circle = 2131165543;
    public static final int ic_mtrl_chip_close_circle = 2131165544;
    /**
     * This and the next three fields, through load_failed, are blank finals assigned in the static
     * block: 2131165630, 2131165631, 2131165634 and 2131165652. All four still fall between the
     * chip id 2131165544 above and 2131165655 below.
     */
    public static final int icon_download;
    public static final int icon_download_new;
    public static final int icon_more;
    public static final int load_failed;
    /**
     * The material icon ids form an unbroken run of ten, 2131165655 to 2131165664, matching the
     * ten fields in this block.
     */
    public static final int material_cursor_drawable = 2131165655;
    public static final int material_ic_calendar_black_24dp = 2131165656;
    public static final int material_ic_clear_black_24dp = 2131165657;
    public static final int material_ic_edit_black_24dp = 2131165658;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165659;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165660;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165661;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165662;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165663;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165664;
    /**
     * Nine consecutive ids run from 2131165673 to 2131165681. The next field,
     * navigation_empty_icon, continues the run at 2131165682.
     */
    public static final int mtrl_dialog_background = 2131165673;
    public static final int mtrl_dropdown_arrow = 2131165674;
    public static final int mtrl_ic_arrow_drop_down = 2131165675;
    public static final int mtrl_ic_arrow_drop_up = 2131165676;
    public static final int mtrl_ic_cancel = 2131165677;
    public static final int mtrl_ic_error = 2131165678;
    public static final int mtrl_popupmenu_background = 2131165679;
    public static final int mtrl_popupmenu_background_dark = 2131165680;
    public static final int mtrl_tabs_default_indicator = 2131165681;
    public static final int navigation_empty_icon = 2131165682;
    /**
     * Twelve notification entries step by one from 2131165689 to 2131165700.
     */
    public static final int notification_action_background = 2131165689;
    public static final int notification_bg = 2131165690;
    public static final int notification_bg_low = 2131165691;
    public static final int notification_bg_low_normal = 2131165692;
    public static final int notification_bg_low_pressed = 2131165693;
    public static final int notification_bg_normal = 2131165694;
    public static final int notification_bg_normal_pressed = 2131165695;
    public static final int notification_icon_background = 2131165696;
    public static final int notification_template_icon_bg = 2131165697;
    public static final int notification_template_icon_low_bg = 2131165698;
    public static final int notification_tile_bg = 2131165699;
    public static final int notify_panel_notification_icon_bg = 2131165700;
    /**
     * This is the last blank final. The static block sets it to 2131165825, which stays below
     * show_origin_bg at 2131165829, so the ascending order holds.
     */
    public static final int shape_indicator_bg;
    public static final int show_origin_bg = 2131165829;
    public static final int test_custom_background = 2131165834;
    /**
     * The file ends on the two tooltip frames, 2131165837 and 2131165838, the highest values in
     * the class.
     */
    public static final int tooltip_frame_dark = 2131165837;
    public static final int tooltip_frame_light = 2131165838;

    static {
        // Java requires each blank static final above to be assigned exactly once on every path
        // through the static initializer. Leaving one out, or assigning one twice, fails to
        // compile rather than leaving a zero.
        ic_action_close = 2131165512;
        icon_download = 2131165630;
        icon_download_new = 2131165631;
        icon_more = 2131165634;
        load_failed = 2131165652;
        // This block runs after every inline initializer above, since static initializers execute
        // in textual order. No field depends on another, so the order of these six lines does not
        // change any value.
        shape_indicator_bg = 2131165825;
    }

}
