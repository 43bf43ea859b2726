/*
 * Maps each drawable name to a fixed int id held in a public static final field, and has no
 * methods: other code reads a field such as DrawableRes.bg_round to get the id it passes on. Most
 * fields are set inline from hex literals, so they are compile-time constants that the compiler
 * copies into each caller. Six are blank finals that the static initializer at the end assigns
 * once, so callers read them at run time after the class has initialized. Values rise strictly
 * from top to bottom as the names run in alphabetical order, but the runs have gaps, so no id can
 * be worked out from a neighbour.
 */
package app.binding;

/**
 * 资源
 */
public final class DrawableRes {
    /**
     * Every value here starts with 0x7f07 and differs only in the low 16 bits. This first one,
     * 0x7f070008, prints as 2131165192 when logged as a decimal int. Because each inline literal
     * is a constant expression, a caller compiled against it stores the literal rather than a
     * field reference. A changed value here reaches such callers only after they are recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070008;
    /**
     * Within a run, each value is one more than the line above, as 0x7f070008 is followed by
     * 0x7f070009. The runs break in many places further down, so before giving a new entry the
     * previous value plus one, check that no other field already holds that number.
     */
    public static final int abc_action_bar_item_background_material = 0x7f070009;
    public static final int abc_btn_borderless_material = 0x7f07000a;
    public static final int abc_btn_check_material = 0x7f07000b;
    public static final int abc_btn_check_material_anim = 0x7f07000c;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000d;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000e;
    public static final int abc_btn_colored_material = 0x7f07000f;
    public static final int abc_btn_default_mtrl_shape = 0x7f070010;
    public static final int abc_btn_radio_material = 0x7f070011;
    public static final int abc_btn_radio_material_anim = 0x7f070012;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070013;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070014;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070015;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070016;
    public static final int abc_cab_background_internal_bg = 0x7f070017;
    public static final int abc_cab_background_top_material = 0x7f070018;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070019;
    public static final int abc_control_background_material = 0x7f07001a;
    public static final int abc_dialog_material_background = 0x7f07001b;
    public static final int abc_edit_text_material = 0x7f07001c;
    public static final int abc_ic_ab_back_material = 0x7f07001d;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001e;
    public static final int abc_ic_clear_material = 0x7f07001f;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070020;
    public static final int abc_ic_go_search_api_material = 0x7f070021;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070022;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070023;
    public static final int abc_ic_menu_overflow_material = 0x7f070024;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070025;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070026;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070027;
    public static final int abc_ic_search_api_material = 0x7f070028;
    public static final int abc_ic_star_black_16dp = 0x7f070029;
    public static final int abc_ic_star_black_36dp = 0x7f07002a;
    public static final int abc_ic_star_black_48dp = 0x7f07002b;
    public static final int abc_ic_star_half_black_16dp = 0x7f07002c;
    public static final int abc_ic_star_half_black_36dp = 0x7f07002d;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002e;
    public static final int abc_ic_voice_search_api_material = 0x7f07002f;
    public static final int abc_item_background_holo_dark = 0x7f070030;
    public static final int abc_item_background_holo_light = 0x7f070031;
    public static final int abc_list_divider_material = 0x7f070032;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070033;
    public static final int abc_list_focused_holo = 0x7f070034;
    public static final int abc_list_longpressed_holo = 0x7f070035;
    public static final int abc_list_pressed_holo_dark = 0x7f070036;
    public static final int abc_list_pressed_holo_light = 0x7f070037;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070038;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070039;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f07003a;
    public static final int abc_list_selector_disabled_holo_light = 0x7f07003b;
    public static final int abc_list_selector_holo_dark = 0x7f07003c;
    public static final int abc_list_selector_holo_light = 0x7f07003d;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003e;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003f;
    public static final int abc_ratingbar_indicator_material = 0x7f070040;
    public static final int abc_ratingbar_material = 0x7f070041;
    public static final int abc_ratingbar_small_material = 0x7f070042;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070043;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070044;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070045;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070046;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070047;
    public static final int abc_seekbar_thumb_material = 0x7f070048;
    public static final int abc_seekbar_tick_mark_material = 0x7f070049;
    public static final int abc_seekbar_track_material = 0x7f07004a;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f07004b;
    public static final int abc_spinner_textfield_background_material = 0x7f07004c;
    public static final int abc_switch_thumb_material = 0x7f07004d;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004e;
    public static final int abc_tab_indicator_material = 0x7f07004f;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070050;
    public static final int abc_text_cursor_material = 0x7f070051;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070052;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070053;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070054;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070055;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070056;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070057;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070058;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070059;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07005a;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07005b;
    public static final int abc_textfield_search_material = 0x7f07005c;
    public static final int abc_vector_test = 0x7f07005d;
    public static final int alert_btn_left_pressed = 0x7f07005e;
    public static final int alert_btn_right_pressed = 0x7f07005f;
    public static final int alert_btn_single_pressed = 0x7f070060;
    public static final int alertdialog_left_selector = 0x7f070061;
    public static final int alertdialog_right_selector = 0x7f070062;
    public static final int alertdialog_single_selector = 0x7f070063;
    public static final int alerter_alert_button_background = 0x7f070064;
    public static final int alerter_ic_face = 0x7f070065;
    public static final int alerter_ic_notifications = 0x7f070066;
    /**
     * The sequence jumps from 0x7f070066 to 0x7f070069, and no field in the class holds 0x7f070067
     * or 0x7f070068. This is the first break in the otherwise contiguous run that began at
     * 0x7f070008.
     */
    public static final int avd_hide_password = 0x7f070069;
    public static final int avd_show_password = 0x7f07006a;
    /**
     * The sequence jumps from 0x7f07006a to 0x7f07006d, leaving 0x7f07006b and 0x7f07006c without
     * a field.
     */
    public static final int bg_alert_dialog = 0x7f07006d;
    /**
     * The sequence jumps from 0x7f07006d to 0x7f07006f, so 0x7f07006e belongs to no field here.
     */
    public static final int bg_btn_contacts_add = 0x7f07006f;
    public static final int bg_btn_green = 0x7f070070;
    public static final int bg_btn_green_login = 0x7f070071;
    public static final int bg_btn_white = 0x7f070072;
    /**
     * The sequence jumps from 0x7f070072 to 0x7f070077, and the four values in between have no
     * field.
     */
    public static final int bg_edittext_alert = 0x7f070077;
    public static final int bg_edittext_alert_nor = 0x7f070078;
    public static final int bg_edittext_rectangle = 0x7f070079;
    public static final int bg_edittext_rectangle_disabled = 0x7f07007a;
    public static final int bg_edittext_rectangle_nor = 0x7f07007b;
    public static final int bg_emoticon = 0x7f07007c;
    public static final int bg_emoticon_pressed = 0x7f07007d;
    public static final int bg_error_top_bar = 0x7f07007e;
    /**
     * The sequence jumps from 0x7f07007e to 0x7f070081. The next line's blank final then takes
     * 0x7f070082 in the static block, which keeps the ascending order unbroken across the mix of
     * inline and deferred assignments.
     */
    public static final int bg_name_set = 0x7f070081;
    /**
     * This is a blank final, not a constant variable, so it cannot appear as a switch case label
     * or as an annotation element value, where the language requires a constant expression. Each
     * read is a field access at run time. Its value from the static block, 0x7f070082, sits
     * between bg_name_set at 0x7f070081 and bg_ok_disabled at 0x7f070083.
     */
    public static final int bg_not_clickable_sure_btn;
    public static final int bg_ok_disabled = 0x7f070083;
    public static final int bg_ok_normal = 0x7f070084;
    public static final int bg_relationship = 0x7f070085;
    public static final int bg_relationship_normal = 0x7f070086;
    public static final int bg_relationship_pressed = 0x7f070087;
    /**
     * This blank final gets 0x7f070088 in the static block, which fills the slot between
     * bg_relationship_pressed at 0x7f070087 and bg_round_corner at 0x7f070089. As with the other
     * deferred fields, code that needs a constant expression cannot use it.
     */
    public static final int bg_round;
    public static final int bg_round_corner = 0x7f070089;
    /**
     * The sequence jumps from 0x7f070089 to 0x7f07008b, and 0x7f07008a has no field.
     */
    public static final int bg_search = 0x7f07008b;
    public static final int bg_shape_toast = 0x7f07008d;
    /**
     * The static block assigns this blank final 0x7f07008f. That places it after bg_shape_toast at
     * 0x7f07008d and before bg_video_accept_default at 0x7f070090, and no field holds 0x7f07008e.
     */
    public static final int bg_sure_btn;
    public static final int bg_video_accept_default = 0x7f070090;
    public static final int bg_video_close_camera_checked_false = 0x7f070091;
    public static final int bg_video_close_camera_checked_true = 0x7f070092;
    public static final int bg_video_hang_up_default = 0x7f070093;
    public static final int bg_video_mute_checked_false = 0x7f070094;
    public static final int bg_video_mute_checked_true = 0x7f070095;
    public static final int bg_video_speaker_checked_false = 0x7f070096;
    public static final int bg_video_speaker_checked_true = 0x7f070097;
    public static final int bg_video_switch_camera_checked_false = 0x7f070098;
    public static final int bg_video_switch_camera_checked_true = 0x7f070099;
    public static final int bg_voice_accept_default = 0x7f07009a;
    public static final int bg_voice_hang_up_default = 0x7f07009b;
    public static final int bg_voice_mute_checked_false = 0x7f07009c;
    public static final int bg_voice_mute_checked_true = 0x7f07009d;
    public static final int bg_voice_speaker_checked_false = 0x7f07009e;
    public static final int bg_voice_speaker_checked_true = 0x7f07009f;
    public static final int bg_voice_video_call_alert_float = 0x7f0700a0;
    /**
     * The value 0x7f0700a1 is followed by 0x7f0700a3 on the next line, so 0x7f0700a2 has no field.
     */
    public static final int black_70_bg = 0x7f0700a1;
    public static final int blue_round_bg = 0x7f0700a3;
    public static final int bottom_keyboard_bg = 0x7f0700a4;
    public static final int brvah_sample_footer_loading = 0x7f0700a5;
    public static final int brvah_sample_footer_loading_progress = 0x7f0700a6;
    public static final int btn_checkbox_checked_mtrl = 0x7f0700a7;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700a8;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0700a9;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700aa;
    /**
     * The sequence jumps from 0x7f0700aa to 0x7f0700b0, and the five values 0x7f0700ab to
     * 0x7f0700af have no field.
     */
    public static final int btn_multi_bg = 0x7f0700b0;
    public static final int btn_radio_off_mtrl = 0x7f0700b1;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700b2;
    public static final int btn_radio_on_mtrl = 0x7f0700b3;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700b4;
    public static final int btn_send_bg = 0x7f0700b5;
    public static final int btn_send_bg_disable = 0x7f0700b6;
    public static final int btn_toolbtn_bg = 0x7f0700b7;
    public static final int btn_video_call_mute = 0x7f0700b8;
    public static final int btn_video_call_speaker = 0x7f0700b9;
    public static final int btn_video_close_camera = 0x7f0700ba;
    public static final int btn_video_switch_camera = 0x7f0700bb;
    public static final int btn_voice = 0x7f0700bc;
    public static final int btn_voice_call_mute = 0x7f0700bd;
    public static final int btn_voice_call_speaker = 0x7f0700be;
    public static final int btn_voice_nomal = 0x7f0700bf;
    /**
     * btn_voice_nomal at 0x7f0700bf and btn_voice_normal at 0x7f0700c0 are separate fields with
     * different ids. Swapping one name for the other at a call site changes which id is passed.
     */
    public static final int btn_voice_normal = 0x7f0700c0;
    public static final int btn_voice_or_text = 0x7f0700c1;
    public static final int btn_voice_or_text_keyboard = 0x7f0700c2;
    public static final int btn_voice_press = 0x7f0700c3;
    public static final int chat_app_bg = 0x7f0700c4;
    public static final int check_style = 0x7f0700c5;
    /**
     * This is the widest break in the class: the value jumps from 0x7f0700c5 to 0x7f0700e2. No
     * field holds any of the 28 values in between.
     */
    public static final int design_bottom_navigation_item_background = 0x7f0700e2;
    public static final int design_fab_background = 0x7f0700e3;
    public static final int design_ic_visibility = 0x7f0700e4;
    public static final int design_ic_visibility_off = 0x7f0700e5;
    public static final int design_password_eye = 0x7f0700e6;
    public static final int design_snackbar_background = 0x7f0700e7;
    public static final int dialogv2_normal_bg = 0x7f0700e8;
    public static final int dialogv2_press_bg = 0x7f0700e9;
    public static final int down_icon = 0x7f0700ea;
    public static final int download_file_pause_progress_bg = 0x7f0700eb;
    public static final int download_file_progress_bg = 0x7f0700ec;
    public static final int each_chat_picture_checkbox_selector = 0x7f0700ed;
    /**
     * The run that starts here has 60 fields, from 0x7f0700f0 through 0x7f07012b (0xf0 + 59 =
     * 0x12b), with no break. The hex-looking suffix in each name has no arithmetic tie to its id;
     * for example, emoji_1f600 holds 0x7f0700f4. The suffixes sort as text, which is why
     * emoji_1f383 comes first.
     */
    public static final int emoji_1f383 = 0x7f0700f0;
    public static final int emoji_1f47b = 0x7f0700f1;
    public static final int emoji_1f480 = 0x7f0700f2;
    public static final int emoji_1f4a9 = 0x7f0700f3;
    public static final int emoji_1f600 = 0x7f0700f4;
    public static final int emoji_1f601 = 0x7f0700f5;
    public static final int emoji_1f602 = 0x7f0700f6;
    public static final int emoji_1f603 = 0x7f0700f7;
    public static final int emoji_1f604 = 0x7f0700f8;
    public static final int emoji_1f605 = 0x7f0700f9;
    public static final int emoji_1f606 = 0x7f0700fa;
    public static final int emoji_1f607 = 0x7f0700fb;
    public static final int emoji_1f608 = 0x7f0700fc;
    public static final int emoji_1f609 = 0x7f0700fd;
    public static final int emoji_1f60a = 0x7f0700fe;
    public static final int emoji_1f60b = 0x7f0700ff;
    public static final int emoji_1f60c = 0x7f070100;
    public static final int emoji_1f60d = 0x7f070101;
    public static final int emoji_1f60e = 0x7f070102;
    public static final int emoji_1f60f = 0x7f070103;
    public static final int emoji_1f610 = 0x7f070104;
    public static final int emoji_1f611 = 0x7f070105;
    public static final int emoji_1f612 = 0x7f070106;
    public static final int emoji_1f613 = 0x7f070107;
    public static final int emoji_1f614 = 0x7f070108;
    public static final int emoji_1f615 = 0x7f070109;
    public static final int emoji_1f616 = 0x7f07010a;
    public static final int emoji_1f617 = 0x7f07010b;
    public static final int emoji_1f618 = 0x7f07010c;
    public static final int emoji_1f619 = 0x7f07010d;
    public static final int emoji_1f61a = 0x7f07010e;
    public static final int emoji_1f61b = 0x7f07010f;
    public static final int emoji_1f61c = 0x7f070110;
    public static final int emoji_1f61d = 0x7f070111;
    public static final int emoji_1f61e = 0x7f070112;
    public static final int emoji_1f61f = 0x7f070113;
    public static final int emoji_1f620 = 0x7f070114;
    public static final int emoji_1f621 = 0x7f070115;
    public static final int emoji_1f622 = 0x7f070116;
    public static final int emoji_1f623 = 0x7f070117;
    public static final int emoji_1f624 = 0x7f070118;
    public static final int emoji_1f625 = 0x7f070119;
    public static final int emoji_1f626 = 0x7f07011a;
    public static final int emoji_1f627 = 0x7f07011b;
    public static final int emoji_1f628 = 0x7f07011c;
    public static final int emoji_1f629 = 0x7f07011d;
    public static final int emoji_1f62a = 0x7f07011e;
    public static final int emoji_1f62b = 0x7f07011f;
    public static final int emoji_1f62c = 0x7f070120;
    public static final int emoji_1f62d = 0x7f070121;
    public static final int emoji_1f62e = 0x7f070122;
    public static final int emoji_1f62f = 0x7f070123;
    public static final int emoji_1f630 = 0x7f070124;
    public static final int emoji_1f631 = 0x7f070125;
    public static final int emoji_1f632 = 0x7f070126;
    public static final int emoji_1f633 = 0x7f070127;
    public static final int emoji_1f634 = 0x7f070128;
    public static final int emoji_1f635 = 0x7f070129;
    public static final int emoji_1f636 = 0x7f07012a;
    public static final int emoji_1f637 = 0x7f07012b;
    /**
     * The value 0x7f07012c follows straight on from the last field of the 60-entry run above.
     */
    public static final int emoji_btn_bg = 0x7f07012c;
    public static final int emoji_btn_green_bg = 0x7f07012d;
    public static final int emoji_category_activities = 0x7f07012e;
    public static final int emoji_category_animals_and_nature = 0x7f07012f;
    public static final int emoji_category_flags = 0x7f070130;
    public static final int emoji_category_food_and_drink = 0x7f070131;
    public static final int emoji_category_objects = 0x7f070132;
    public static final int emoji_category_smileys_and_people = 0x7f070133;
    public static final int emoji_category_symbols = 0x7f070134;
    public static final int emoji_category_travel_and_places = 0x7f070135;
    public static final int fab_bg_mini = 0x7f070136;
    public static final int fab_bg_normal = 0x7f070137;
    public static final int file_bg = 0x7f070138;
    /**
     * The sequence jumps from 0x7f070138 to 0x7f07013a, skipping 0x7f070139.
     */
    public static final int float_button_bg = 0x7f07013a;
    /**
     * The sequence jumps from 0x7f07013a to 0x7f07013f, and the four values in between have no
     * field.
     */
    public static final int gray_circle_bg = 0x7f07013f;
    public static final int gray_square_circle_bg_white_stroke = 0x7f070140;
    public static final int green_round_bg = 0x7f070141;
    public static final int green_stroke_bg = 0x7f070142;
    /**
     * The sequence jumps from 0x7f070142 to 0x7f070148, so five values are skipped.
     */
    public static final int ic_action_close = 0x7f070148;
    public static final int ic_add_contact_blue = 0x7f070149;
    public static final int ic_add_contacts = 0x7f07014a;
    public static final int ic_add_contacts_navigation = 0x7f07014b;
    /**
     * The sequence jumps from 0x7f07014b to 0x7f07014e, so 0x7f07014c and 0x7f07014d have no
     * field.
     */
    public static final int ic_array_down_black = 0x7f07014e;
    /**
     * The static block assigns this blank final 0x7f070153, between 0x7f07014e above and
     * 0x7f070154 below. When code reads it, DrawableRes is initialized first if that has not
     * happened yet. A read of one of the inline constants does not do this, because the compiler
     * has already copied the literal into the caller.
     */
    public static final int ic_chat_encrypted;
    public static final int ic_chevron_right_black_24dp = 0x7f070154;
    public static final int ic_clock_black_24dp = 0x7f070155;
    public static final int ic_contacts_company = 0x7f070156;
    /**
     * This field and the next one get 0x7f070157 and 0x7f070158 in the static block. Together with
     * ic_contacts_company at 0x7f070156, they make three consecutive ids, of which only the first
     * is a compile-time constant.
     */
    public static final int ic_contacts_group_chat;
    public static final int ic_contacts_org;
    public static final int ic_department = 0x7f070159;
    public static final int ic_fiber_manual_record_black_24dp = 0x7f07015a;
    /**
     * The sequence jumps from 0x7f07015a to 0x7f07015d, skipping two values.
     */
    public static final int ic_id_error = 0x7f07015d;
    public static final int ic_invite = 0x7f07015e;
    public static final int ic_keyboard_black_24dp = 0x7f07015f;
    public static final int ic_launcher_background = 0x7f070160;
    public static final int ic_launcher_foreground = 0x7f070161;
    /**
     * The sequence jumps from 0x7f070161 to 0x7f070165, so three values have no field.
     */
    public static final int ic_mtrl_checked_circle = 0x7f070165;
    public static final int ic_mtrl_chip_checked_black = 0x7f070166;
    public static final int ic_mtrl_chip_checked_circle = 0x7f070167;
    public static final int ic_mtrl_chip_close_circle = 0x7f070168;
    public static final int ic_password_state_hide = 0x7f070169;
    public static final int ic_password_state_show = 0x7f07016a;
    /**
     * The sequence jumps from 0x7f07016a to 0x7f070171, so six values have no field.
     */
    public static final int ic_send_message = 0x7f070171;
    public static final int ic_shield_warning = 0x7f070172;
    /**
     * The run that starts here has 64 fields in alphabetical order, from 0x7f070179 through
     * 0x7f0701b8 (0x179 + 63 = 0x1b8), with no break. Adding or removing a field in the middle of
     * it would require every later value in the run to move, if the one-step pattern is to stay.
     */
    public static final int ic_verification_aeroplane = 0x7f070179;
    public static final int ic_verification_anchor = 0x7f07017a;
    public static final int ic_verification_apple = 0x7f07017b;
    public static final int ic_verification_ball = 0x7f07017c;
    public static final int ic_verification_banana = 0x7f07017d;
    public static final int ic_verification_bell = 0x7f07017e;
    public static final int ic_verification_bicycle = 0x7f07017f;
    public static final int ic_verification_book = 0x7f070180;
    public static final int ic_verification_butterfly = 0x7f070181;
    public static final int ic_verification_cactus = 0x7f070182;
    public static final int ic_verification_cake = 0x7f070183;
    public static final int ic_verification_cat = 0x7f070184;
    public static final int ic_verification_clock = 0x7f070185;
    public static final int ic_verification_cloud = 0x7f070186;
    public static final int ic_verification_corn = 0x7f070187;
    public static final int ic_verification_dog = 0x7f070188;
    public static final int ic_verification_elephant = 0x7f070189;
    public static final int ic_verification_fire = 0x7f07018a;
    public static final int ic_verification_fish = 0x7f07018b;
    public static final int ic_verification_flag = 0x7f07018c;
    public static final int ic_verification_flower = 0x7f07018d;
    public static final int ic_verification_folder = 0x7f07018e;
    public static final int ic_verification_gift = 0x7f07018f;
    public static final int ic_verification_glasses = 0x7f070190;
    public static final int ic_verification_globe = 0x7f070191;
    public static final int ic_verification_guitar = 0x7f070192;
    public static final int ic_verification_hammer = 0x7f070193;
    public static final int ic_verification_hat = 0x7f070194;
    public static final int ic_verification_headphones = 0x7f070195;
    public static final int ic_verification_heart = 0x7f070196;
    public static final int ic_verification_horse = 0x7f070197;
    public static final int ic_verification_hourglass = 0x7f070198;
    public static final int ic_verification_key = 0x7f070199;
    public static final int ic_verification_light_bulb = 0x7f07019a;
    public static final int ic_verification_lion = 0x7f07019b;
    public static final int ic_verification_lock = 0x7f07019c;
    public static final int ic_verification_moon = 0x7f07019d;
    public static final int ic_verification_mushroom = 0x7f07019e;
    public static final int ic_verification_octopus = 0x7f07019f;
    public static final int ic_verification_panda = 0x7f0701a0;
    public static final int ic_verification_paperclip = 0x7f0701a1;
    public static final int ic_verification_pencil = 0x7f0701a2;
    public static final int ic_verification_penguin = 0x7f0701a3;
    public static final int ic_verification_phone = 0x7f0701a4;
    public static final int ic_verification_pig = 0x7f0701a5;
    public static final int ic_verification_pin = 0x7f0701a6;
    public static final int ic_verification_pizza = 0x7f0701a7;
    public static final int ic_verification_rabbit = 0x7f0701a8;
    public static final int ic_verification_robot = 0x7f0701a9;
    public static final int ic_verification_rocket = 0x7f0701aa;
    public static final int ic_verification_rooster = 0x7f0701ab;
    public static final int ic_verification_santa = 0x7f0701ac;
    public static final int ic_verification_scissors = 0x7f0701ad;
    public static final int ic_verification_smiley = 0x7f0701ae;
    public static final int ic_verification_spanner = 0x7f0701af;
    public static final int ic_verification_strawberry = 0x7f0701b0;
    public static final int ic_verification_thumbs_up = 0x7f0701b1;
    public static final int ic_verification_train = 0x7f0701b2;
    public static final int ic_verification_tree = 0x7f0701b3;
    public static final int ic_verification_trophy = 0x7f0701b4;
    public static final int ic_verification_trumpet = 0x7f0701b5;
    public static final int ic_verification_turtle = 0x7f0701b6;
    public static final int ic_verification_umbrella = 0x7f0701b7;
    public static final int ic_verification_unicorn = 0x7f0701b8;
    /**
     * This field holds 0x7f0701b9, one past the final member of the 64-field run.
     */
    public static final int ic_video = 0x7f0701b9;
    /**
     * The sequence jumps from 0x7f0701b9 to 0x7f0701bc, skipping two values.
     */
    public static final int icon_add_nomal = 0x7f0701bc;
    public static final int icon_add_press = 0x7f0701bd;
    public static final int icon_download = 0x7f0701be;
    public static final int icon_download_new = 0x7f0701bf;
    public static final int icon_face_nomal = 0x7f0701c0;
    public static final int icon_face_pop = 0x7f0701c1;
    public static final int icon_more = 0x7f0701c2;
    public static final int icon_reduce = 0x7f0701c3;
    public static final int icon_softkeyboard_nomal = 0x7f0701c4;
    public static final int icon_softkeyboard_press = 0x7f0701c5;
    public static final int icon_voice_nomal = 0x7f0701c6;
    public static final int icon_voice_press = 0x7f0701c7;
    public static final int index_color = 0x7f0701c8;
    public static final int indicator_point_nomal = 0x7f0701c9;
    public static final int indicator_point_select = 0x7f0701ca;
    public static final int input_bg = 0x7f0701cb;
    public static final int input_bg_gray = 0x7f0701cc;
    public static final int input_bg_green = 0x7f0701cd;
    /**
     * The sequence jumps from 0x7f0701cd to 0x7f0701d2, so four values have no field.
     */
    public static final int list_selector = 0x7f0701d2;
    public static final int load_data_progressbar = 0x7f0701d3;
    public static final int load_failed = 0x7f0701d4;
    /**
     * The value 0x7f0701d5 has no field; the sequence goes from 0x7f0701d4 straight to this
     * 0x7f0701d6.
     */
    public static final int m_base_home_more_function_popup_bg = 0x7f0701d6;
    public static final int material_cursor_drawable = 0x7f0701d7;
    public static final int material_ic_calendar_black_24dp = 0x7f0701d8;
    public static final int material_ic_clear_black_24dp = 0x7f0701d9;
    public static final int material_ic_edit_black_24dp = 0x7f0701da;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0701db;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0701dc;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0701dd;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0701de;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0701df;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0701e0;
    public static final int menu_selector_item = 0x7f0701e1;
    /**
     * The sequence jumps from 0x7f0701e1 to 0x7f0701e3, skipping 0x7f0701e2.
     */
    public static final int message_anim_receive_voice = 0x7f0701e3;
    public static final int message_anim_send_voice = 0x7f0701e4;
    public static final int message_receivetxt_bg = 0x7f0701e5;
    public static final int message_sending = 0x7f0701e6;
    public static final int message_sendtxt_bg = 0x7f0701e7;
    /**
     * The sequence jumps from 0x7f0701e7 to 0x7f0701e9, skipping 0x7f0701e8.
     */
    public static final int mtrl_dialog_background = 0x7f0701e9;
    public static final int mtrl_dropdown_arrow = 0x7f0701ea;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0701eb;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0701ec;
    public static final int mtrl_ic_cancel = 0x7f0701ed;
    public static final int mtrl_ic_error = 0x7f0701ee;
    public static final int mtrl_popupmenu_background = 0x7f0701ef;
    public static final int mtrl_popupmenu_background_dark = 0x7f0701f0;
    public static final int mtrl_tabs_default_indicator = 0x7f0701f1;
    public static final int navigation_empty_icon = 0x7f0701f2;
    public static final int new_actionsheet_top_normal = 0x7f0701f3;
    public static final int new_actionsheet_top_pressed = 0x7f0701f4;
    public static final int new_actionsheet_top_selector = 0x7f0701f5;
    /**
     * The sequence jumps from 0x7f0701f5 to 0x7f0701f7, skipping 0x7f0701f6.
     */
    public static final int new_send_input_background = 0x7f0701f7;
    public static final int new_version_tips = 0x7f0701f8;
    public static final int notification_action_background = 0x7f0701f9;
    public static final int notification_bg = 0x7f0701fa;
    public static final int notification_bg_low = 0x7f0701fb;
    public static final int notification_bg_low_normal = 0x7f0701fc;
    public static final int notification_bg_low_pressed = 0x7f0701fd;
    public static final int notification_bg_normal = 0x7f0701fe;
    public static final int notification_bg_normal_pressed = 0x7f0701ff;
    public static final int notification_icon_background = 0x7f070200;
    public static final int notification_template_icon_bg = 0x7f070201;
    public static final int notification_template_icon_low_bg = 0x7f070202;
    public static final int notification_tile_bg = 0x7f070203;
    public static final int notify_panel_notification_icon_bg = 0x7f070204;
    /**
     * The run that starts here has 75 fields, from 0x7f070208 through 0x7f070252 (0x208 + 74 =
     * 0x252), with no break. Just before it, the values 0x7f070205 to 0x7f070207 have no field.
     */
    public static final int picture_album_bg = 0x7f070208;
    public static final int picture_anim_progress = 0x7f070209;
    public static final int picture_audio_placeholder = 0x7f07020a;
    public static final int picture_btn_bottom_selector = 0x7f07020b;
    public static final int picture_btn_left_bottom_selector = 0x7f07020c;
    public static final int picture_btn_left_false = 0x7f07020d;
    public static final int picture_btn_left_true = 0x7f07020e;
    public static final int picture_btn_music_shape = 0x7f07020f;
    public static final int picture_btn_right_bottom_selector = 0x7f070210;
    public static final int picture_btn_right_false = 0x7f070211;
    public static final int picture_btn_right_true = 0x7f070212;
    public static final int picture_check_green = 0x7f070213;
    public static final int picture_checkbox_selector = 0x7f070214;
    public static final int picture_dialog_custom_bg = 0x7f070215;
    public static final int picture_dialog_shadow = 0x7f070216;
    public static final int picture_gif_tag = 0x7f070217;
    public static final int picture_ic_camera = 0x7f070218;
    public static final int picture_ic_flash_auto = 0x7f070219;
    public static final int picture_ic_flash_off = 0x7f07021a;
    public static final int picture_ic_flash_on = 0x7f07021b;
    public static final int picture_icon_arrow_down = 0x7f07021c;
    public static final int picture_icon_arrow_up = 0x7f07021d;
    public static final int picture_icon_audio = 0x7f07021e;
    public static final int picture_icon_audio_bg = 0x7f07021f;
    public static final int picture_icon_back = 0x7f070220;
    public static final int picture_icon_black_delete = 0x7f070221;
    public static final int picture_icon_blue_org_normal = 0x7f070222;
    public static final int picture_icon_camera = 0x7f070223;
    public static final int picture_icon_check = 0x7f070224;
    public static final int picture_icon_checked = 0x7f070225;
    public static final int picture_icon_close = 0x7f070226;
    public static final int picture_icon_data_error = 0x7f070227;
    public static final int picture_icon_def = 0x7f070228;
    public static final int picture_icon_def_qq = 0x7f070229;
    public static final int picture_icon_delete = 0x7f07022a;
    public static final int picture_icon_delete_photo = 0x7f07022b;
    public static final int picture_icon_grey_org_normal = 0x7f07022c;
    public static final int picture_icon_more = 0x7f07022d;
    public static final int picture_icon_no_data = 0x7f07022e;
    public static final int picture_icon_org_normal = 0x7f07022f;
    public static final int picture_icon_org_selected = 0x7f070230;
    public static final int picture_icon_placeholder = 0x7f070231;
    public static final int picture_icon_progress = 0x7f070232;
    public static final int picture_icon_sel = 0x7f070233;
    public static final int picture_icon_sel_qq = 0x7f070234;
    public static final int picture_icon_shadow_bg = 0x7f070235;
    public static final int picture_icon_video = 0x7f070236;
    public static final int picture_icon_video_play = 0x7f070237;
    public static final int picture_icon_warning = 0x7f070238;
    public static final int picture_icon_wechat_check = 0x7f070239;
    public static final int picture_icon_wechat_down = 0x7f07023a;
    public static final int picture_icon_wechat_up = 0x7f07023b;
    public static final int picture_image_placeholder = 0x7f07023c;
    public static final int picture_item_select_bg = 0x7f07023d;
    public static final int picture_layer_progress = 0x7f07023e;
    public static final int picture_num_oval = 0x7f07023f;
    public static final int picture_orange_oval = 0x7f070240;
    public static final int picture_original_blue_checkbox = 0x7f070241;
    public static final int picture_original_checkbox = 0x7f070242;
    public static final int picture_original_selector = 0x7f070243;
    public static final int picture_original_wechat_checkbox = 0x7f070244;
    public static final int picture_original_wechat_normal = 0x7f070245;
    public static final int picture_original_wechat_selected = 0x7f070246;
    public static final int picture_preview_gallery_border_bg = 0x7f070247;
    public static final int picture_sb_thumb = 0x7f070248;
    public static final int picture_seek_bar_thumb_normal = 0x7f070249;
    public static final int picture_seek_bar_thumb_pressed = 0x7f07024a;
    public static final int picture_send_button_bg = 0x7f07024b;
    public static final int picture_send_button_default_bg = 0x7f07024c;
    public static final int picture_view_normal = 0x7f07024d;
    public static final int picture_view_press = 0x7f07024e;
    public static final int picture_wechat_num_oval_normal = 0x7f07024f;
    public static final int picture_wechat_num_oval_selected = 0x7f070250;
    public static final int picture_wechat_num_selector = 0x7f070251;
    public static final int picture_wechat_select_cb = 0x7f070252;
    /**
     * The sequence jumps from 0x7f070252 to 0x7f070254, and the next line jumps from 0x7f070254 to
     * 0x7f070256.
     */
    public static final int progress_horizontal_green = 0x7f070254;
    public static final int progressbar_circle = 0x7f070256;
    public static final int purple_round_bg = 0x7f070257;
    public static final int push = 0x7f070258;
    public static final int push_small = 0x7f070259;
    public static final int quote_bg = 0x7f07025a;
    /**
     * The sequence jumps from 0x7f07025a to 0x7f07025c, skipping 0x7f07025b.
     */
    public static final int rb_checked = 0x7f07025c;
    public static final int rb_unchecked = 0x7f07025d;
    public static final int red_circle_bg = 0x7f07025e;
    public static final int refused_bg = 0x7f07025f;
    /**
     * The sequence jumps from 0x7f07025f to 0x7f070263, so three values have no field.
     */
    public static final int search_bg = 0x7f070263;
    public static final int search_cursor = 0x7f070264;
    public static final int searching_loading = 0x7f070265;
    public static final int seekbar_shape = 0x7f070266;
    public static final int selector_btn_ok = 0x7f070267;
    public static final int selector_click = 0x7f070268;
    /**
     * The sequence jumps from 0x7f070268 to 0x7f07026a, skipping 0x7f070269.
     */
    public static final int selector_dialogv2_item = 0x7f07026a;
    public static final int selector_item = 0x7f07026b;
    public static final int selector_listview_item = 0x7f07026c;
    public static final int selector_pickerview_btn = 0x7f07026d;
    public static final int send_btn_bg = 0x7f07026e;
    public static final int send_button_background = 0x7f07026f;
    public static final int send_input_background = 0x7f070270;
    /**
     * The sequence jumps from 0x7f070270 to 0x7f070272, skipping 0x7f070271.
     */
    public static final int shape_alert_float_voice = 0x7f070272;
    public static final int shape_btn_contacts_nor = 0x7f070273;
    public static final int shape_btn_contacts_unable = 0x7f070274;
    public static final int shape_btn_nor_white = 0x7f070275;
    public static final int shape_btn_pressed_white = 0x7f070276;
    public static final int shape_button_nor = 0x7f070277;
    public static final int shape_button_nor_login = 0x7f070278;
    public static final int shape_button_pressed = 0x7f070279;
    public static final int shape_button_pressed_login = 0x7f07027a;
    public static final int shape_button_pressed_login_unable = 0x7f07027b;
    public static final int shape_button_unable = 0x7f07027c;
    public static final int shape_circle_grey_lighter = 0x7f07027d;
    public static final int shape_contact_info_operator = 0x7f07027e;
    public static final int shape_dash_horizontal = 0x7f07027f;
    public static final int shape_dash_vertical = 0x7f070280;
    public static final int shape_indicator_bg = 0x7f070281;
    public static final int shape_progress_gray = 0x7f070282;
    public static final int shape_radius8_white = 0x7f070283;
    public static final int shape_seekbar_btn = 0x7f070284;
    public static final int show_origin_bg = 0x7f070285;
    /**
     * The sequence jumps from 0x7f070285 to 0x7f070288, skipping two values.
     */
    public static final int tab_item_bg = 0x7f070288;
    public static final int tab_view_bg = 0x7f070289;
    public static final int test_custom_background = 0x7f07028a;
    /**
     * The sequence jumps from 0x7f07028a to 0x7f07028c, skipping 0x7f07028b.
     */
    public static final int toast_bg = 0x7f07028c;
    public static final int tooltip_frame_dark = 0x7f07028d;
    public static final int tooltip_frame_light = 0x7f07028e;
    public static final int trans_bg = 0x7f07028f;
    public static final int transparent_bg = 0x7f070290;
    /**
     * The run that starts here has 22 fields, from 0x7f070291 through 0x7f0702a6 (0x291 + 21 =
     * 0x2a6), with no break.
     */
    public static final int ucrop_crop = 0x7f070291;
    public static final int ucrop_gif_bg = 0x7f070292;
    public static final int ucrop_ic_angle = 0x7f070293;
    public static final int ucrop_ic_crop = 0x7f070294;
    public static final int ucrop_ic_crop_unselected = 0x7f070295;
    public static final int ucrop_ic_cross = 0x7f070296;
    public static final int ucrop_ic_default_video = 0x7f070297;
    public static final int ucrop_ic_done = 0x7f070298;
    public static final int ucrop_ic_next = 0x7f070299;
    public static final int ucrop_ic_reset = 0x7f07029a;
    public static final int ucrop_ic_rotate = 0x7f07029b;
    public static final int ucrop_ic_rotate_unselected = 0x7f07029c;
    public static final int ucrop_ic_scale = 0x7f07029d;
    public static final int ucrop_ic_scale_unselected = 0x7f07029e;
    public static final int ucrop_oval_true = 0x7f07029f;
    public static final int ucrop_rotate = 0x7f0702a0;
    public static final int ucrop_scale = 0x7f0702a1;
    public static final int ucrop_shadow_upside = 0x7f0702a2;
    public static final int ucrop_vector_ic_crop = 0x7f0702a3;
    public static final int ucrop_vector_loader = 0x7f0702a4;
    public static final int ucrop_vector_loader_animated = 0x7f0702a5;
    public static final int ucrop_wrapper_controls_shape = 0x7f0702a6;
    /**
     * The sequence jumps from 0x7f0702a6 to 0x7f0702ae, so seven values have no field.
     */
    public static final int utils_toast_bg = 0x7f0702ae;
    public static final int voice_bg = 0x7f0702af;
    /**
     * The sequence jumps from 0x7f0702af to 0x7f0702b2, skipping two values.
     */
    public static final int voice_play_anim = 0x7f0702b2;
    public static final int voip_btn_voice_press = 0x7f0702b3;
    /**
     * This is the highest id in the class: 0x7f0702b4, or 2131165876 in decimal. That is below
     * Integer.MAX_VALUE (2147483647), so every value here is a positive int, and comparing two of
     * them as ints gives the same order as their listing.
     */
    public static final int white_bg = 0x7f0702b4;

    // These ids are assigned at class initialization, so they are not compile-time constants.
    static {
        // Each of the six blank finals must be definitely assigned exactly once, and this block is
        // where that happens. Deleting one of these lines is a compile error. Adding an
        // initializer to a blank final's declaration while keeping its line here is also a compile
        // error. No assignment reads another field, so the order of the lines does not change any
        // result.
        bg_not_clickable_sure_btn = 0x7f070082;
        bg_round = 0x7f070088;
        bg_sure_btn = 0x7f07008f;
        // Class initialization under the Java rules runs this block once, under a lock. Any thread
        // that reads one of these fields afterwards sees the assigned value, not the default zero.
        ic_chat_encrypted = 0x7f070153;
        ic_contacts_group_chat = 0x7f070157;
        ic_contacts_org = 0x7f070158;
    }
}
