/*
 * Declares 312 named int constants that other code uses in place of literal id numbers. The class
 * holds no state and no methods, so no call order applies. Every value lies between 0x7f0d0000 and
 * 0x7f0d019e. Values increase down the list, in the same order as the names sort by character
 * code. Each field is a compile-time constant, so javac copies the number into every class that
 * reads it, and a changed value reaches a caller only after that caller is recompiled.
 */
package app.usercenter;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies the
 * default one. Its members are read statically, as in DrawableIds.about_icon, and being constant
 * expressions they can also serve as switch case labels.
 */
public final class DrawableIds {
    /**
     * This is the lowest value in the class. 0x7f0d0000 is 2,131,558,400, which is below
     * Integer.MAX_VALUE (2,147,483,647), so every id here is a positive int and none equals 0.
     */
    public static final int about_icon = 0x7f0d0000;
    /**
     * The low half jumps from 0x0000 to 0x0003 here. Ids are not contiguous, so adding an offset
     * to one constant does not reliably give the next name's id.
     */
    public static final int add_white_icon = 0x7f0d0003;
    public static final int album_icon = 0x7f0d0004;
    public static final int apk_icon = 0x7f0d0005;
    public static final int app_sort_icon = 0x7f0d0006;
    public static final int array_right_grey = 0x7f0d0007;
    public static final int arrow_down_green = 0x7f0d0008;
    public static final int arrow_down_icon_grey = 0x7f0d0009;
    public static final int arrow_down_icon_picture = 0x7f0d000a;
    public static final int arrow_left_icon = 0x7f0d000b;
    public static final int arrow_left_icon_login = 0x7f0d000c;
    public static final int arrow_right_icon = 0x7f0d000d;
    public static final int arrow_right_icon_grey = 0x7f0d000e;
    public static final int arrow_up_icon = 0x7f0d000f;
    public static final int arrow_up_icon_grey = 0x7f0d0010;
    public static final int arrow_up_icon_picture = 0x7f0d0011;
    public static final int at_icon = 0x7f0d0012;
    public static final int audio_icon = 0x7f0d0013;
    /**
     * Another gap: audio_icon is 0x0013 and this is 0x0015, with no constant holding 0x0014.
     */
    public static final int bg_shadow = 0x7f0d0015;
    public static final int bold_icon = 0x7f0d0016;
    public static final int bottom_collection = 0x7f0d0017;
    public static final int bottom_delete = 0x7f0d0018;
    public static final int bottom_forward = 0x7f0d0019;
    public static final int camera_icon = 0x7f0d001b;
    public static final int channel_default_icon = 0x7f0d001c;
    public static final int chat_item_checked = 0x7f0d001e;
    public static final int chat_item_uncheck = 0x7f0d001f;
    public static final int choose_person_arrow = 0x7f0d0020;
    public static final int choose_person_right_arrow = 0x7f0d0021;
    public static final int circle_choose_icon = 0x7f0d0022;
    public static final int circle_not_choose_icon = 0x7f0d0023;
    public static final int collection_delete = 0x7f0d0024;
    public static final int collection_icon = 0x7f0d0025;
    public static final int collection_voice_icon = 0x7f0d0026;
    public static final int comment_icon = 0x7f0d0027;
    public static final int common_problem_icon = 0x7f0d0028;
    public static final int company_icon = 0x7f0d002b;
    public static final int conversation_sort_icon = 0x7f0d002c;
    public static final int copy_icon = 0x7f0d002d;
    public static final int create_folder_fb = 0x7f0d002e;
    public static final int create_group_icon = 0x7f0d002f;
    public static final int create_icon = 0x7f0d0030;
    public static final int default_icon = 0x7f0d0032;
    public static final int default_image_icon = 0x7f0d0033;
    public static final int default_person_icon = 0x7f0d0035;
    public static final int default_room_icon = 0x7f0d0036;
    public static final int delete_icon = 0x7f0d0037;
    public static final int delete_member_icon = 0x7f0d0038;
    public static final int department_image_icon = 0x7f0d0039;
    public static final int disturb_icon = 0x7f0d003d;
    public static final int disturb_speakeroff = 0x7f0d003e;
    public static final int dmg_icon = 0x7f0d003f;
    public static final int doc_icon = 0x7f0d0040;
    public static final int download_file_icon = 0x7f0d0041;
    /**
     * The name sorts ahead of each_chat_* because the digit '2' (0x32) has a lower character code
     * than the letter 'a' (0x61). The value order follows that, 0x0043 before 0x0044.
     */
    public static final int e2e_icon = 0x7f0d0043;
    public static final int each_chat_picture_icon_def = 0x7f0d0044;
    public static final int each_chat_picture_icon_org_normal = 0x7f0d0045;
    public static final int each_chat_picture_icon_org_select = 0x7f0d0046;
    public static final int each_chat_picture_icon_sel = 0x7f0d0047;
    public static final int edit_icon = 0x7f0d0048;
    /**
     * This starts a run of 80 emoji_* constants, 0x7f0d0049 through 0x7f0d0098, with no gaps, so
     * the n-th entry in the run is 0x7f0d0049 + n - 1. For example, the second, emoji_0x1f31f, is
     * 0x7f0d004a. The hex-like suffix is only part of the identifier and plays no role in the
     * value.
     */
    public static final int emoji_0x1f319 = 0x7f0d0049;
    public static final int emoji_0x1f31f = 0x7f0d004a;
    public static final int emoji_0x1f339 = 0x7f0d004b;
    public static final int emoji_0x1f33b = 0x7f0d004c;
    public static final int emoji_0x1f341 = 0x7f0d004d;
    public static final int emoji_0x1f343 = 0x7f0d004e;
    public static final int emoji_0x1f37a = 0x7f0d004f;
    public static final int emoji_0x1f380 = 0x7f0d0050;
    public static final int emoji_0x1f381 = 0x7f0d0051;
    public static final int emoji_0x1f382 = 0x7f0d0052;
    public static final int emoji_0x1f385 = 0x7f0d0053;
    public static final int emoji_0x1f3e0 = 0x7f0d0054;
    public static final int emoji_0x1f431 = 0x7f0d0055;
    public static final int emoji_0x1f436 = 0x7f0d0056;
    public static final int emoji_0x1f444 = 0x7f0d0057;
    public static final int emoji_0x1f446 = 0x7f0d0058;
    public static final int emoji_0x1f447 = 0x7f0d0059;
    public static final int emoji_0x1f448 = 0x7f0d005a;
    public static final int emoji_0x1f449 = 0x7f0d005b;
    public static final int emoji_0x1f44a = 0x7f0d005c;
    public static final int emoji_0x1f44c = 0x7f0d005d;
    public static final int emoji_0x1f44d = 0x7f0d005e;
    public static final int emoji_0x1f44e = 0x7f0d005f;
    public static final int emoji_0x1f44f = 0x7f0d0060;
    public static final int emoji_0x1f457 = 0x7f0d0061;
    public static final int emoji_0x1f466 = 0x7f0d0062;
    public static final int emoji_0x1f467 = 0x7f0d0063;
    public static final int emoji_0x1f468 = 0x7f0d0064;
    public static final int emoji_0x1f469 = 0x7f0d0065;
    public static final int emoji_0x1f47b = 0x7f0d0066;
    public static final int emoji_0x1f47f = 0x7f0d0067;
    public static final int emoji_0x1f48e = 0x7f0d0068;
    public static final int emoji_0x1f494 = 0x7f0d0069;
    public static final int emoji_0x1f4a3 = 0x7f0d006a;
    public static final int emoji_0x1f4aa = 0x7f0d006b;
    public static final int emoji_0x1f4f1 = 0x7f0d006c;
    public static final int emoji_0x1f50d = 0x7f0d006d;
    public static final int emoji_0x1f559 = 0x7f0d006e;
    public static final int emoji_0x1f601 = 0x7f0d006f;
    public static final int emoji_0x1f602 = 0x7f0d0070;
    public static final int emoji_0x1f603 = 0x7f0d0071;
    public static final int emoji_0x1f604 = 0x7f0d0072;
    public static final int emoji_0x1f609 = 0x7f0d0073;
    public static final int emoji_0x1f60a = 0x7f0d0074;
    public static final int emoji_0x1f60c = 0x7f0d0075;
    public static final int emoji_0x1f60d = 0x7f0d0076;
    public static final int emoji_0x1f60f = 0x7f0d0077;
    public static final int emoji_0x1f612 = 0x7f0d0078;
    public static final int emoji_0x1f613 = 0x7f0d0079;
    public static final int emoji_0x1f614 = 0x7f0d007a;
    public static final int emoji_0x1f616 = 0x7f0d007b;
    public static final int emoji_0x1f618 = 0x7f0d007c;
    public static final int emoji_0x1f61a = 0x7f0d007d;
    public static final int emoji_0x1f61c = 0x7f0d007e;
    public static final int emoji_0x1f61d = 0x7f0d007f;
    public static final int emoji_0x1f61e = 0x7f0d0080;
    public static final int emoji_0x1f620 = 0x7f0d0081;
    public static final int emoji_0x1f621 = 0x7f0d0082;
    public static final int emoji_0x1f622 = 0x7f0d0083;
    public static final int emoji_0x1f623 = 0x7f0d0084;
    public static final int emoji_0x1f625 = 0x7f0d0085;
    public static final int emoji_0x1f628 = 0x7f0d0086;
    public static final int emoji_0x1f62a = 0x7f0d0087;
    public static final int emoji_0x1f62d = 0x7f0d0088;
    public static final int emoji_0x1f630 = 0x7f0d0089;
    public static final int emoji_0x1f631 = 0x7f0d008a;
    public static final int emoji_0x1f632 = 0x7f0d008b;
    public static final int emoji_0x1f633 = 0x7f0d008c;
    public static final int emoji_0x1f637 = 0x7f0d008d;
    public static final int emoji_0x1f64f = 0x7f0d008e;
    public static final int emoji_0x1f697 = 0x7f0d008f;
    /**
     * The name is placed after emoji_0x1f697 because names compare as text ("0x2" after "0x1"),
     * not as numbers. So its id 0x7f0d0090 is higher than emoji_0x1f697's 0x7f0d008f.
     */
    public static final int emoji_0x2600 = 0x7f0d0090;
    public static final int emoji_0x2601 = 0x7f0d0091;
    public static final int emoji_0x2614 = 0x7f0d0092;
    public static final int emoji_0x2615 = 0x7f0d0093;
    public static final int emoji_0x26a1 = 0x7f0d0094;
    public static final int emoji_0x26bd = 0x7f0d0095;
    public static final int emoji_0x270a = 0x7f0d0096;
    public static final int emoji_0x270c = 0x7f0d0097;
    public static final int emoji_0x2764 = 0x7f0d0098;
    /**
     * The count carries on unbroken from the emoji run: ids 0x0049 through 0x00a7 (file_icon) have
     * no gaps, and the next jump comes at firebase_icon, 0x00aa.
     */
    public static final int emoji_del = 0x7f0d0099;
    public static final int emoji_del_foucs = 0x7f0d009a;
    public static final int emoji_icon = 0x7f0d009b;
    public static final int emoji_keyboard_icon = 0x7f0d009c;
    public static final int enable_bold_icon = 0x7f0d009d;
    /**
     * The four enable_h*_icon ids are consecutive, 0x009e to 0x00a1, as are h1_icon to h4_icon
     * further down, 0x00ba to 0x00bd.
     */
    public static final int enable_h1_icon = 0x7f0d009e;
    public static final int enable_h2_icon = 0x7f0d009f;
    public static final int enable_h3_icon = 0x7f0d00a0;
    public static final int enable_h4_icon = 0x7f0d00a1;
    public static final int enable_italic_icon = 0x7f0d00a2;
    public static final int enable_under_line_icon = 0x7f0d00a3;
    public static final int error = 0x7f0d00a4;
    public static final int exe_icon = 0x7f0d00a5;
    public static final int fav_icon = 0x7f0d00a6;
    public static final int file_icon = 0x7f0d00a7;
    public static final int firebase_icon = 0x7f0d00aa;
    public static final int float_add_icon = 0x7f0d00ab;
    public static final int float_direct_icon = 0x7f0d00ac;
    public static final int float_e2e_icon = 0x7f0d00ad;
    public static final int float_edit_icon = 0x7f0d00ae;
    public static final int float_encrypted_icon = 0x7f0d00af;
    public static final int float_group_icon = 0x7f0d00b0;
    public static final int float_join_icon = 0x7f0d00b1;
    public static final int font_style_bg = 0x7f0d00b2;
    public static final int font_style_icon = 0x7f0d00b3;
    public static final int format_folder = 0x7f0d00b4;
    public static final int format_other = 0x7f0d00b5;
    /**
     * forward (0x00b6) and forward_icon (0x00b7) are separate constants with different ids, and
     * neither resolves to the other.
     */
    public static final int forward = 0x7f0d00b6;
    public static final int forward_icon = 0x7f0d00b7;
    public static final int forward_unread_icon = 0x7f0d00b8;
    public static final int h1_icon = 0x7f0d00ba;
    public static final int h2_icon = 0x7f0d00bb;
    public static final int h3_icon = 0x7f0d00bc;
    public static final int h4_icon = 0x7f0d00bd;
    public static final int header_pull_icon = 0x7f0d00be;
    public static final int header_refreshing_icon = 0x7f0d00bf;
    public static final int home_footer_channel_focus = 0x7f0d00c4;
    public static final int home_footer_channel_normal = 0x7f0d00c5;
    /**
     * The gap after home_footer_channel_normal (0x00c5) is 0x15, or 21 values, before this id,
     * 0x00da.
     */
    public static final int ic_add = 0x7f0d00da;
    public static final int ic_close = 0x7f0d00de;
    public static final int ic_delete = 0x7f0d00e1;
    public static final int ic_full_screen_cancel = 0x7f0d00e4;
    public static final int ic_group_members_add = 0x7f0d00e5;
    public static final int ic_hang_up_float_dialog = 0x7f0d00e6;
    public static final int ic_home_top_me = 0x7f0d00e7;
    public static final int ic_launcher = 0x7f0d00e8;
    public static final int ic_launcher_desktop = 0x7f0d00e9;
    public static final int ic_launcher_login = 0x7f0d00ea;
    public static final int ic_launcher_no_mask = 0x7f0d00eb;
    public static final int ic_loading = 0x7f0d00ec;
    public static final int ic_more = 0x7f0d00ed;
    public static final int ic_more_horizontal = 0x7f0d00ee;
    public static final int ic_password_state_hide = 0x7f0d00ef;
    public static final int ic_password_state_show = 0x7f0d00f0;
    public static final int ic_room_avatar_pre_error = 0x7f0d00f5;
    public static final int ic_search = 0x7f0d00f7;
    public static final int ic_search_inner = 0x7f0d00f9;
    public static final int ic_secret_chat_list_bottom_end = 0x7f0d00fb;
    public static final int ic_secret_chat_title = 0x7f0d00fc;
    public static final int ic_toast_error = 0x7f0d0101;
    public static final int ic_toast_success = 0x7f0d0102;
    public static final int ic_user_avatar_pre_error = 0x7f0d0104;
    /**
     * Every ic_* name sorts before the icon_* names because '_' (0x5F) has a lower character code
     * than 'o' (0x6F). So ic_user_avatar_pre_error, 0x0104, precedes this one, 0x010d.
     */
    public static final int icon_contacts_group_chat = 0x7f0d010d;
    public static final int icon_contacts_my_contact = 0x7f0d010e;
    public static final int icon_contacts_org = 0x7f0d010f;
    public static final int icon_del = 0x7f0d0110;
    public static final int icon_horizontal_more = 0x7f0d0111;
    public static final int icon_invite = 0x7f0d0112;
    public static final int icon_manage_contact = 0x7f0d0113;
    public static final int icon_vertical_more = 0x7f0d0118;
    public static final int image_icon = 0x7f0d011c;
    public static final int image_unload = 0x7f0d011d;
    public static final int index_select_bg = 0x7f0d011e;
    public static final int insert_file_icon = 0x7f0d011f;
    public static final int insert_img_icon = 0x7f0d0120;
    public static final int ipa_icon = 0x7f0d0121;
    public static final int italic_icon = 0x7f0d0122;
    public static final int join_group_icon = 0x7f0d0123;
    public static final int key_icon = 0x7f0d0124;
    public static final int key_small = 0x7f0d0125;
    public static final int keyboard_icon = 0x7f0d0126;
    public static final int load_data_loading = 0x7f0d0127;
    /**
     * The m_base_* names come before manager_icon for the same reason: '_' (0x5F) sorts ahead of
     * 'a' (0x61).
     */
    public static final int m_base_home_more_add_contact_icon = 0x7f0d012a;
    public static final int m_base_home_more_icon = 0x7f0d012b;
    public static final int m_base_home_more_start_chat_icon = 0x7f0d012c;
    public static final int manager_icon = 0x7f0d0130;
    public static final int markdown_icon = 0x7f0d0131;
    public static final int member_icon = 0x7f0d0132;
    public static final int merge_forward = 0x7f0d0133;
    public static final int message_more_icon = 0x7f0d0137;
    public static final int message_receivetxt_bubble = 0x7f0d0139;
    /**
     * The three ids in this numbered group are consecutive, 0x013a to 0x013c, as are
     * message_send_voice_1 to 3 (0x0141 to 0x0143). Between the two groups the ids skip 0x013d and
     * 0x0140.
     */
    public static final int message_receivevoice_receive_1 = 0x7f0d013a;
    public static final int message_receivevoice_receive_2 = 0x7f0d013b;
    public static final int message_receivevoice_receive_3 = 0x7f0d013c;
    public static final int message_send_file_bubble = 0x7f0d013e;
    public static final int message_send_msg_error = 0x7f0d013f;
    public static final int message_send_voice_1 = 0x7f0d0141;
    public static final int message_send_voice_2 = 0x7f0d0142;
    public static final int message_send_voice_3 = 0x7f0d0143;
    public static final int message_sending = 0x7f0d0144;
    public static final int message_sendtxt_bubble = 0x7f0d0145;
    public static final int more_popup_bg = 0x7f0d014b;
    public static final int multi_icon = 0x7f0d014d;
    public static final int my_profile_icon = 0x7f0d014e;
    /**
     * notifiy_icon (0x0151) and notify_icon (0x0152) are two distinct constants. A reference to
     * one spelling never yields the other's id.
     */
    public static final int notifiy_icon = 0x7f0d0151;
    public static final int notify_icon = 0x7f0d0152;
    public static final int num_icon = 0x7f0d0153;
    public static final int org_icon = 0x7f0d0154;
    public static final int outward_icon = 0x7f0d0155;
    public static final int page_icon = 0x7f0d0156;
    public static final int pause_download_file_icon = 0x7f0d0157;
    public static final int pdf_icon = 0x7f0d0158;
    public static final int pkg_icon = 0x7f0d0159;
    public static final int popup_bg = 0x7f0d015a;
    public static final int post_icon = 0x7f0d015b;
    public static final int ppt_icon = 0x7f0d015c;
    public static final int privacy_and_security_icon = 0x7f0d015d;
    public static final int quote_delete_icon = 0x7f0d015f;
    public static final int quote_icon = 0x7f0d0160;
    public static final int right_arrow = 0x7f0d0163;
    public static final int searching_icon = 0x7f0d0164;
    public static final int seekbar_track_icon = 0x7f0d0165;
    public static final int select_contacts_checked = 0x7f0d0166;
    public static final int select_contacts_disable = 0x7f0d0167;
    public static final int select_contacts_nocheck = 0x7f0d0168;
    public static final int select_message_nocheck = 0x7f0d016a;
    public static final int select_normal = 0x7f0d016b;
    public static final int select_normal_selected = 0x7f0d016c;
    /**
     * select_part_checked precedes selected_icon because '_' sorts before 'e', which keeps the
     * values ascending, 0x016d then 0x016e.
     */
    public static final int select_part_checked = 0x7f0d016d;
    public static final int selected_icon = 0x7f0d016e;
    public static final int send_message_icon = 0x7f0d016f;
    public static final int show_font_style_icon = 0x7f0d0170;
    public static final int single_checked_disable = 0x7f0d0171;
    public static final int single_checked_icon = 0x7f0d0172;
    public static final int single_select_check = 0x7f0d0174;
    public static final int single_select_uncheck = 0x7f0d0175;
    public static final int single_unchecked_icon = 0x7f0d0176;
    public static final int sort_icon = 0x7f0d0177;
    public static final int start_chat = 0x7f0d0178;
    public static final int start_create_chat_icon = 0x7f0d0179;
    public static final int start_e2e_icon = 0x7f0d017a;
    public static final int start_encryption_chat = 0x7f0d017b;
    public static final int start_group_icon = 0x7f0d017c;
    public static final int team_more_icon = 0x7f0d017e;
    public static final int tick_icon = 0x7f0d017f;
    public static final int title_bar_close = 0x7f0d0180;
    public static final int top_icon = 0x7f0d0182;
    public static final int turn_off_speaker_icon = 0x7f0d0183;
    public static final int txt_icon = 0x7f0d0184;
    public static final int under_line_icon = 0x7f0d0187;
    public static final int upload_file_fb = 0x7f0d0188;
    public static final int upload_image_fb = 0x7f0d0189;
    public static final int video_call_black_icon = 0x7f0d018a;
    public static final int video_call_white_icon = 0x7f0d018b;
    public static final int video_close_icon = 0x7f0d018c;
    public static final int video_download_icon = 0x7f0d018d;
    public static final int video_icon = 0x7f0d018e;
    public static final int video_more_icon = 0x7f0d018f;
    public static final int video_pause_icon = 0x7f0d0190;
    public static final int video_play_icon = 0x7f0d0191;
    public static final int voice_black_icon = 0x7f0d0192;
    public static final int voice_call_black_icon = 0x7f0d0193;
    public static final int voice_call_white_icon = 0x7f0d0194;
    public static final int voice_cancel_record = 0x7f0d0195;
    public static final int voice_icon = 0x7f0d0196;
    /**
     * voice_play_1 to voice_play_3 take consecutive ids, 0x0197 to 0x0199.
     */
    public static final int voice_play_1 = 0x7f0d0197;
    public static final int voice_play_2 = 0x7f0d0198;
    public static final int voice_play_3 = 0x7f0d0199;
    public static final int voip_icon = 0x7f0d019b;
    public static final int white_del_icon = 0x7f0d019c;
    public static final int xls_icon = 0x7f0d019d;
    /**
     * This is the highest value in the class. The low halves 0x0000 to 0x019e span 415 values and
     * hold 312 constants, so 103 of those values are not assigned here.
     */
    public static final int zip_icon = 0x7f0d019e;
}
