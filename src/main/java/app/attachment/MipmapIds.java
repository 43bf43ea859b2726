/*
 * Names fixed integer resource ids as literal constants, unlike LayoutRes and DimenIds, which read
 * theirs from an R class. Callers read the fields directly; nothing here computes, looks up or
 * checks a value. The 305 fields hold distinct values from 2131558403 to 2131558814, a span with
 * room for 412, so 107 values in between are unused. Names are sorted by their text, and values
 * rise with them except at ic_group_members_add, so neighbouring names often, but not always, hold
 * neighbouring numbers.
 */
package app.attachment;

/**
 * 资源类
 */
public final class MipmapIds {
    /**
     * Each field is a static final int set from a literal, which makes it a compile-time constant.
     * javac copies the number into every class that reads it, so a changed value here only reaches
     * callers once they are recompiled as well. Being constants, these names can also serve as
     * switch case labels. No two fields share a value. Keep it so: two equal constants in one
     * switch fail to compile as duplicate case labels, and two names for one number would point at
     * the same drawable.
     */
    public static final int add_white_icon = 2131558403;
    /**
     * From album_icon to at_icon the values run 2131558404 to 2131558418 without gaps, each one
     * above its predecessor. add_white_icon, just before, holds 2131558403, the lowest value in
     * the class.
     */
    public static final int album_icon = 2131558404;
    public static final int apk_icon = 2131558405;
    public static final int app_sort_icon = 2131558406;
    public static final int array_right_grey = 2131558407;
    public static final int arrow_down_green = 2131558408;
    public static final int arrow_down_icon_grey = 2131558409;
    public static final int arrow_down_icon_picture = 2131558410;
    public static final int arrow_left_icon = 2131558411;
    public static final int arrow_left_icon_login = 2131558412;
    public static final int arrow_right_icon = 2131558413;
    public static final int arrow_right_icon_grey = 2131558414;
    public static final int arrow_up_icon = 2131558415;
    public static final int arrow_up_icon_grey = 2131558416;
    public static final int arrow_up_icon_picture = 2131558417;
    public static final int at_icon = 2131558418;
    public static final int audio_icon = 2131558419;
    /**
     * The numbering has gaps. audio_icon is 2131558419 and bg_shadow is 2131558421, and no name
     * here holds 2131558420. Never derive one id by adding an offset to another unless the stretch
     * between them is known to be gap-free.
     */
    public static final int bg_shadow = 2131558421;
    /**
     * bold_icon to bottom_forward continue from bg_shadow without gaps, 2131558422 to 2131558425.
     */
    public static final int bold_icon = 2131558422;
    public static final int bottom_collection = 2131558423;
    public static final int bottom_delete = 2131558424;
    public static final int bottom_forward = 2131558425;
    /**
     * 2131558426 is unused, so camera_icon is bottom_forward plus 2, not plus 1.
     */
    public static final int camera_icon = 2131558427;
    public static final int channel_default_icon = 2131558428;  /**频道默认图标*/
    /**
     * 2131558429 is unused, so chat_item_checked is channel_default_icon plus 2. The run from here
     * reaches collection_delete at 2131558436.
     */
    public static final int chat_item_checked = 2131558430;
    public static final int chat_item_uncheck = 2131558431;
    public static final int choose_person_arrow = 2131558432;
    public static final int choose_person_right_arrow = 2131558433;
    public static final int circle_choose_icon = 2131558434;
    public static final int circle_not_choose_icon = 2131558435;
    public static final int collection_delete = 2131558436;
    /**
     * 2131558437 is skipped between collection_delete and collection_voice_icon.
     */
    public static final int collection_voice_icon = 2131558438;
    public static final int comment_icon = 2131558439;
    /**
     * company_icon jumps from comment_icon's 2131558439 to 2131558443, leaving three values
     * unused.
     */
    public static final int company_icon = 2131558443;
    public static final int conversation_sort_icon = 2131558444;
    public static final int copy_icon = 2131558445;
    public static final int create_folder_fb = 2131558446;
    public static final int create_group_icon = 2131558447;
    public static final int create_icon = 2131558448;
    /**
     * 2131558449 is unused before default_icon.
     */
    public static final int default_icon = 2131558450;
    public static final int default_image_icon = 2131558451;
    /**
     * 2131558452 is unused, so default_person_icon is default_image_icon plus 2.
     */
    public static final int default_person_icon = 2131558453;
    public static final int default_room_icon = 2131558454;  /**房间默认图标*/
    public static final int delete_icon = 2131558455;
    public static final int delete_member_icon = 2131558456;
    public static final int department_image_icon = 2131558457;
    /**
     * disturb_icon at 2131558461 leaves 2131558458 to 2131558460 unused after
     * department_image_icon.
     */
    public static final int disturb_icon = 2131558461;
    public static final int disturb_speakeroff = 2131558462;
    public static final int dmg_icon = 2131558463;
    public static final int doc_icon = 2131558464;
    public static final int download_file_icon = 2131558465;
    /**
     * 2131558466 is skipped before e2e_icon. From here the values run unbroken through the emoji
     * block to file_icon at 2131558567.
     */
    public static final int e2e_icon = 2131558467;
    public static final int each_chat_picture_icon_def = 2131558468;
    public static final int each_chat_picture_icon_org_normal = 2131558469;
    public static final int each_chat_picture_icon_org_select = 2131558470;
    public static final int each_chat_picture_icon_sel = 2131558471;
    public static final int edit_icon = 2131558472;
    /**
     * The emoji block has no gaps. emoji_0x1f319 is 2131558473 and emoji_0x2764 is 2131558552, a
     * span of 79, which gives exactly 80 values for the 80 names. Name order and value order match
     * across the block, so adding or removing an entry shifts that pairing for every name after
     * it.
     */
    public static final int emoji_0x1f319 = 2131558473;
    /**
     * Inside the emoji block a name's value is 2131558473 plus its position counted from zero, so
     * emoji_0x1f31f at position 1 is 2131558474.
     */
    public static final int emoji_0x1f31f = 2131558474;
    public static final int emoji_0x1f339 = 2131558475;
    public static final int emoji_0x1f33b = 2131558476;
    public static final int emoji_0x1f341 = 2131558477;
    public static final int emoji_0x1f343 = 2131558478;
    public static final int emoji_0x1f37a = 2131558479;
    public static final int emoji_0x1f380 = 2131558480;
    public static final int emoji_0x1f381 = 2131558481;
    public static final int emoji_0x1f382 = 2131558482;
    public static final int emoji_0x1f385 = 2131558483;
    public static final int emoji_0x1f3e0 = 2131558484;
    public static final int emoji_0x1f431 = 2131558485;
    public static final int emoji_0x1f436 = 2131558486;
    public static final int emoji_0x1f444 = 2131558487;
    public static final int emoji_0x1f446 = 2131558488;
    public static final int emoji_0x1f447 = 2131558489;
    public static final int emoji_0x1f448 = 2131558490;
    public static final int emoji_0x1f449 = 2131558491;
    public static final int emoji_0x1f44a = 2131558492;
    public static final int emoji_0x1f44c = 2131558493;
    public static final int emoji_0x1f44d = 2131558494;
    public static final int emoji_0x1f44e = 2131558495;
    public static final int emoji_0x1f44f = 2131558496;
    public static final int emoji_0x1f457 = 2131558497;
    public static final int emoji_0x1f466 = 2131558498;
    public static final int emoji_0x1f467 = 2131558499;
    public static final int emoji_0x1f468 = 2131558500;
    public static final int emoji_0x1f469 = 2131558501;
    public static final int emoji_0x1f47b = 2131558502;
    public static final int emoji_0x1f47f = 2131558503;
    public static final int emoji_0x1f48e = 2131558504;
    public static final int emoji_0x1f494 = 2131558505;
    public static final int emoji_0x1f4a3 = 2131558506;
    public static final int emoji_0x1f4aa = 2131558507;
    public static final int emoji_0x1f4f1 = 2131558508;
    public static final int emoji_0x1f50d = 2131558509;
    public static final int emoji_0x1f559 = 2131558510;
    /**
     * Worked check: emoji_0x1f601 is at position 38 of the block, and 2131558473 + 38 =
     * 2131558511.
     */
    public static final int emoji_0x1f601 = 2131558511;
    public static final int emoji_0x1f602 = 2131558512;
    public static final int emoji_0x1f603 = 2131558513;
    public static final int emoji_0x1f604 = 2131558514;
    public static final int emoji_0x1f609 = 2131558515;
    public static final int emoji_0x1f60a = 2131558516;
    public static final int emoji_0x1f60c = 2131558517;
    public static final int emoji_0x1f60d = 2131558518;
    public static final int emoji_0x1f60f = 2131558519;
    public static final int emoji_0x1f612 = 2131558520;
    public static final int emoji_0x1f613 = 2131558521;
    public static final int emoji_0x1f614 = 2131558522;
    public static final int emoji_0x1f616 = 2131558523;
    public static final int emoji_0x1f618 = 2131558524;
    public static final int emoji_0x1f61a = 2131558525;
    public static final int emoji_0x1f61c = 2131558526;
    public static final int emoji_0x1f61d = 2131558527;
    public static final int emoji_0x1f61e = 2131558528;
    public static final int emoji_0x1f620 = 2131558529;
    public static final int emoji_0x1f621 = 2131558530;
    public static final int emoji_0x1f622 = 2131558531;
    public static final int emoji_0x1f623 = 2131558532;
    public static final int emoji_0x1f625 = 2131558533;
    public static final int emoji_0x1f628 = 2131558534;
    public static final int emoji_0x1f62a = 2131558535;
    public static final int emoji_0x1f62d = 2131558536;
    public static final int emoji_0x1f630 = 2131558537;
    public static final int emoji_0x1f631 = 2131558538;
    public static final int emoji_0x1f632 = 2131558539;
    public static final int emoji_0x1f633 = 2131558540;
    public static final int emoji_0x1f637 = 2131558541;
    public static final int emoji_0x1f64f = 2131558542;
    public static final int emoji_0x1f697 = 2131558543;
    /**
     * The names are ordered by their text, so emoji_0x2600 follows emoji_0x1f697. Its value is
     * still exactly one higher, 2131558544 against 2131558543.
     */
    public static final int emoji_0x2600 = 2131558544;
    public static final int emoji_0x2601 = 2131558545;
    public static final int emoji_0x2614 = 2131558546;
    public static final int emoji_0x2615 = 2131558547;
    public static final int emoji_0x26a1 = 2131558548;
    public static final int emoji_0x26bd = 2131558549;
    public static final int emoji_0x270a = 2131558550;
    public static final int emoji_0x270c = 2131558551;
    public static final int emoji_0x2764 = 2131558552;
    /**
     * emoji_del continues the run at 2131558553, one above emoji_0x2764, so the block ends at
     * emoji_del minus 1.
     */
    public static final int emoji_del = 2131558553;
    public static final int emoji_del_foucs = 2131558554;
    public static final int emoji_icon = 2131558555;
    public static final int emoji_keyboard_icon = 2131558556;
    public static final int enable_bold_icon = 2131558557;
    /**
     * enable_h1_icon to enable_h4_icon are consecutive, from 2131558558 to 2131558561. The
     * trailing digit n maps to the first value plus n minus 1, so enable_h3_icon is 2131558558 + 2
     * = 2131558560.
     */
    public static final int enable_h1_icon = 2131558558;
    public static final int enable_h2_icon = 2131558559;
    public static final int enable_h3_icon = 2131558560;
    public static final int enable_h4_icon = 2131558561;
    public static final int enable_italic_icon = 2131558562;
    public static final int enable_under_line_icon = 2131558563;
    /**
     * error, exe_icon, fav_icon and file_icon carry the unbroken run up to 2131558567.
     */
    public static final int error = 2131558564;
    public static final int exe_icon = 2131558565;
    public static final int fav_icon = 2131558566;
    public static final int file_icon = 2131558567;
    /**
     * firebase_icon at 2131558570 leaves 2131558568 and 2131558569 unused.
     */
    public static final int firebase_icon = 2131558570;
    /**
     * The seven float_ entries run 2131558571 to 2131558577 without gaps.
     */
    public static final int float_add_icon = 2131558571;
    public static final int float_direct_icon = 2131558572;
    public static final int float_e2e_icon = 2131558573;
    public static final int float_edit_icon = 2131558574;
    public static final int float_encrypted_icon = 2131558575;
    public static final int float_group_icon = 2131558576;
    public static final int float_join_icon = 2131558577;
    /**
     * font_style_bg to forward_unread_icon run 2131558578 to 2131558584; 2131558585 is unused
     * before h1_icon.
     */
    public static final int font_style_bg = 2131558578;
    public static final int font_style_icon = 2131558579;
    public static final int format_folder = 2131558580;
    public static final int format_other = 2131558581;
    public static final int forward = 2131558582;
    public static final int forward_icon = 2131558583;
    public static final int forward_unread_icon = 2131558584;
    /**
     * h1_icon to h4_icon follow the same stepping from 2131558586, so h4_icon is 2131558586 + 3 =
     * 2131558589.
     */
    public static final int h1_icon = 2131558586;
    public static final int h2_icon = 2131558587;
    public static final int h3_icon = 2131558588;
    public static final int h4_icon = 2131558589;
    /**
     * header_pull_icon and header_refreshing_icon follow h4_icon directly, at 2131558590 and
     * 2131558591.
     */
    public static final int header_pull_icon = 2131558590;
    public static final int header_refreshing_icon = 2131558591;
    /**
     * home_footer_channel_focus at 2131558596 skips 2131558592 to 2131558595.
     */
    public static final int home_footer_channel_focus = 2131558596;
    public static final int home_footer_channel_normal = 2131558597;
    /**
     * ic_add at 2131558618 follows 20 unused values, 2131558598 to 2131558617, the widest gap in
     * the class.
     */
    public static final int ic_add = 2131558618;
    /**
     * ic_group_members_add (2131558629) is declared before ic_close (2131558622). Values therefore
     * do not ascend throughout the class. Anything that needs sorted ids, such as a binary search
     * over the fields in declaration order, has to sort them first.
     */
    public static final int ic_group_members_add = 2131558629;
    public static final int ic_close = 2131558622;
    /**
     * Among the early ic_ entries, 2131558619 to 2131558621, 2131558623, 2131558624, 2131558626
     * and 2131558627 are unused. ic_group_members_add's 2131558629 is the value between
     * ic_full_screen_cancel and ic_hang_up_float_dialog.
     */
    public static final int ic_delete = 2131558625;
    public static final int ic_full_screen_cancel = 2131558628;
    /**
     * ic_hang_up_float_dialog to ic_password_state_show run 2131558630 to 2131558640 with no gaps.
     */
    public static final int ic_hang_up_float_dialog = 2131558630;
    public static final int ic_home_top_me = 2131558631;
    public static final int ic_launcher = 2131558632;
    public static final int ic_launcher_desktop = 2131558633;
    public static final int ic_launcher_login = 2131558634;
    public static final int ic_launcher_no_mask = 2131558635;
    public static final int ic_loading = 2131558636;
    public static final int ic_more = 2131558637;
    public static final int ic_more_horizontal = 2131558638;
    public static final int ic_password_state_hide = 2131558639;
    public static final int ic_password_state_show = 2131558640;
    /**
     * ic_room_avatar_pre_error at 2131558645 follows four unused values. After it, one value is
     * unused before each of ic_search, ic_search_inner and ic_secret_chat_list_bottom_end.
     */
    public static final int ic_room_avatar_pre_error = 2131558645;
    public static final int ic_search = 2131558647;
    public static final int ic_search_inner = 2131558649;
    public static final int ic_secret_chat_list_bottom_end = 2131558651;
    public static final int ic_secret_chat_title = 2131558652;
    /**
     * ic_toast_error at 2131558657 skips 2131558653 to 2131558656.
     */
    public static final int ic_toast_error = 2131558657;
    public static final int ic_toast_success = 2131558658;
    /**
     * 2131558659 is unused before ic_user_avatar_pre_error.
     */
    public static final int ic_user_avatar_pre_error = 2131558660;
    /**
     * icon_contacts_group_chat at 2131558669 skips eight values, 2131558661 to 2131558668. The
     * seven entries through icon_manage_contact then run without gaps to 2131558675.
     */
    public static final int icon_contacts_group_chat = 2131558669;
    public static final int icon_contacts_my_contact = 2131558670;
    public static final int icon_contacts_org = 2131558671;
    public static final int icon_del = 2131558672;
    public static final int icon_horizontal_more = 2131558673;
    public static final int icon_invite = 2131558674;
    public static final int icon_manage_contact = 2131558675;
    /**
     * icon_vertical_more at 2131558680 leaves 2131558676 to 2131558679 unused.
     */
    public static final int icon_vertical_more = 2131558680;
    /**
     * image_icon at 2131558684 skips three values. From here to load_data_loading, twelve names
     * hold the twelve consecutive values up to 2131558695.
     */
    public static final int image_icon = 2131558684;
    public static final int image_unload = 2131558685;
    public static final int index_select_bg = 2131558686;
    public static final int insert_file_icon = 2131558687;
    public static final int insert_img_icon = 2131558688;
    public static final int ipa_icon = 2131558689;
    public static final int italic_icon = 2131558690;
    public static final int join_group_icon = 2131558691;
    public static final int key_icon = 2131558692;
    public static final int key_small = 2131558693;
    public static final int keyboard_icon = 2131558694;
    public static final int load_data_loading = 2131558695;
    /**
     * The three m_base_home_more_ entries hold 2131558698 to 2131558700, after 2131558696 and
     * 2131558697 go unused.
     */
    public static final int m_base_home_more_add_contact_icon = 2131558698;
    public static final int m_base_home_more_icon = 2131558699;
    public static final int m_base_home_more_start_chat_icon = 2131558700;
    /**
     * manager_icon to merge_forward run 2131558704 to 2131558707, after 2131558701 to 2131558703
     * go unused.
     */
    public static final int manager_icon = 2131558704;
    public static final int markdown_icon = 2131558705;
    public static final int member_icon = 2131558706;
    public static final int merge_forward = 2131558707;
    /**
     * message_more_icon skips 2131558708 to 2131558710, and 2131558712 is unused before
     * message_receivetxt_bubble.
     */
    public static final int message_more_icon = 2131558711;
    public static final int message_receivetxt_bubble = 2131558713;
    /**
     * message_receivevoice_receive_1 to _3 are consecutive, 2131558714 to 2131558716, and step by
     * one per trailing digit.
     */
    public static final int message_receivevoice_receive_1 = 2131558714;
    public static final int message_receivevoice_receive_2 = 2131558715;
    public static final int message_receivevoice_receive_3 = 2131558716;
    /**
     * 2131558717 is unused, so message_send_file_bubble is message_receivevoice_receive_3 plus 2.
     */
    public static final int message_send_file_bubble = 2131558718;
    public static final int message_send_msg_error = 2131558719;
    /**
     * message_send_voice_1 to _3 are consecutive, 2131558721 to 2131558723. There is a one-value
     * gap before them at 2131558720.
     */
    public static final int message_send_voice_1 = 2131558721;
    public static final int message_send_voice_2 = 2131558722;
    public static final int message_send_voice_3 = 2131558723;
    /**
     * message_sending and message_sendtxt_bubble continue from message_send_voice_3 as 2131558724
     * and 2131558725. Five unused values, 2131558726 to 2131558730, follow.
     */
    public static final int message_sending = 2131558724;
    public static final int message_sendtxt_bubble = 2131558725;
    public static final int more_popup_bg = 2131558731;
    /**
     * 2131558732 is unused between more_popup_bg and multi_icon.
     */
    public static final int multi_icon = 2131558733;
    /**
     * notifiy_icon at 2131558737 skips 2131558734 to 2131558736.
     */
    public static final int notifiy_icon = 2131558737;
    public static final int num_icon = 2131558739;
    /**
     * 2131558738 is unused before num_icon, and 2131558741 between org_icon and page_icon.
     */
    public static final int org_icon = 2131558740;
    public static final int page_icon = 2131558742;
    /**
     * pause_download_file_icon to ppt_icon continue from page_icon without gaps, 2131558742 to
     * 2131558748.
     */
    public static final int pause_download_file_icon = 2131558743;
    public static final int pdf_icon = 2131558744;
    public static final int pkg_icon = 2131558745;
    public static final int popup_bg = 2131558746;
    public static final int post_icon = 2131558747;
    public static final int ppt_icon = 2131558748;
    /**
     * The two quote_ entries at 2131558751 and 2131558752 follow two unused values, and
     * right_arrow at 2131558755 follows two more.
     */
    public static final int quote_delete_icon = 2131558751;
    public static final int quote_icon = 2131558752;
    public static final int right_arrow = 2131558755;
    /**
     * searching_icon to select_contacts_nocheck run 2131558756 to 2131558760; 2131558761 is then
     * unused.
     */
    public static final int searching_icon = 2131558756;
    public static final int seekbar_track_icon = 2131558757;
    public static final int select_contacts_checked = 2131558758;
    public static final int select_contacts_disable = 2131558759;
    public static final int select_contacts_nocheck = 2131558760;
    /**
     * select_message_nocheck to single_checked_icon, 2131558762 to 2131558770, have no gaps.
     */
    public static final int select_message_nocheck = 2131558762;
    public static final int select_normal = 2131558763;
    public static final int select_normal_selected = 2131558764;
    public static final int select_part_checked = 2131558765;
    public static final int selected_icon = 2131558766;
    public static final int send_message_icon = 2131558767;
    public static final int show_font_style_icon = 2131558768;
    public static final int single_checked_disable = 2131558769;
    public static final int single_checked_icon = 2131558770;
    /**
     * 2131558771 is unused, so single_select_check is single_checked_icon plus 2. From here to
     * start_group_icon the values run unbroken to 2131558780.
     */
    public static final int single_select_check = 2131558772;
    public static final int single_select_uncheck = 2131558773;
    public static final int single_unchecked_icon = 2131558774;
    public static final int sort_icon = 2131558775;
    public static final int start_chat = 2131558776;
    public static final int start_create_chat_icon = 2131558777;
    public static final int start_e2e_icon = 2131558778;
    public static final int start_encryption_chat = 2131558779;
    public static final int start_group_icon = 2131558780;
    /**
     * team_more_icon at 2131558782 skips 2131558781.
     */
    public static final int team_more_icon = 2131558782;
    public static final int tick_icon = 2131558783;
    public static final int title_bar_close = 2131558784;/**标题关闭按钮图标*/
    /**
     * 2131558785 is unused between title_bar_close and top_icon.
     */
    public static final int top_icon = 2131558786;
    public static final int turn_off_speaker_icon = 2131558787;
    public static final int txt_icon = 2131558788;
    /**
     * under_line_icon at 2131558791 skips 2131558789 and 2131558790. From it to voice_icon the
     * values run unbroken to 2131558806.
     */
    public static final int under_line_icon = 2131558791;
    public static final int upload_file_fb = 2131558792;
    public static final int upload_image_fb = 2131558793;
    public static final int video_call_black_icon = 2131558794;
    public static final int video_call_white_icon = 2131558795;
    public static final int video_close_icon = 2131558796;
    public static final int video_download_icon = 2131558797;
    public static final int video_icon = 2131558798;
    public static final int video_more_icon = 2131558799;
    public static final int video_pause_icon = 2131558800;
    public static final int video_play_icon = 2131558801;
    public static final int voice_black_icon = 2131558802;
    public static final int voice_call_black_icon = 2131558803;
    public static final int voice_call_white_icon = 2131558804;
    public static final int voice_cancel_record = 2131558805;
    public static final int voice_icon = 2131558806;
    /**
     * voice_play_1 to voice_play_3 are consecutive, 2131558807 to 2131558809, and step by one per
     * trailing digit.
     */
    public static final int voice_play_1 = 2131558807;
    public static final int voice_play_2 = 2131558808;
    public static final int voice_play_3 = 2131558809;
    /**
     * 2131558810 is unused before voip_icon. The last four values then run to 2131558814, the
     * highest in the class.
     */
    public static final int voip_icon = 2131558811;
    public static final int white_del_icon = 2131558812;
    public static final int xls_icon = 2131558813;
    public static final int zip_icon = 2131558814;
}
