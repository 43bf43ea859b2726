/*
 * Holds a flat table of named int constants whose names follow drawable image, shape and selector
 * naming, so that other code can pass a field such as bg_round instead of a bare number. Nearly
 * every field gets its value inline, which makes it a compile-time constant that javac copies into
 * each class reading it. The six fields declared first without a value are assigned once in the
 * static initializer at the end, so callers read them from this class at run time, after it is
 * initialized. There are no methods and no mutable state, so reading a field in any order or from
 * any thread gives the same value.
 */
package app.usercenter;

/**
 * Marked final so no subclass can add to or shadow the table, and every member is static, so
 * nothing needs an instance. Each value is a plain int, so the compiler will not stop one of these
 * ids from being passed where some other kind of int is expected, or the reverse; callers must
 * pick the right field themselves.
 */
public final class DrawableResources {
    /**
     * The first six fields have no initializer, which makes them blank finals: Java requires each
     * to be assigned exactly once in a static initializer, and deleting or duplicating an
     * assignment there fails to compile. Because they are not constant variables, they cannot
     * serve as case labels in a switch, and reading one loads and initializes this class instead
     * of being folded into the caller at compile time.
     */
    public static final int bg_code_edit_rectangle;
    public static final int ic_presence_offline;
    public static final int ic_presence_online;
    public static final int ic_presence_unavailable;
    public static final int rb_checked;
    public static final int rb_unchecked;
    /**
     * The abc_ entries form one unbroken run of 86 values, one per line, from 2131165192 to
     * 2131165277. For example, abc_btn_borderless_material is the third entry and equals
     * 2131165192 + 2 = 2131165194. Each is a constant variable, so a class compiled against this
     * table keeps the old number until it is recompiled after any value here changes.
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
    /**
     * The two switch entries end in 00001 and 00012 yet hold adjacent values, 2131165205 and
     * 2131165206, so the digits in a name say nothing about the distance between values; only the
     * literal on each line gives an id.
     */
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
     * The alert_ and alertdialog_ entries run 2131165278 to 2131165283, and the three alerter_
     * entries follow at 2131165284 to 2131165286.
     */
    public static final int alert_btn_left_pressed = 2131165278;
    public static final int alert_btn_right_pressed = 2131165279;
    public static final int alert_btn_single_pressed = 2131165280;
    public static final int alertdialog_left_selector = 2131165281;
    public static final int alertdialog_right_selector = 2131165282;
    public static final int alertdialog_single_selector = 2131165283;
    public static final int alerter_alert_button_background = 2131165284;
    public static final int alerter_ic_face = 2131165285;
    public static final int alerter_ic_notifications = 2131165286;
    /**
     * After alerter_ic_notifications at 2131165286 the next value is 2131165289, so the numbers in
     * this file are not one contiguous range. Code that finds an id by adding an offset to another
     * id gives a correct result only inside a run with no gap, and a gap can sit between any two
     * lines.
     */
    public static final int avd_hide_password = 2131165289;
    public static final int avd_show_password = 2131165290;

    /**
     * The bg_ entries start here at 2131165292. The statically assigned bg_code_edit_rectangle,
     * 2131165301, sits right after bg_code_edit_default at 2131165299 and bg_code_edit_focused at
     * 2131165300, yet it is declared at the top of the class; where a field is declared has no
     * bearing on its value.
     */
    public static final int bg_about_new = 2131165292;
    public static final int bg_alert_dialog = 2131165293;
    public static final int bg_btn_green = 2131165296;
    public static final int bg_btn_green_login = 2131165297;
    public static final int bg_btn_white = 2131165298;
    public static final int bg_code_edit_default = 2131165299;
    public static final int bg_code_edit_focused = 2131165300;
    public static final int bg_edittext_alert = 2131165303;
    public static final int bg_edittext_alert_nor = 2131165304;
    public static final int bg_edittext_rectangle = 2131165305;
    public static final int bg_edittext_rectangle_disabled = 2131165306;
    public static final int bg_edittext_rectangle_nor = 2131165307;
    public static final int bg_emoticon = 2131165308;
    public static final int bg_emoticon_pressed = 2131165309;
    public static final int bg_error_top_bar = 2131165310;
    public static final int bg_login_start = 2131165312;
    public static final int bg_name_set = 2131165313;
    public static final int bg_not_clickable_sure_btn = 2131165314;
    public static final int bg_ok_disabled = 2131165315;
    public static final int bg_ok_normal = 2131165316;
    public static final int bg_round = 2131165320;
    public static final int bg_round_corner = 2131165321;
    public static final int bg_rounded_rectangle = 2131165322;
    public static final int bg_search = 2131165323;
    public static final int bg_shape_toast = 2131165325;
    public static final int bg_status_message = 2131165326;
    public static final int bg_sure_btn = 2131165327;
    /**
     * The call-screen backgrounds come in checked_false and checked_true pairs. In each pair shown
     * the false form is one below the true form, for example 2131165329 and 2131165330 for
     * close_camera, and 2131165340 and 2131165341 for voice mute. That order holds only because of
     * these literals; the language does not enforce it, so picking one of a pair by adding a
     * boolean to the other would depend on it.
     */
    public static final int bg_video_accept_default = 2131165328;
    public static final int bg_video_close_camera_checked_false = 2131165329;
    public static final int bg_video_close_camera_checked_true = 2131165330;
    public static final int bg_video_hang_up_default = 2131165331;
    public static final int bg_video_mute_checked_false = 2131165332;
    public static final int bg_video_mute_checked_true = 2131165333;
    public static final int bg_video_speaker_checked_false = 2131165334;
    public static final int bg_video_speaker_checked_true = 2131165335;
    public static final int bg_video_switch_camera_checked_false = 2131165336;
    public static final int bg_video_switch_camera_checked_true = 2131165337;
    public static final int bg_voice_accept_default = 2131165338;
    public static final int bg_voice_hang_up_default = 2131165339;
    public static final int bg_voice_mute_checked_false = 2131165340;
    public static final int bg_voice_mute_checked_true = 2131165341;
    public static final int bg_voice_speaker_checked_false = 2131165342;
    public static final int bg_voice_speaker_checked_true = 2131165343;
    public static final int bg_voice_video_call_alert_float = 2131165344;
    /**
     * black_70_bg, blue_round_bg and bottom_keyboard_bg skip 2131165346, so their values are
     * 2131165345, 2131165347 and 2131165348 rather than three in a row.
     */
    public static final int black_70_bg = 2131165345;
    public static final int blue_round_bg = 2131165347;
    public static final int bottom_keyboard_bg = 2131165348;
    public static final int brvah_sample_footer_loading = 2131165349;
    public static final int brvah_sample_footer_loading_progress = 2131165350;
    /**
     * The checkbox and radio entries pair a checked and an unchecked state with an animation for
     * each change; both runs are contiguous inside themselves, 2131165351 to 2131165354 and
     * 2131165361 to 2131165364, with btn_multi_bg at 2131165360 between them.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165351;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165352;
    public static final int btn_checkbox_unchecked_mtrl = 2131165353;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165354;
    public static final int btn_multi_bg = 2131165360;
    public static final int btn_radio_off_mtrl = 2131165361;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165362;
    public static final int btn_radio_on_mtrl = 2131165363;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165364;
    public static final int btn_send_bg = 2131165365;
    public static final int btn_send_bg_disable = 2131165366;
    public static final int btn_toolbtn_bg = 2131165367;
    public static final int btn_video_call_mute = 2131165368;
    public static final int btn_video_call_speaker = 2131165369;
    public static final int btn_video_close_camera = 2131165370;
    public static final int btn_video_switch_camera = 2131165371;
    public static final int btn_voice = 2131165372;
    public static final int btn_voice_call_mute = 2131165373;
    public static final int btn_voice_call_speaker = 2131165374;
    /**
     * btn_voice_nomal (2131165375) and btn_voice_normal (2131165376) are separate fields with
     * separate values, so writing one where the other was meant points at a different drawable
     * without any compile error.
     */
    public static final int btn_voice_nomal = 2131165375;
    public static final int btn_voice_normal = 2131165376;
    public static final int btn_voice_or_text = 2131165377;
    public static final int btn_voice_or_text_keyboard = 2131165378;
    public static final int btn_voice_press = 2131165379;
    public static final int chat_app_bg = 2131165380;
    public static final int check_style = 2131165381;
    /**
     * The design_ entries run 2131165410 to 2131165415; design_ic_visibility and
     * design_ic_visibility_off sit next to each other at 2131165412 and 2131165413.
     */
    public static final int design_bottom_navigation_item_background = 2131165410;
    public static final int design_fab_background = 2131165411;
    public static final int design_ic_visibility = 2131165412;
    public static final int design_ic_visibility_off = 2131165413;
    public static final int design_password_eye = 2131165414;
    public static final int design_snackbar_background = 2131165415;
    public static final int dialogv2_normal_bg = 2131165416;
    public static final int dialogv2_press_bg = 2131165417;
    public static final int down_icon = 2131165418;
    public static final int download_file_pause_progress_bg = 2131165419;
    public static final int download_file_progress_bg = 2131165420;
    public static final int each_chat_picture_checkbox_selector = 2131165421;
    /**
     * The emoji_ entries named with a hex suffix form one contiguous run of 60 values from
     * 2131165424 to 2131165483, declared in rising suffix order. Inside the run the value grows by
     * one per line: emoji_1f600 is the fifth entry, 2131165424 + 4 = 2131165428, and the last,
     * emoji_1f637, is 2131165424 + 59 = 2131165483.
     */
    public static final int emoji_1f383 = 2131165424;
    public static final int emoji_1f47b = 2131165425;
    public static final int emoji_1f480 = 2131165426;
    public static final int emoji_1f4a9 = 2131165427;
    public static final int emoji_1f600 = 2131165428;
    public static final int emoji_1f601 = 2131165429;
    public static final int emoji_1f602 = 2131165430;
    public static final int emoji_1f603 = 2131165431;
    public static final int emoji_1f604 = 2131165432;
    public static final int emoji_1f605 = 2131165433;
    public static final int emoji_1f606 = 2131165434;
    public static final int emoji_1f607 = 2131165435;
    public static final int emoji_1f608 = 2131165436;
    public static final int emoji_1f609 = 2131165437;
    public static final int emoji_1f60a = 2131165438;
    public static final int emoji_1f60b = 2131165439;
    public static final int emoji_1f60c = 2131165440;
    public static final int emoji_1f60d = 2131165441;
    public static final int emoji_1f60e = 2131165442;
    public static final int emoji_1f60f = 2131165443;
    public static final int emoji_1f610 = 2131165444;
    public static final int emoji_1f611 = 2131165445;
    public static final int emoji_1f612 = 2131165446;
    public static final int emoji_1f613 = 2131165447;
    public static final int emoji_1f614 = 2131165448;
    public static final int emoji_1f615 = 2131165449;
    public static final int emoji_1f616 = 2131165450;
    public static final int emoji_1f617 = 2131165451;
    public static final int emoji_1f618 = 2131165452;
    public static final int emoji_1f619 = 2131165453;
    public static final int emoji_1f61a = 2131165454;
    public static final int emoji_1f61b = 2131165455;
    public static final int emoji_1f61c = 2131165456;
    public static final int emoji_1f61d = 2131165457;
    public static final int emoji_1f61e = 2131165458;
    public static final int emoji_1f61f = 2131165459;
    public static final int emoji_1f620 = 2131165460;
    public static final int emoji_1f621 = 2131165461;
    public static final int emoji_1f622 = 2131165462;
    public static final int emoji_1f623 = 2131165463;
    public static final int emoji_1f624 = 2131165464;
    public static final int emoji_1f625 = 2131165465;
    public static final int emoji_1f626 = 2131165466;
    public static final int emoji_1f627 = 2131165467;
    public static final int emoji_1f628 = 2131165468;
    public static final int emoji_1f629 = 2131165469;
    public static final int emoji_1f62a = 2131165470;
    public static final int emoji_1f62b = 2131165471;
    public static final int emoji_1f62c = 2131165472;
    public static final int emoji_1f62d = 2131165473;
    public static final int emoji_1f62e = 2131165474;
    public static final int emoji_1f62f = 2131165475;
    public static final int emoji_1f630 = 2131165476;
    public static final int emoji_1f631 = 2131165477;
    public static final int emoji_1f632 = 2131165478;
    public static final int emoji_1f633 = 2131165479;
    public static final int emoji_1f634 = 2131165480;
    public static final int emoji_1f635 = 2131165481;
    public static final int emoji_1f636 = 2131165482;
    public static final int emoji_1f637 = 2131165483;
    /**
     * Right after the hex-suffixed run come the two emoji button backgrounds and eight
     * emoji_category_ entries, values 2131165484 to 2131165493, with the categories in
     * alphabetical order by name.
     */
    public static final int emoji_btn_bg = 2131165484;
    public static final int emoji_btn_green_bg = 2131165485;
    public static final int emoji_category_activities = 2131165486;
    public static final int emoji_category_animals_and_nature = 2131165487;
    public static final int emoji_category_flags = 2131165488;
    public static final int emoji_category_food_and_drink = 2131165489;
    public static final int emoji_category_objects = 2131165490;
    public static final int emoji_category_smileys_and_people = 2131165491;
    public static final int emoji_category_symbols = 2131165492;
    public static final int emoji_category_travel_and_places = 2131165493;
    public static final int fab_bg_mini = 2131165494;
    public static final int fab_bg_normal = 2131165495;
    public static final int file_bg = 2131165496;
    public static final int float_button_bg = 2131165498;
    public static final int gray_circle_bg = 2131165503;
    public static final int gray_square_circle_bg_white_stroke = 2131165504;
    public static final int green_round_bg = 2131165505;
    public static final int green_stroke_bg = 2131165506;
    public static final int home_footer_mine_focus = 2131165510;
    public static final int home_footer_mine_normal = 2131165511;
    /**
     * Between ic_action_close at 2131165512 and ic_alert at 2131165516 the values skip three
     * numbers, and further gaps follow among the ic_ entries, so the ic_ group as a whole is not
     * contiguous even though its names are sorted.
     */
    public static final int ic_action_close = 2131165512;
    public static final int ic_alert = 2131165516;
    public static final int ic_alipay_login = 2131165517;
    public static final int ic_array_down_black = 2131165518;
    public static final int ic_chat_encrypted = 2131165523;
    public static final int ic_chevron_right_black_24dp = 2131165524;
    public static final int ic_clock_black_24dp = 2131165525;
    public static final int ic_contacts_company = 2131165526;
    public static final int ic_fiber_manual_record_black_24dp = 2131165530;
    public static final int ic_group_chat = 2131165531;
    public static final int ic_keyboard_black_24dp = 2131165535;
    public static final int ic_launcher_background = 2131165536;
    public static final int ic_launcher_foreground = 2131165537;
    /**
     * The four ic_mtrl_ entries and the two ic_password_state_ entries form one contiguous run,
     * 2131165541 to 2131165546.
     */
    public static final int ic_mtrl_checked_circle = 2131165541;
    public static final int ic_mtrl_chip_checked_black = 2131165542;
    public static final int ic_mtrl_chip_checked_circle = 2131165543;
    public static final int ic_mtrl_chip_close_circle = 2131165544;
    public static final int ic_password_state_hide = 2131165545;
    public static final int ic_password_state_show = 2131165546;
    /**
     * ic_presence is 2131165547 and ic_public_group is 2131165551; the three values between them,
     * 2131165548 to 2131165550, belong to ic_presence_offline, ic_presence_online and
     * ic_presence_unavailable, which get their values in the static initializer rather than here.
     */
    public static final int ic_presence = 2131165547;
    public static final int ic_public_group = 2131165551;
    public static final int ic_secret_chat = 2131165552;
    public static final int ic_shield_warning = 2131165554;
    public static final int ic_slide_apps = 2131165555;
    public static final int ic_slide_favorites = 2131165556;
    public static final int ic_slide_settings = 2131165557;
    public static final int ic_sso_login = 2131165558;
    public static final int ic_status_message = 2131165559;
    public static final int ic_status_success = 2131165560;
    /**
     * The ic_verification_ entries are one contiguous run of 64 values from 2131165561 to
     * 2131165624, declared in alphabetical order. Counting from the first gives any entry:
     * ic_verification_cat is the twelfth, so 2131165561 + 11 = 2131165572, and
     * ic_verification_unicorn is the sixty-fourth, 2131165561 + 63 = 2131165624. Adding, removing
     * or reordering a name breaks that count for every later entry.
     */
    public static final int ic_verification_aeroplane = 2131165561;
    public static final int ic_verification_anchor = 2131165562;
    public static final int ic_verification_apple = 2131165563;
    public static final int ic_verification_ball = 2131165564;
    public static final int ic_verification_banana = 2131165565;
    public static final int ic_verification_bell = 2131165566;
    public static final int ic_verification_bicycle = 2131165567;
    public static final int ic_verification_book = 2131165568;
    public static final int ic_verification_butterfly = 2131165569;
    public static final int ic_verification_cactus = 2131165570;
    public static final int ic_verification_cake = 2131165571;
    public static final int ic_verification_cat = 2131165572;
    public static final int ic_verification_clock = 2131165573;
    public static final int ic_verification_cloud = 2131165574;
    public static final int ic_verification_corn = 2131165575;
    public static final int ic_verification_dog = 2131165576;
    public static final int ic_verification_elephant = 2131165577;
    public static final int ic_verification_fire = 2131165578;
    public static final int ic_verification_fish = 2131165579;
    public static final int ic_verification_flag = 2131165580;
    public static final int ic_verification_flower = 2131165581;
    public static final int ic_verification_folder = 2131165582;
    public static final int ic_verification_gift = 2131165583;
    public static final int ic_verification_glasses = 2131165584;
    public static final int ic_verification_globe = 2131165585;
    public static final int ic_verification_guitar = 2131165586;
    public static final int ic_verification_hammer = 2131165587;
    public static final int ic_verification_hat = 2131165588;
    public static final int ic_verification_headphones = 2131165589;
    public static final int ic_verification_heart = 2131165590;
    public static final int ic_verification_horse = 2131165591;
    public static final int ic_verification_hourglass = 2131165592;
    public static final int ic_verification_key = 2131165593;
    public static final int ic_verification_light_bulb = 2131165594;
    public static final int ic_verification_lion = 2131165595;
    public static final int ic_verification_lock = 2131165596;
    public static final int ic_verification_moon = 2131165597;
    public static final int ic_verification_mushroom = 2131165598;
    public static final int ic_verification_octopus = 2131165599;
    public static final int ic_verification_panda = 2131165600;
    public static final int ic_verification_paperclip = 2131165601;
    public static final int ic_verification_pencil = 2131165602;
    public static final int ic_verification_penguin = 2131165603;
    public static final int ic_verification_phone = 2131165604;
    public static final int ic_verification_pig = 2131165605;
    public static final int ic_verification_pin = 2131165606;
    public static final int ic_verification_pizza = 2131165607;
    public static final int ic_verification_rabbit = 2131165608;
    public static final int ic_verification_robot = 2131165609;
    public static final int ic_verification_rocket = 2131165610;
    public static final int ic_verification_rooster = 2131165611;
    public static final int ic_verification_santa = 2131165612;
    public static final int ic_verification_scissors = 2131165613;
    public static final int ic_verification_smiley = 2131165614;
    public static final int ic_verification_spanner = 2131165615;
    public static final int ic_verification_strawberry = 2131165616;
    public static final int ic_verification_thumbs_up = 2131165617;
    public static final int ic_verification_train = 2131165618;
    public static final int ic_verification_tree = 2131165619;
    public static final int ic_verification_trophy = 2131165620;
    public static final int ic_verification_trumpet = 2131165621;
    public static final int ic_verification_turtle = 2131165622;
    public static final int ic_verification_umbrella = 2131165623;
    public static final int ic_verification_unicorn = 2131165624;
    public static final int ic_video = 2131165625;
    public static final int ic_wechat_login = 2131165627;
    /**
     * The icon_ entries pair nomal or normal forms with press forms on neighbouring values, for
     * example icon_add_nomal at 2131165628 and icon_add_press at 2131165629; the spelling nomal is
     * part of the field names and must be used as written.
     */
    public static final int icon_add_nomal = 2131165628;
    public static final int icon_add_press = 2131165629;
    public static final int icon_download = 2131165630;
    public static final int icon_download_new = 2131165631;
    public static final int icon_face_nomal = 2131165632;
    public static final int icon_face_pop = 2131165633;
    public static final int icon_more = 2131165634;
    public static final int icon_reduce = 2131165635;
    public static final int icon_softkeyboard_nomal = 2131165636;
    public static final int icon_softkeyboard_press = 2131165637;
    public static final int icon_voice_nomal = 2131165638;
    public static final int icon_voice_press = 2131165639;
    public static final int index_color = 2131165640;
    public static final int indicator_point_nomal = 2131165641;
    public static final int indicator_point_select = 2131165642;
    public static final int input_bg = 2131165643;
    public static final int input_bg_gray = 2131165644;
    public static final int input_bg_green = 2131165645;
    public static final int list_selector = 2131165650;
    public static final int load_data_progressbar = 2131165651;
    public static final int load_failed = 2131165652;
    public static final int m_base_home_more_function_popup_bg = 2131165654;
    /**
     * The material_ entries run contiguously from 2131165655 to 2131165664, and menu_selector_item
     * follows directly at 2131165665.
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
    public static final int menu_selector_item = 2131165665;
    /**
     * The message_ entries skip 2131165666 before them and 2131165672 after them, so they hold
     * 2131165667 to 2131165671 while the mtrl_ entries start again at 2131165673.
     */
    public static final int message_anim_receive_voice = 2131165667;
    public static final int message_anim_send_voice = 2131165668;
    public static final int message_receivetxt_bg = 2131165669;
    public static final int message_sending = 2131165670;
    public static final int message_sendtxt_bg = 2131165671;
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
    public static final int new_actionsheet_top_normal = 2131165683;
    public static final int new_actionsheet_top_pressed = 2131165684;
    public static final int new_actionsheet_top_selector = 2131165685;
    public static final int new_send_input_background = 2131165687;
    public static final int new_version_tips = 2131165688;
    /**
     * The notification_ and notify_panel_ entries form one contiguous run of 12 values from
     * 2131165689 to 2131165700.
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
     * The picture_ entries are one contiguous run of 75 values from 2131165704 to 2131165778, in
     * alphabetical order by name. For example, picture_icon_back is the twenty-fifth entry, so
     * 2131165704 + 24 = 2131165728.
     */
    public static final int picture_album_bg = 2131165704;
    public static final int picture_anim_progress = 2131165705;
    public static final int picture_audio_placeholder = 2131165706;
    public static final int picture_btn_bottom_selector = 2131165707;
    public static final int picture_btn_left_bottom_selector = 2131165708;
    public static final int picture_btn_left_false = 2131165709;
    public static final int picture_btn_left_true = 2131165710;
    public static final int picture_btn_music_shape = 2131165711;
    public static final int picture_btn_right_bottom_selector = 2131165712;
    public static final int picture_btn_right_false = 2131165713;
    public static final int picture_btn_right_true = 2131165714;
    public static final int picture_check_green = 2131165715;
    public static final int picture_checkbox_selector = 2131165716;
    public static final int picture_dialog_custom_bg = 2131165717;
    public static final int picture_dialog_shadow = 2131165718;
    public static final int picture_gif_tag = 2131165719;
    public static final int picture_ic_camera = 2131165720;
    public static final int picture_ic_flash_auto = 2131165721;
    public static final int picture_ic_flash_off = 2131165722;
    public static final int picture_ic_flash_on = 2131165723;
    public static final int picture_icon_arrow_down = 2131165724;
    public static final int picture_icon_arrow_up = 2131165725;
    public static final int picture_icon_audio = 2131165726;
    public static final int picture_icon_audio_bg = 2131165727;
    public static final int picture_icon_back = 2131165728;
    public static final int picture_icon_black_delete = 2131165729;
    public static final int picture_icon_blue_org_normal = 2131165730;
    public static final int picture_icon_camera = 2131165731;
    public static final int picture_icon_check = 2131165732;
    public static final int picture_icon_checked = 2131165733;
    public static final int picture_icon_close = 2131165734;
    public static final int picture_icon_data_error = 2131165735;
    public static final int picture_icon_def = 2131165736;
    public static final int picture_icon_def_qq = 2131165737;
    public static final int picture_icon_delete = 2131165738;
    public static final int picture_icon_delete_photo = 2131165739;
    public static final int picture_icon_grey_org_normal = 2131165740;
    public static final int picture_icon_more = 2131165741;
    public static final int picture_icon_no_data = 2131165742;
    public static final int picture_icon_org_normal = 2131165743;
    public static final int picture_icon_org_selected = 2131165744;
    public static final int picture_icon_placeholder = 2131165745;
    public static final int picture_icon_progress = 2131165746;
    public static final int picture_icon_sel = 2131165747;
    public static final int picture_icon_sel_qq = 2131165748;
    public static final int picture_icon_shadow_bg = 2131165749;
    public static final int picture_icon_video = 2131165750;
    public static final int picture_icon_video_play = 2131165751;
    public static final int picture_icon_warning = 2131165752;
    public static final int picture_icon_wechat_check = 2131165753;
    public static final int picture_icon_wechat_down = 2131165754;
    public static final int picture_icon_wechat_up = 2131165755;
    public static final int picture_image_placeholder = 2131165756;
    public static final int picture_item_select_bg = 2131165757;
    public static final int picture_layer_progress = 2131165758;
    public static final int picture_num_oval = 2131165759;
    public static final int picture_orange_oval = 2131165760;
    public static final int picture_original_blue_checkbox = 2131165761;
    public static final int picture_original_checkbox = 2131165762;
    public static final int picture_original_selector = 2131165763;
    public static final int picture_original_wechat_checkbox = 2131165764;
    public static final int picture_original_wechat_normal = 2131165765;
    public static final int picture_original_wechat_selected = 2131165766;
    public static final int picture_preview_gallery_border_bg = 2131165767;
    public static final int picture_sb_thumb = 2131165768;
    public static final int picture_seek_bar_thumb_normal = 2131165769;
    public static final int picture_seek_bar_thumb_pressed = 2131165770;
    public static final int picture_send_button_bg = 2131165771;
    public static final int picture_send_button_default_bg = 2131165772;
    public static final int picture_view_normal = 2131165773;
    public static final int picture_view_press = 2131165774;
    public static final int picture_wechat_num_oval_normal = 2131165775;
    public static final int picture_wechat_num_oval_selected = 2131165776;
    public static final int picture_wechat_num_selector = 2131165777;
    public static final int picture_wechat_select_cb = 2131165778;
    /**
     * progress_horizontal_green and progressbar_circle are two apart, 2131165780 and 2131165782,
     * so neither can be reached from the other by adding one.
     */
    public static final int progress_horizontal_green = 2131165780;
    public static final int progressbar_circle = 2131165782;
    public static final int purple_round_bg = 2131165783;
    public static final int push = 2131165784;
    public static final int push_small = 2131165785;
    /**
     * quote_bg is 2131165786 and red_circle_bg is 2131165790; rb_checked and rb_unchecked,
     * assigned in the static initializer, take 2131165788 and 2131165789 between them, and
     * 2131165787 appears nowhere in this class.
     */
    public static final int quote_bg = 2131165786;
    public static final int red_circle_bg = 2131165790;
    public static final int refused_bg = 2131165791;
    public static final int replace_avatar_bg = 2131165792;
    public static final int search_bg = 2131165795;
    public static final int search_cursor = 2131165796;
    public static final int searching_loading = 2131165797;
    public static final int seekbar_shape = 2131165798;
    public static final int selector_btn_ok = 2131165799;
    public static final int selector_click = 2131165800;
    public static final int selector_dialogv2_item = 2131165802;
    public static final int selector_item = 2131165803;
    public static final int selector_listview_item = 2131165804;
    public static final int selector_pickerview_btn = 2131165805;
    public static final int send_btn_bg = 2131165806;
    public static final int send_button_background = 2131165807;
    public static final int send_input_background = 2131165808;
    public static final int shape_alert_float_voice = 2131165810;
    /**
     * The shape_ button entries pair a normal and a pressed form, with login and unable variants;
     * shape_button_nor through shape_button_unable run contiguously from 2131165815 to 2131165820.
     */
    public static final int shape_btn_nor_white = 2131165813;
    public static final int shape_btn_pressed_white = 2131165814;
    public static final int shape_button_nor = 2131165815;
    public static final int shape_button_nor_login = 2131165816;
    public static final int shape_button_pressed = 2131165817;
    public static final int shape_button_pressed_login = 2131165818;
    public static final int shape_button_pressed_login_unable = 2131165819;
    public static final int shape_button_unable = 2131165820;
    public static final int shape_indicator_bg = 2131165825;
    public static final int shape_progress_gray = 2131165826;
    public static final int shape_radius8_white = 2131165827;
    public static final int shape_seekbar_btn = 2131165828;
    public static final int show_origin_bg = 2131165829;
    public static final int tab_item_bg = 2131165832;
    public static final int tab_view_bg = 2131165833;
    public static final int test_custom_background = 2131165834;
    public static final int toast_bg = 2131165836;
    public static final int tooltip_frame_dark = 2131165837;
    public static final int tooltip_frame_light = 2131165838;
    public static final int trans_bg = 2131165839;
    public static final int transparent_bg = 2131165840;
    /**
     * The ucrop_ entries are one contiguous run of 22 values from 2131165841 to 2131165862,
     * declared in alphabetical order by name.
     */
    public static final int ucrop_crop = 2131165841;
    public static final int ucrop_gif_bg = 2131165842;
    public static final int ucrop_ic_angle = 2131165843;
    public static final int ucrop_ic_crop = 2131165844;
    public static final int ucrop_ic_crop_unselected = 2131165845;
    public static final int ucrop_ic_cross = 2131165846;
    public static final int ucrop_ic_default_video = 2131165847;
    public static final int ucrop_ic_done = 2131165848;
    public static final int ucrop_ic_next = 2131165849;
    public static final int ucrop_ic_reset = 2131165850;
    public static final int ucrop_ic_rotate = 2131165851;
    public static final int ucrop_ic_rotate_unselected = 2131165852;
    public static final int ucrop_ic_scale = 2131165853;
    public static final int ucrop_ic_scale_unselected = 2131165854;
    public static final int ucrop_oval_true = 2131165855;
    public static final int ucrop_rotate = 2131165856;
    public static final int ucrop_scale = 2131165857;
    public static final int ucrop_shadow_upside = 2131165858;
    public static final int ucrop_vector_ic_crop = 2131165859;
    public static final int ucrop_vector_loader = 2131165860;
    public static final int ucrop_vector_loader_animated = 2131165861;
    public static final int ucrop_wrapper_controls_shape = 2131165862;
    public static final int update_bg = 2131165863;
    public static final int utils_toast_bg = 2131165870;
    public static final int voice_bg = 2131165871;
    public static final int voice_play_anim = 2131165874;
    public static final int voip_btn_voice_press = 2131165875;
    /**
     * white_bg, at 2131165876, is the last and highest of the values given inline; the values
     * given inline rise in declaration order from 2131165192 up to here, and the six values set in
     * the static initializer fall inside that range without repeating any of them.
     */
    public static final int white_bg = 2131165876;

    static {
        // These assignments run once, in this order, when the class is first initialized, for
        // example on the first read of any of the six fields. Any code that reads one of them
        // while that initialization is still in progress, which can happen through a class
        // initialization cycle, sees the default int value 0 instead of the id.
        bg_code_edit_rectangle = 2131165301;
        ic_presence_offline = 2131165548;
        ic_presence_online = 2131165549;
        ic_presence_unavailable = 2131165550;
        // rb_checked and rb_unchecked get adjacent values, 2131165788 and 2131165789, assigned in
        // that order; each must be assigned exactly once here for the class to compile.
        rb_checked = 2131165788;
        rb_unchecked = 2131165789;
    }
}
