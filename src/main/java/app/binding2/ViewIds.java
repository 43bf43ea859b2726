/*
 * Holds a flat table of named int constants in the app.binding2 package, with no methods and no
 * instance state. Most fields take their value from a literal on their own declaration, which
 * makes them constant variables that Java copies into any class reading them. Five are declared
 * without a value and are filled in by the static block at the end, so they are read from the
 * field at run time, and only once ViewIds has been initialized. In declaration order the values
 * climb by one from 2131230720 to 2131232470, and the names are sorted by character code, so a
 * name's position fixes its value. No two fields share a value.
 */
package app.binding2;

/**
 * Final, so it cannot be extended, and it declares no constructor, so Java gives it a public
 * no-argument one; an instance adds nothing because all 1751 members are static final int fields
 * read through the class name. Changing the literal on one of those fields reaches other classes
 * only when they are recompiled, since the literal was copied into them. The five fields set in
 * the static block do not have that limit.
 */
public final class ViewIds {
  /**
   * Opens the run at 2131230720. The field at position n, counting ALT as 0, holds 2131230720 + n;
   * for example about_ll at position 23 holds 2131230743. ALT is a constant variable, so it can
   * serve as a switch case label or an annotation value, and reading it from another class does
   * not initialize ViewIds.
   */
  public static final int ALT = 2131230720;

  /**
   * Uppercase letters (codes 65 to 90) sort below lowercase ones (97 to 122), so the all-capital
   * names come first. BOTTOM_END precedes BOTTOM_START because 'E' is below 'S', giving 2131230721
   * and 2131230722.
   */
  public static final int BOTTOM_END = 2131230721;

  public static final int BOTTOM_START = 2131230722;

  /**
   * Follows BOTTOM_START because the second characters compare as 'O' (79) against 'a' (97). Names
   * are ordered by character code, not case-insensitively, so this mixed-case group lands between
   * the BOTTOM_ entries and CTRL. Position 3 gives 2131230723.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131230723;

  public static final int BaseQuickAdapter_dragging_support = 2131230724;

  public static final int BaseQuickAdapter_swiping_support = 2131230725;

  public static final int BaseQuickAdapter_viewholder_support = 2131230726;

  public static final int CTRL = 2131230727;

  public static final int FUNCTION = 2131230728;

  /**
   * 'U' in FUNCTION (85) is below 'i' in FixedBehind (105), so the all-capital name comes first
   * even though a case-insensitive sort would reverse them. FUNCTION is 2131230728 and FixedBehind
   * is 2131230729.
   */
  public static final int FixedBehind = 2131230729;

  public static final int FixedFront = 2131230730;

  public static final int META = 2131230731;

  public static final int MatchLayout = 2131230732;

  public static final int NO_DEBUG = 2131230733;

  public static final int SHIFT = 2131230734;

  public static final int SHOW_ALL = 2131230735;

  public static final int SHOW_PATH = 2131230736;

  public static final int SHOW_PROGRESS = 2131230737;

  public static final int SYM = 2131230738;

  /**
   * Scale, with a capital, is a different field from scale further down. Java names are
   * case-sensitive, so Scale is 2131230739 here while scale is 2131231973, and swapping one for
   * the other gives a caller a different number.
   */
  public static final int Scale = 2131230739;

  public static final int TOP_END = 2131230740;

  public static final int TOP_START = 2131230741;

  /**
   * Last of the 23 names that begin with an uppercase letter, which hold 2131230720 through
   * 2131230742. Every name starting with a lowercase letter therefore has a value of 2131230743 or
   * more.
   */
  public static final int Translate = 2131230742;

  public static final int about_ll = 2131230743;

  public static final int about_tips_iv = 2131230744;

  public static final int accelerate = 2131230745;

  public static final int acceptTV = 2131230746;

  /**
   * Precedes the accessibility_custom_action_ group because, after the shared accessibility_
   * prefix, 'a' in action is below 'c' in custom. It takes 2131230747, one below the group's first
   * value.
   */
  public static final int accessibility_action_clickable_span = 2131230747;

  /**
   * Starts a group of 32 names, suffixes 0 through 31, that hold 2131230748 through 2131230779.
   * The suffixes sort as text, as 0, 1, 10, 11 up to 19, then 2, 20 and so on. The value for
   * suffix n is therefore not 2131230748 + n, so look each one up by name rather than computing it
   * from the suffix.
   */
  public static final int accessibility_custom_action_0 = 2131230748;

  public static final int accessibility_custom_action_1 = 2131230749;

  /**
   * Holds 2131230750, only two above _0, because _10 sorts right after _1. Adding 10 to _0's
   * 2131230748 gives 2131230758, which is _18's value, not this one.
   */
  public static final int accessibility_custom_action_10 = 2131230750;

  public static final int accessibility_custom_action_11 = 2131230751;

  public static final int accessibility_custom_action_12 = 2131230752;

  public static final int accessibility_custom_action_13 = 2131230753;

  public static final int accessibility_custom_action_14 = 2131230754;

  public static final int accessibility_custom_action_15 = 2131230755;

  public static final int accessibility_custom_action_16 = 2131230756;

  public static final int accessibility_custom_action_17 = 2131230757;

  public static final int accessibility_custom_action_18 = 2131230758;

  public static final int accessibility_custom_action_19 = 2131230759;

  /**
   * Holds 2131230760, twelve above _0. Twelve names come before it in the group: _0, _1 and the
   * ten names _10 to _19.
   */
  public static final int accessibility_custom_action_2 = 2131230760;

  public static final int accessibility_custom_action_20 = 2131230761;

  public static final int accessibility_custom_action_21 = 2131230762;

  public static final int accessibility_custom_action_22 = 2131230763;

  public static final int accessibility_custom_action_23 = 2131230764;

  public static final int accessibility_custom_action_24 = 2131230765;

  public static final int accessibility_custom_action_25 = 2131230766;

  public static final int accessibility_custom_action_26 = 2131230767;

  public static final int accessibility_custom_action_27 = 2131230768;

  public static final int accessibility_custom_action_28 = 2131230769;

  public static final int accessibility_custom_action_29 = 2131230770;

  /**
   * _3 follows _29 and takes 2131230771. Then _30 and _31 take 2131230772 and 2131230773, which
   * pushes _4 to 2131230774.
   */
  public static final int accessibility_custom_action_3 = 2131230771;

  public static final int accessibility_custom_action_30 = 2131230772;

  public static final int accessibility_custom_action_31 = 2131230773;

  public static final int accessibility_custom_action_4 = 2131230774;

  public static final int accessibility_custom_action_5 = 2131230775;

  public static final int accessibility_custom_action_6 = 2131230776;

  public static final int accessibility_custom_action_7 = 2131230777;

  public static final int accessibility_custom_action_8 = 2131230778;

  /**
   * Closes the group at 2131230779, since '9' is the highest leading digit among the suffixes. The
   * group's values are contiguous, so the next name, action, is 2131230780.
   */
  public static final int accessibility_custom_action_9 = 2131230779;

  public static final int action = 2131230780;

  /**
   * Sorts between action and action_bar. A bare name precedes any longer name that starts with it,
   * and '0' (48) is below '_' (95). Value 2131230781.
   */
  public static final int action0 = 2131230781;

  public static final int action_bar = 2131230782;

  public static final int action_bar_activity_content = 2131230783;

  public static final int action_bar_container = 2131230784;

  public static final int action_bar_root = 2131230785;

  public static final int action_bar_spinner = 2131230786;

  public static final int action_bar_subtitle = 2131230787;

  public static final int action_bar_title = 2131230788;

  public static final int action_container = 2131230789;

  public static final int action_context_bar = 2131230790;

  public static final int action_divider = 2131230791;

  public static final int action_image = 2131230792;

  public static final int action_menu_divider = 2131230793;

  public static final int action_menu_presenter = 2131230794;

  public static final int action_mode_bar = 2131230795;

  public static final int action_mode_bar_stub = 2131230796;

  public static final int action_mode_close_button = 2131230797;

  public static final int action_text = 2131230798;

  public static final int actionbarLayoutId = 2131230799;

  public static final int actions = 2131230800;

  public static final int activity_chooser_view_content = 2131230801;

  public static final int activity_mock = 2131230802;

  public static final int add = 2131230803;

  public static final int add_contact_iv = 2131230804;

  public static final int add_contact_ll = 2131230805;

  public static final int add_contact_tv = 2131230806;

  public static final int add_email_tv = 2131230807;

  public static final int add_group_icon = 2131230808;

  public static final int add_phone_tv = 2131230809;

  public static final int add_sender_icon = 2131230810;

  public static final int add_time_icon = 2131230811;

  public static final int address_title = 2131230812;

  public static final int adjust_height = 2131230813;

  public static final int adjust_width = 2131230814;

  public static final int advanced_arrow = 2131230815;

  public static final int advanced_settings_rl = 2131230816;

  public static final int alertTitle = 2131230817;

  public static final int alerter_texts = 2131230818;

  /**
   * The suffixes ET, Layout and TV are compared by their capitals 'E', 'L' and 'T'. That gives
   * aliasET 2131230819, aliasLayout 2131230820 and aliasTV 2131230821 in that order.
   */
  public static final int aliasET = 2131230819;

  public static final int aliasLayout = 2131230820;

  public static final int aliasTV = 2131230821;

  public static final int aligned = 2131230822;

  public static final int all = 2131230823;

  public static final int allsize_textview = 2131230824;

  public static final int always = 2131230825;

  public static final int analysys_tag_view_id = 2131230826;

  public static final int animateToEnd = 2131230827;

  public static final int animateToStart = 2131230828;

  public static final int app_icon_iv = 2131230829;

  public static final int app_layout = 2131230830;

  public static final int app_name_tv = 2131230831;

  public static final int app_set_title = 2131230832;

  public static final int appsize_textview = 2131230833;

  /**
   * arrowIV and arrow_iv are separate fields with adjacent values, 2131230834 and 2131230835. 'I'
   * (73) sorts below '_' (95), which puts the camel-case form first.
   */
  public static final int arrowIV = 2131230834;

  public static final int arrow_iv = 2131230835;

  public static final int asConfigured = 2131230836;

  public static final int async = 2131230837;

  public static final int attach_layout = 2131230838;

  public static final int attachment_tv = 2131230839;

  public static final int auto = 2131230840;

  public static final int autoComplete = 2131230841;

  public static final int autoCompleteToEnd = 2131230842;

  public static final int autoCompleteToStart = 2131230843;

  public static final int auto_accept_invite_ll = 2131230844;

  public static final int auto_accept_invite_sv = 2131230845;

  /**
   * avatar is 2131230846. avatarIV follows at 2131230847 because 'I' is below '_', and then come
   * avatar_card_view and the other avatar_ names up to avatar_tv at 2131230853.
   */
  public static final int avatar = 2131230846;

  public static final int avatarIV = 2131230847;

  public static final int avatar_card_view = 2131230848;

  public static final int avatar_container_fl = 2131230849;

  public static final int avatar_iv = 2131230850;

  public static final int avatar_layout = 2131230851;

  public static final int avatar_pv = 2131230852;

  public static final int avatar_tv = 2131230853;

  public static final int back = 2131230854;

  public static final int backTV = 2131230855;

  public static final int back_icon = 2131230856;

  public static final int back_iv = 2131230857;

  public static final int barrier = 2131230858;

  public static final int baseline = 2131230859;

  public static final int bcc_et = 2131230860;

  public static final int bcc_layout = 2131230861;

  public static final int bcc_tv = 2131230862;

  public static final int beginOnFirstDraw = 2131230863;

  public static final int beginning = 2131230864;

  public static final int bezierBannerView = 2131230865;

  public static final int bind_button = 2131230866;

  public static final int blocking = 2131230867;

  public static final int bottom = 2131230868;

  public static final int bottomLine = 2131230869;

  public static final int bottom_div = 2131230870;

  public static final int bottom_layout = 2131230871;

  public static final int bottom_layout_contain = 2131230872;

  public static final int bottom_line = 2131230873;

  public static final int bottom_tv = 2131230874;

  public static final int bounce = 2131230875;

  public static final int breadcrumbs_view = 2131230876;

  /**
   * The camel-case names btnCancel through btnVideo (2131230877 to 2131230882) come before every
   * btn_ name, because their capitals are all below '_'. btn_accept follows at 2131230883.
   */
  public static final int btnCancel = 2131230877;

  public static final int btnCheck = 2131230878;

  public static final int btnOk = 2131230879;

  public static final int btnOpenWith3rdApp = 2131230880;

  public static final int btnSubmit = 2131230881;

  public static final int btnVideo = 2131230882;

  public static final int btn_accept = 2131230883;

  public static final int btn_accept_status = 2131230884;

  public static final int btn_add = 2131230885;

  public static final int btn_add_contacts = 2131230886;

  public static final int btn_apps = 2131230887;

  public static final int btn_back_to_login = 2131230888;

  public static final int btn_cancel = 2131230889;

  public static final int btn_chat = 2131230890;

  public static final int btn_commit = 2131230891;

  public static final int btn_continue = 2131230892;

  public static final int btn_delete = 2131230893;

  public static final int btn_dissolve_group_chat = 2131230894;

  public static final int btn_face = 2131230895;

  public static final int btn_favorite = 2131230896;

  public static final int btn_join_group_chat = 2131230897;

  public static final int btn_login = 2131230898;

  public static final int btn_more = 2131230899;

  public static final int btn_multimedia = 2131230900;

  public static final int btn_neg = 2131230901;

  public static final int btn_new_folder = 2131230902;

  public static final int btn_offline = 2131230903;

  public static final int btn_ok = 2131230904;

  public static final int btn_online = 2131230905;

  public static final int btn_open_with_3rd_app = 2131230906;

  public static final int btn_other_ways_login_left = 2131230907;

  public static final int btn_other_ways_login_right = 2131230908;

  public static final int btn_pos = 2131230909;

  public static final int btn_presence = 2131230910;

  public static final int btn_quit_group_chat = 2131230911;

  public static final int btn_refuse = 2131230912;

  public static final int btn_resend = 2131230913;

  public static final int btn_secret_chat = 2131230914;

  public static final int btn_send = 2131230915;

  public static final int btn_send_message = 2131230916;

  public static final int btn_send_reset_email = 2131230917;

  public static final int btn_settings = 2131230918;

  public static final int btn_show_origin = 2131230919;

  public static final int btn_sign_out = 2131230920;

  public static final int btn_signup = 2131230921;

  public static final int btn_status = 2131230922;

  public static final int btn_unavailable = 2131230923;

  public static final int btn_voice = 2131230924;

  public static final int btn_voice_or_text = 2131230925;

  public static final int btn_voice_video_call = 2131230926;

  public static final int buttonPanel = 2131230927;

  public static final int button_divider = 2131230928;

  public static final int button_layout = 2131230929;

  public static final int cache_measures = 2131230930;

  /**
   * Same rule as the btn names. callConnectingProgress through callVideoGroup (2131230931 to
   * 2131230936) precede call_layout at 2131230937, since 'C', 'I', 'S', 'T' and 'V' are all below
   * '_'.
   */
  public static final int callConnectingProgress = 2131230931;

  public static final int callControls = 2131230932;

  public static final int callInfoGroup = 2131230933;

  public static final int callStatusText = 2131230934;

  public static final int callTypeText = 2131230935;

  public static final int callVideoGroup = 2131230936;

  public static final int call_layout = 2131230937;

  public static final int call_notification_ll = 2131230938;

  public static final int call_request_ll = 2131230939;

  public static final int call_request_sv = 2131230940;

  public static final int cameraView = 2131230941;

  public static final int cancel_action = 2131230942;

  public static final int cancel_bg = 2131230943;

  public static final int cancel_button = 2131230944;

  public static final int cancel_imageview = 2131230945;

  public static final int cancel_tv = 2131230946;

  public static final int cancel_view = 2131230947;

  public static final int canonicalAliasArrow = 2131230948;

  public static final int capture_layout = 2131230949;

  public static final int card_view = 2131230950;

  public static final int card_view_avatar = 2131230951;

  public static final int cb_original = 2131230952;

  public static final int cc_et = 2131230953;

  public static final int cc_layout = 2131230954;

  public static final int cc_tv = 2131230955;

  public static final int center = 2131230956;

  public static final int centerCrop = 2131230957;

  public static final int centerInside = 2131230958;

  public static final int center_horizontal = 2131230959;

  public static final int center_vertical = 2131230960;

  public static final int chain = 2131230961;

  public static final int chains = 2131230962;

  public static final int change_password_input_sv = 2131230963;

  public static final int change_password_tips_ll = 2131230964;

  public static final int change_password_tips_tv = 2131230965;

  public static final int chat_bubble_mode_ll = 2131230966;

  public static final int chat_bubble_mode_sv = 2131230967;

  public static final int chat_invite_ll = 2131230968;

  public static final int chat_invite_sv = 2131230969;

  public static final int check = 2131230970;

  public static final int check_iv = 2131230971;

  public static final int check_view = 2131230972;

  public static final int checkbox = 2131230973;

  public static final int checked = 2131230974;

  public static final int chip = 2131230975;

  /**
   * chip1 to chip3 hold 2131230976 to 2131230978, one above chip each in turn. Here the digit
   * happens to match the offset from chip only because the suffixes are single digits; this does
   * not hold for the accessibility_custom_action_ group.
   */
  public static final int chip1 = 2131230976;

  public static final int chip2 = 2131230977;

  public static final int chip3 = 2131230978;

  public static final int chip_group = 2131230979;

  public static final int choose_info_tv = 2131230980;

  public static final int choose_iv = 2131230981;

  public static final int choose_tip_tv = 2131230982;

  public static final int choose_tv = 2131230983;

  public static final int chronometer = 2131230984;

  public static final int circle_center = 2131230985;

  public static final int clamp = 2131230986;

  public static final int classicHeader = 2131230987;

  public static final int clear_history_tv = 2131230988;

  public static final int clear_text = 2131230989;

  public static final int clip_horizontal = 2131230990;

  public static final int clip_vertical = 2131230991;

  public static final int clockwise = 2131230992;

  public static final int close_iv = 2131230993;

  public static final int collapseActionView = 2131230994;

  public static final int collection_bottom = 2131230995;

  public static final int collection_fragment_container = 2131230996;

  public static final int collection_iv = 2131230997;

  public static final int collection_layout = 2131230998;

  public static final int collection_ll = 2131230999;

  public static final int collection_root = 2131231000;

  public static final int collection_sender_tv = 2131231001;

  public static final int collection_text_layout = 2131231002;

  public static final int collection_tv = 2131231003;

  public static final int combine_layout = 2131231004;

  public static final int common_problem_ll = 2131231005;

  public static final int complain_text = 2131231006;

  public static final int complaints_layout = 2131231007;

  public static final int confirm_btn = 2131231008;

  public static final int confirm_button = 2131231009;

  public static final int confirm_tv = 2131231010;

  public static final int connectedControls = 2131231011;

  public static final int constraintLayout = 2131231012;

  public static final int contact_info_tv = 2131231013;

  public static final int contact_management = 2131231014;

  public static final int contact_name_tv = 2131231015;

  public static final int contacts_fragment_container = 2131231016;

  public static final int container = 2131231017;

  public static final int content = 2131231018;

  public static final int contentPanel = 2131231019;

  public static final int content_container = 2131231020;

  public static final int content_layout = 2131231021;

  public static final int content_textview = 2131231022;

  public static final int content_tv = 2131231023;

  public static final int contiguous = 2131231024;

  public static final int continue_tv = 2131231025;

  public static final int contract_list = 2131231026;

  public static final int controls_shadow = 2131231027;

  public static final int controls_wrapper = 2131231028;

  public static final int coordinator = 2131231029;

  public static final int copy_tv = 2131231030;

  public static final int cos = 2131231031;

  public static final int count_down_layout = 2131231032;

  public static final int count_down_time = 2131231033;

  public static final int counterclockwise = 2131231034;

  public static final int create_new_view = 2131231035;

  public static final int custom = 2131231036;

  public static final int customPanel = 2131231037;

  public static final int custom_layout = 2131231038;

  public static final int cut = 2131231039;

  public static final int dark = 2131231040;

  public static final int dataBinding = 2131231041;

  public static final int date_picker_actions = 2131231042;

  public static final int day = 2131231043;

  public static final int decelerate = 2131231044;

  public static final int decelerateAndComplete = 2131231045;

  public static final int decor_content_parent = 2131231046;

  public static final int default_activity_button = 2131231047;

  public static final int delIV = 2131231048;

  public static final int del_icon = 2131231049;

  public static final int del_iv = 2131231050;

  public static final int delete_iv = 2131231051;

  public static final int delete_quote_iv = 2131231052;

  public static final int delete_reply_iv = 2131231053;

  public static final int deltaRelative = 2131231054;

  public static final int departmentTV = 2131231055;

  public static final int department_iv = 2131231056;

  public static final int department_layout = 2131231057;

  public static final int department_name_tv = 2131231058;

  public static final int department_no_member_layout = 2131231059;

  public static final int dependency_ordering = 2131231060;

  public static final int descLayout = 2131231061;

  public static final int descTV = 2131231062;

  public static final int desc_et = 2131231063;

  public static final int design_bottom_sheet = 2131231064;

  public static final int design_menu_item_action_area = 2131231065;

  public static final int design_menu_item_action_area_stub = 2131231066;

  public static final int design_menu_item_text = 2131231067;

  public static final int design_navigation_view = 2131231068;

  public static final int device_notify_tv = 2131231069;

  public static final int dialog_button = 2131231070;

  public static final int dimensions = 2131231071;

  public static final int direct = 2131231072;

  public static final int directSettingLayout = 2131231073;

  public static final int disableHome = 2131231074;

  public static final int disablePostScroll = 2131231075;

  public static final int disableScroll = 2131231076;

  public static final int disjoint = 2131231077;

  public static final int disturb_group_unread = 2131231078;

  public static final int disturb_iv = 2131231079;

  public static final int divView = 2131231080;

  public static final int div_bottom_line = 2131231081;

  /**
   * Spelled-out numbers sort alphabetically: div_four 2131231082, div_one 2131231086, div_three
   * 2131231088, div_two 2131231089. div_layout, div_line, div_line_search and div_pos_neg sit
   * between them, so the words give no numeric order.
   */
  public static final int div_four = 2131231082;

  public static final int div_layout = 2131231083;

  public static final int div_line = 2131231084;

  public static final int div_line_search = 2131231085;

  public static final int div_one = 2131231086;

  public static final int div_pos_neg = 2131231087;

  public static final int div_three = 2131231088;

  public static final int div_two = 2131231089;

  public static final int divide_v = 2131231090;

  public static final int divider = 2131231091;

  public static final int divider_btn_voip = 2131231092;

  public static final int divider_contact_info = 2131231093;

  public static final int divider_email = 2131231094;

  public static final int divider_region = 2131231095;

  public static final int divider_reporting_relationship = 2131231096;

  public static final int divider_title = 2131231097;

  public static final int divider_view = 2131231098;

  public static final int divider_voip = 2131231099;

  public static final int down = 2131231100;

  public static final int download_info_progress = 2131231101;

  public static final int download_iv = 2131231102;

  public static final int dragDown = 2131231103;

  public static final int dragEnd = 2131231104;

  public static final int dragLeft = 2131231105;

  public static final int dragRight = 2131231106;

  public static final int dragStart = 2131231107;

  public static final int dragUp = 2131231108;

  public static final int dropdown_menu = 2131231109;

  /**
   * The digit '2' (50) sorts below every letter. The e2e names (2131231110 to 2131231114)
   * therefore come after dropdown_menu at 2131231109 and before easeIn at 2131231115.
   */
  public static final int e2ePermissionControlArrow = 2131231110;

  public static final int e2ePermissionTV = 2131231111;

  public static final int e2eSV = 2131231112;

  public static final int e2eSwitch = 2131231113;

  public static final int e2e_div = 2131231114;

  public static final int easeIn = 2131231115;

  public static final int easeInOut = 2131231116;

  public static final int easeOut = 2131231117;

  public static final int edit_query = 2131231118;

  public static final int edit_view = 2131231119;

  public static final int elastic = 2131231120;

  public static final int email_account_et = 2131231121;

  public static final int email_container_fl = 2131231122;

  public static final int email_fragment_container = 2131231123;

  public static final int email_icon = 2131231124;

  public static final int email_password_et = 2131231125;

  public static final int email_rec_server_et = 2131231126;

  public static final int email_rec_server_port_et = 2131231127;

  public static final int email_send_server_et = 2131231128;

  public static final int email_send_server_port_et = 2131231129;

  public static final int email_subtitle_tv = 2131231130;

  public static final int email_title = 2131231131;

  public static final int emali_rv = 2131231132;

  public static final int emoji_del_btn = 2131231133;

  public static final int emoji_del_iv = 2131231134;

  public static final int emoji_send_btn = 2131231135;

  public static final int emoji_send_tv = 2131231136;

  public static final int empty_tv = 2131231137;

  public static final int empty_view = 2131231138;

  public static final int enable_service_text = 2131231139;

  public static final int encryed_chat_fb = 2131231140;

  public static final int end = 2131231141;

  public static final int endToStart = 2131231142;

  public static final int end_padder = 2131231143;

  public static final int enterAlways = 2131231144;

  public static final int enterAlwaysCollapsed = 2131231145;

  public static final int et_account = 2131231146;

  public static final int et_chat = 2131231147;

  public static final int et_code = 2131231148;

  public static final int et_custom_type = 2131231149;

  public static final int et_edit = 2131231150;

  public static final int et_email = 2131231151;

  public static final int et_email_code = 2131231152;

  public static final int et_mailbox = 2131231153;

  public static final int et_main = 2131231154;

  public static final int et_name_set = 2131231155;

  public static final int et_new_password = 2131231156;

  public static final int et_new_password_confirm = 2131231157;

  public static final int et_org_name = 2131231158;

  public static final int et_origin_password = 2131231159;

  public static final int et_password = 2131231160;

  public static final int et_phone = 2131231161;

  public static final int et_search = 2131231162;

  public static final int et_second = 2131231163;

  public static final int et_sms_code = 2131231164;

  public static final int exitUntilCollapsed = 2131231165;

  public static final int expand_activities_button = 2131231166;

  public static final int expanded_menu = 2131231167;

  public static final int ext = 2131231168;

  public static final int extended_menus_ll = 2131231169;

  public static final int fab_expand_menu_button = 2131231170;

  public static final int fab_label = 2131231171;

  public static final int face_layout = 2131231172;

  public static final int fade = 2131231173;

  public static final int fail_tip_tv = 2131231174;

  public static final int faq_tv = 2131231175;

  public static final int feedback_tv = 2131231176;

  public static final int fileChoose = 2131231177;

  public static final int fileIcon = 2131231178;

  public static final int fileName = 2131231179;

  public static final int file_collection_tv = 2131231180;

  public static final int file_div = 2131231181;

  public static final int file_icon = 2131231182;

  public static final int file_image = 2131231183;

  public static final int file_info_layout = 2131231184;

  public static final int file_info_tv = 2131231185;

  public static final int file_iv = 2131231186;

  public static final int file_layout = 2131231187;

  public static final int file_layout_content = 2131231188;

  public static final int file_manager_rl = 2131231189;

  public static final int file_name = 2131231190;

  public static final int file_name_tv = 2131231191;

  public static final int file_rl = 2131231192;

  public static final int file_size = 2131231193;

  public static final int file_size_tv = 2131231194;

  public static final int file_tab = 2131231195;

  public static final int file_tab_tv = 2131231196;

  public static final int fill = 2131231197;

  public static final int fill_horizontal = 2131231198;

  public static final int fill_vertical = 2131231199;

  public static final int fill_view = 2131231200;

  public static final int filled = 2131231201;

  public static final int filter_group_layout = 2131231202;

  public static final int filter_group_tv = 2131231203;

  public static final int filter_icon = 2131231204;

  public static final int filter_layout = 2131231205;

  public static final int filter_result_tv = 2131231206;

  public static final int filter_sender_layout = 2131231207;

  public static final int filter_sender_tv = 2131231208;

  public static final int filter_time_layout = 2131231209;

  public static final int filter_tv = 2131231210;

  public static final int fingerDragHelper = 2131231211;

  public static final int first_image = 2131231212;

  public static final int first_replay_tv = 2131231213;

  public static final int fitToContents = 2131231214;

  public static final int fixed = 2131231215;

  /**
   * flClickShield, flIconContainer and flRightIconContainer (2131231216 to 2131231218) precede
   * fl_info_container at 2131231219, because 'C', 'I' and 'R' are all below '_'.
   */
  public static final int flClickShield = 2131231216;

  public static final int flIconContainer = 2131231217;

  public static final int flRightIconContainer = 2131231218;

  public static final int fl_info_container = 2131231219;

  public static final int flip = 2131231220;

  public static final int floating = 2131231221;

  public static final int floating_menu = 2131231222;

  public static final int fm_center_progress_container = 2131231223;

  public static final int fm_image_show_origin_container = 2131231224;

  public static final int folder_list = 2131231225;

  public static final int fontTV = 2131231226;

  public static final int footer_div = 2131231227;

  public static final int footer_gap_v = 2131231228;

  public static final int footer_layout = 2131231229;

  public static final int footer_menu_item = 2131231230;

  public static final int footer_menu_item_icon = 2131231231;

  public static final int footer_menu_item_ll_details = 2131231232;

  public static final int footer_menu_item_text = 2131231233;

  public static final int footer_tv = 2131231234;

  public static final int forever = 2131231235;

  public static final int forward_edit = 2131231236;

  public static final int forward_icon = 2131231237;

  public static final int forward_iv = 2131231238;

  public static final int forward_layout = 2131231239;

  public static final int forward_msg_tv = 2131231240;

  public static final int forward_root = 2131231241;

  public static final int forward_tv = 2131231242;

  /**
   * Starts the four block at 2131231243. The matching blocks sit far apart because order follows
   * spelling, not number: oneDiv is 2131231764, threeDiv 2131232153 and twoDiv 2131232363.
   */
  public static final int fourDiv = 2131231243;

  public static final int fourDivView = 2131231244;

  public static final int fourIV = 2131231245;

  public static final int fourLayout = 2131231246;

  public static final int fourTV = 2131231247;

  public static final int fragment_container_security = 2131231248;

  public static final int fragment_container_view_tag = 2131231249;

  public static final int fragment_select_my_contact_rv = 2131231250;

  public static final int from_layout = 2131231251;

  public static final int from_tv = 2131231252;

  public static final int from_user_tv = 2131231253;

  public static final int front = 2131231254;

  public static final int fullWebView = 2131231255;

  public static final int fullscreen_video_view = 2131231256;

  public static final int gap_v = 2131231257;

  public static final int ghost_view = 2131231258;

  public static final int ghost_view_holder = 2131231259;

  public static final int gif_iv = 2131231260;

  public static final int gif_view = 2131231261;

  public static final int glide_custom_view_target_tag = 2131231262;

  public static final int gone = 2131231263;

  public static final int gpVideo = 2131231264;

  public static final int graph = 2131231265;

  public static final int graph_wrap = 2131231266;

  public static final int groupAliasLayout = 2131231267;

  public static final int groupDescTV = 2131231268;

  public static final int groupEncryptionLayout = 2131231269;

  public static final int groupEncryptionPermissionLayout = 2131231270;

  public static final int groupHistoryLayout = 2131231271;

  public static final int groupIV = 2131231272;

  public static final int groupJoinLayout = 2131231273;

  public static final int groupMemberLayout = 2131231274;

  public static final int groupNameTV = 2131231275;

  public static final int groupSettingLayout = 2131231276;

  public static final int groupSquareLayout = 2131231277;

  public static final int groupTV = 2131231278;

  public static final int groupTypeArrow = 2131231279;

  public static final int groupTypeLayout = 2131231280;

  public static final int groupTypeTV = 2131231281;

  public static final int group_avatar = 2131231282;

  public static final int group_avatar_arrow = 2131231283;

  public static final int group_avatar_layout = 2131231284;

  public static final int group_avatar_tv = 2131231285;

  public static final int group_chat_fb = 2131231286;

  /**
   * Holds 2131231287, one below the 2131231288 that the static block gives group_chat_ll.
   * group_chat_message_ll holds 2131231289, so the run stays unbroken across the field that has no
   * literal.
   */
  public static final int group_chat_iv = 2131231287;

  /**
   * Declared without an initializer, so it is a blank final rather than a constant variable; the
   * static block assigns it 2131231288. Unlike its neighbours it cannot be a switch case label or
   * an annotation element value. Other classes read it from the field at run time instead of
   * holding a copied literal.
   */
  public static final int group_chat_ll;

  /**
   * Literal values resume at 2131231289. A switch over these values can use this field and
   * group_chat_iv as case labels, but group_chat_ll would need a separate if test, since it is not
   * a compile-time constant.
   */
  public static final int group_chat_message_ll = 2131231289;

  public static final int group_chat_message_sv = 2131231290;

  public static final int group_chat_tv = 2131231291;

  public static final int group_content = 2131231292;

  public static final int group_count_tv = 2131231293;

  public static final int group_data = 2131231294;

  public static final int group_desc_layout = 2131231295;

  public static final int group_divider = 2131231296;

  public static final int group_id = 2131231297;

  public static final int group_layout = 2131231298;

  public static final int group_list = 2131231299;

  public static final int group_name = 2131231300;

  public static final int group_name_arrow = 2131231301;

  public static final int group_name_tv = 2131231302;

  public static final int group_recycler_view = 2131231303;

  public static final int group_tab = 2131231304;

  public static final int group_tab_tv = 2131231305;

  public static final int group_unread = 2131231306;

  public static final int group_update_time = 2131231307;

  public static final int grouping = 2131231308;

  public static final int groups = 2131231309;

  public static final int guestAccessArrow = 2131231310;

  public static final int guestJoinTV = 2131231311;

  public static final int guideline = 2131231312;

  public static final int gv_apps = 2131231313;

  public static final int gv_emotion = 2131231314;

  public static final int headerLayout = 2131231315;

  public static final int header_div = 2131231316;

  public static final int header_encrypted_chat = 2131231317;

  public static final int header_title = 2131231318;

  public static final int header_tv = 2131231319;

  public static final int hideable = 2131231320;

  public static final int hint_view = 2131231321;

  public static final int historyAccessTV = 2131231322;

  public static final int historyArrow = 2131231323;

  public static final int hms_message_text = 2131231324;

  public static final int hms_progress_bar = 2131231325;

  public static final int hms_progress_text = 2131231326;

  public static final int home = 2131231327;

  public static final int homeAsUp = 2131231328;

  public static final int honorRequest = 2131231329;

  public static final int hour = 2131231330;

  public static final int hsv_toolbar = 2131231331;

  public static final int ib_delete = 2131231332;

  public static final int icon = 2131231333;

  public static final int icon_group = 2131231334;

  public static final int icon_only = 2131231335;

  public static final int idTV = 2131231336;

  public static final int id_autolayout = 2131231337;

  public static final int id_error = 2131231338;

  public static final int id_recycler = 2131231339;

  public static final int id_tag_pageset = 2131231340;

  public static final int id_toolbar_left = 2131231341;

  public static final int id_toolbar_right = 2131231342;

  public static final int id_tv = 2131231343;

  public static final int ifRoom = 2131231344;

  public static final int ignore = 2131231345;

  public static final int ignoreRequest = 2131231346;

  public static final int image = 2131231347;

  public static final int image_event_iv = 2131231348;

  public static final int image_flash = 2131231349;

  public static final int image_iv = 2131231350;

  public static final int image_layout = 2131231351;

  public static final int image_msg = 2131231352;

  public static final int image_preview = 2131231353;

  public static final int image_switch = 2131231354;

  public static final int image_url = 2131231355;

  public static final int image_view = 2131231356;

  public static final int image_view_crop = 2131231357;

  public static final int image_view_logo = 2131231358;

  public static final int image_view_state_aspect_ratio = 2131231359;

  public static final int image_view_state_rotate = 2131231360;

  public static final int image_view_state_scale = 2131231361;

  public static final int imgCloseButton = 2131231362;

  public static final int imgRichpushBtnBack = 2131231363;

  public static final int imgView = 2131231364;

  public static final int img_download = 2131231365;

  public static final int img_line = 2131231366;

  public static final int import_file_tv = 2131231367;

  public static final int include_login_account_password = 2131231368;

  public static final int include_login_email = 2131231369;

  public static final int include_login_mobile = 2131231370;

  public static final int include_reset_success = 2131231371;

  /**
   * indexTV (2131231372) and indexTv (2131231373) differ only in case and are two different
   * fields. 'V' is 86 and 'v' is 118, so the capital form sorts first; indexView, index_tv and
   * index_view follow at 2131231374 to 2131231376.
   */
  public static final int indexTV = 2131231372;

  public static final int indexTv = 2131231373;

  public static final int indexView = 2131231374;

  public static final int index_tv = 2131231375;

  public static final int index_view = 2131231376;

  public static final int info = 2131231377;

  public static final int input_layout = 2131231378;

  public static final int invisible = 2131231379;

  public static final int inviteLayout = 2131231380;

  /**
   * Last literal before invite_count_tv. Adding one to its 2131231381 gives the 2131231382 that
   * the static block assigns there.
   */
  public static final int inviteTV = 2131231381;

  /**
   * Blank final, assigned 2131231382 in the static block. The first read of it from outside
   * ViewIds triggers initialization of the class, and that runs the static block first. Callers
   * therefore see the assigned value, not the default 0 of an int field.
   */
  public static final int invite_count_tv;

  /**
   * Sits between two blank finals, with invite_count_tv at 2131231382 below it and invite_ll at
   * 2131231384 above. Its literal 2131231383 is the only compile-time constant in that three-value
   * stretch.
   */
  public static final int invite_iv = 2131231383;

  /**
   * Blank final, assigned 2131231384. Since it is not copied into readers, a change to its value
   * in the static block reaches every class that reads it without recompiling them. A change to a
   * literal field such as invite_iv reaches only classes compiled afterwards.
   */
  public static final int invite_ll;

  public static final int invite_tv = 2131231385;

  public static final int inward = 2131231386;

  public static final int italic = 2131231387;

  public static final int itemRecyclerView = 2131231388;

  public static final int item_forward_message_divider = 2131231389;

  public static final int item_image_key = 2131231390;

  public static final int item_pos = 2131231391;

  public static final int item_root = 2131231392;

  public static final int item_touch_helper_previous_elevation = 2131231393;

  /**
   * iv, at 2131231394, is the shortest of the iv names. The camel-case ivArrow to ivUserAvatar
   * (2131231395 to 2131231403) follow, and iv_alipay at 2131231404 starts the underscore names.
   */
  public static final int iv = 2131231394;

  public static final int ivArrow = 2131231395;

  public static final int ivCancel = 2131231396;

  public static final int ivFileExt = 2131231397;

  public static final int ivIcon = 2131231398;

  public static final int ivImage = 2131231399;

  public static final int ivPicture = 2131231400;

  public static final int ivPlay = 2131231401;

  public static final int ivRightIcon = 2131231402;

  public static final int ivUserAvatar = 2131231403;

  public static final int iv_alipay = 2131231404;

  public static final int iv_alipay_login = 2131231405;

  public static final int iv_array = 2131231406;

  public static final int iv_arrow = 2131231407;

  public static final int iv_avatar = 2131231408;

  public static final int iv_back = 2131231409;

  /**
   * iv_cancel and iv_cancle are two separate fields with adjacent values, 2131231410 and
   * 2131231411. Each name has its own value and neither stands in for the other.
   */
  public static final int iv_cancel = 2131231410;

  public static final int iv_cancle = 2131231411;

  public static final int iv_dot = 2131231412;

  public static final int iv_emoticon = 2131231413;

  public static final int iv_encryption_chat = 2131231414;

  public static final int iv_end_call = 2131231415;

  public static final int iv_file_checked = 2131231416;

  public static final int iv_file_ext = 2131231417;

  public static final int iv_file_icon = 2131231418;

  public static final int iv_folder_array = 2131231419;

  public static final int iv_folder_entry = 2131231420;

  public static final int iv_full_screen_cancel = 2131231421;

  public static final int iv_group_avatar = 2131231422;

  public static final int iv_header = 2131231423;

  public static final int iv_icon = 2131231424;

  public static final int iv_icr_accept_call = 2131231425;

  public static final int iv_icr_end_call = 2131231426;

  public static final int iv_item = 2131231427;

  public static final int iv_leftMiniControl = 2131231428;

  public static final int iv_login_logo = 2131231429;

  public static final int iv_more = 2131231430;

  public static final int iv_mute_toggle = 2131231431;

  public static final int iv_photo = 2131231432;

  public static final int iv_play = 2131231433;

  public static final int iv_reduce = 2131231434;

  public static final int iv_room_avatar = 2131231435;

  public static final int iv_save_to_gallery = 2131231436;

  public static final int iv_search = 2131231437;

  public static final int iv_send_message = 2131231438;

  public static final int iv_sso_login = 2131231439;

  public static final int iv_status = 2131231440;

  public static final int iv_switch = 2131231441;

  public static final int iv_to_user_avatar = 2131231442;

  public static final int iv_type_selected = 2131231443;

  public static final int iv_user_avatar = 2131231444;

  public static final int iv_video = 2131231445;

  public static final int iv_video_toggle = 2131231446;

  public static final int iv_wechat = 2131231447;

  public static final int iv_wechat_login = 2131231448;

  public static final int joinBtn = 2131231449;

  public static final int join_group_ll = 2131231450;

  public static final int jumpToEnd = 2131231451;

  public static final int jumpToStart = 2131231452;

  public static final int keyboard_layout = 2131231453;

  /**
   * The capital 'L' after the leading 'l' (76) is below 'a' (97). That puts lLayout_bg and
   * lLayout_content (2131231454, 2131231455) before labelGroup at 2131231456.
   */
  public static final int lLayout_bg = 2131231454;

  public static final int lLayout_content = 2131231455;

  public static final int labelGroup = 2131231456;

  public static final int labeled = 2131231457;

  public static final int largeLabel = 2131231458;

  public static final int layout = 2131231459;

  public static final int layoutProgress = 2131231460;

  public static final int layout_about = 2131231461;

  public static final int layout_account_management = 2131231462;

  public static final int layout_active_sessions = 2131231463;

  public static final int layout_aspect_ratio = 2131231464;

  public static final int layout_auto = 2131231465;

  public static final int layout_auto_accept = 2131231466;

  public static final int layout_avatar = 2131231467;

  public static final int layout_bind_alipay = 2131231468;

  public static final int layout_bind_email = 2131231469;

  public static final int layout_bind_mobile = 2131231470;

  public static final int layout_bind_wechat = 2131231471;

  public static final int layout_bottom = 2131231472;

  public static final int layout_cache_clear = 2131231473;

  public static final int layout_caller_right = 2131231474;

  public static final int layout_center = 2131231475;

  public static final int layout_change_password = 2131231476;

  public static final int layout_common = 2131231477;

  public static final int layout_company = 2131231478;

  public static final int layout_content = 2131231479;

  public static final int layout_create_group_chat = 2131231480;

  public static final int layout_department = 2131231481;

  public static final int layout_display_name = 2131231482;

  public static final int layout_email = 2131231483;

  public static final int layout_encryption_level = 2131231484;

  public static final int layout_end = 2131231485;

  public static final int layout_end_icon = 2131231486;

  public static final int layout_error = 2131231487;

  public static final int layout_export_e2e_keys = 2131231488;

  public static final int layout_family_name = 2131231489;

  public static final int layout_family_name_pinyin = 2131231490;

  public static final int layout_given_name = 2131231491;

  public static final int layout_group_announcement = 2131231492;

  public static final int layout_group_avatar = 2131231493;

  public static final int layout_group_chat_members = 2131231494;

  public static final int layout_group_name = 2131231495;

  public static final int layout_group_select_bottom = 2131231496;

  public static final int layout_hang_up = 2131231497;

  public static final int layout_import_e2e_keys = 2131231498;

  public static final int layout_info = 2131231499;

  public static final int layout_label = 2131231500;

  public static final int layout_languages = 2131231501;

  public static final int layout_local_video_container = 2131231502;

  public static final int layout_login_via_each_chat = 2131231503;

  public static final int layout_login_via_email = 2131231504;

  public static final int layout_login_via_sms = 2131231505;

  public static final int layout_matrix_id = 2131231506;

  public static final int layout_middle_name_pinyin = 2131231507;

  public static final int layout_mobile = 2131231508;

  public static final int layout_mobile_email = 2131231509;

  public static final int layout_more_info = 2131231510;

  public static final int layout_msisdn = 2131231511;

  public static final int layout_name_pinyin = 2131231512;

  public static final int layout_new_message_notify = 2131231513;

  public static final int layout_nick_name = 2131231514;

  public static final int layout_profile = 2131231515;

  public static final int layout_progress = 2131231516;

  public static final int layout_region = 2131231517;

  public static final int layout_remark = 2131231518;

  public static final int layout_remote_video_container = 2131231519;

  public static final int layout_reply = 2131231520;

  public static final int layout_reporting_relationship = 2131231521;

  public static final int layout_rotate_wheel = 2131231522;

  public static final int layout_round_session = 2131231523;

  public static final int layout_scale_wheel = 2131231524;

  public static final int layout_search = 2131231525;

  public static final int layout_search_user_online = 2131231526;

  public static final int layout_security_privacy = 2131231527;

  public static final int layout_select_members = 2131231528;

  public static final int layout_send_layout = 2131231529;

  public static final int layout_status = 2131231530;

  public static final int layout_switch_line = 2131231531;

  public static final int layout_telephone = 2131231532;

  public static final int layout_text_size = 2131231533;

  public static final int layout_title = 2131231534;

  public static final int layout_user = 2131231535;

  public static final int layout_user_avatar = 2131231536;

  public static final int layout_user_info = 2131231537;

  public static final int layout_user_name = 2131231538;

  public static final int layout_user_text = 2131231539;

  public static final int layout_user_title = 2131231540;

  public static final int layout_version_update = 2131231541;

  public static final int left = 2131231542;

  public static final int leftToRight = 2131231543;

  public static final int left_back = 2131231544;

  public static final int left_text = 2131231545;

  public static final int light = 2131231546;

  /**
   * line1 and line3 hold 2131231547 and 2131231548, consecutive values. A digit in a name neither
   * reserves nor skips a value.
   */
  public static final int line1 = 2131231547;

  public static final int line3 = 2131231548;

  public static final int line_account_management = 2131231549;

  public static final int line_application_info = 2131231550;

  public static final int line_bind_mobile = 2131231551;

  public static final int line_bind_wechat = 2131231552;

  public static final int line_change_password = 2131231553;

  public static final int line_container = 2131231554;

  public static final int line_department_bottom = 2131231555;

  public static final int line_display_name_top = 2131231556;

  public static final int line_email_bottom = 2131231557;

  public static final int line_export_keys = 2131231558;

  public static final int line_import_contact = 2131231559;

  public static final int line_languages = 2131231560;

  public static final int line_mobile_bottom = 2131231561;

  public static final int line_offline = 2131231562;

  public static final int line_online = 2131231563;

  public static final int line_open_source_authority = 2131231564;

  public static final int line_privacy_policy = 2131231565;

  public static final int line_profile = 2131231566;

  public static final int line_security_privacy = 2131231567;

  public static final int line_telephone_bottom = 2131231568;

  public static final int line_user_agreements = 2131231569;

  public static final int line_user_name = 2131231570;

  public static final int line_version = 2131231571;

  public static final int line_version_update = 2131231572;

  public static final int line_version_update_top = 2131231573;

  public static final int linear = 2131231574;

  public static final int linear_layout = 2131231575;

  public static final int listMode = 2131231576;

  public static final int list_file_path = 2131231577;

  public static final int list_files = 2131231578;

  public static final int list_group_chat = 2131231579;

  public static final int list_group_invite = 2131231580;

  public static final int list_group_searched = 2131231581;

  public static final int list_item = 2131231582;

  public static final int list_org_search = 2131231583;

  public static final int list_organization = 2131231584;

  public static final int list_sessions = 2131231585;

  public static final int list_user = 2131231586;

  public static final int llAlertBackground = 2131231587;

  public static final int llButtonContainer = 2131231588;

  public static final int llGroupChatMembers = 2131231589;

  public static final int ll_about = 2131231590;

  public static final int ll_address = 2131231591;

  public static final int ll_address_list = 2131231592;

  public static final int ll_change_password = 2131231593;

  public static final int ll_communication_tool_list = 2131231594;

  public static final int ll_content = 2131231595;

  public static final int ll_email = 2131231596;

  public static final int ll_email_list = 2131231597;

  public static final int ll_group_chat_members = 2131231598;

  public static final int ll_key_date = 2131231599;

  public static final int ll_layout = 2131231600;

  public static final int ll_name = 2131231601;

  public static final int ll_nickname = 2131231602;

  public static final int ll_org = 2131231603;

  public static final int ll_phone_number = 2131231604;

  public static final int ll_phone_number_list = 2131231605;

  public static final int ll_select_members = 2131231606;

  public static final int ll_three_account = 2131231607;

  public static final int ll_user_name = 2131231608;

  public static final int ll_website_list = 2131231609;

  public static final int load_more_load_end_view = 2131231610;

  public static final int load_more_load_fail_view = 2131231611;

  public static final int load_more_loading_view = 2131231612;

  public static final int loading = 2131231613;

  public static final int loading_iv = 2131231614;

  public static final int loading_progress = 2131231615;

  public static final int loading_text = 2131231616;

  public static final int loginTouchArea = 2131231617;

  public static final int login_button = 2131231618;

  public static final int longImg = 2131231619;

  public static final int ltAddDot = 2131231620;

  public static final int ly_kvml = 2131231621;

  public static final int ly_root = 2131231622;

  public static final int ly_tool = 2131231623;

  public static final int m_base_contact_more_manage_contact = 2131231624;

  public static final int m_base_home_more_add_contact_ll = 2131231625;

  public static final int m_base_home_more_start_chat_ll = 2131231626;

  public static final int m_contact_item_search_member_footer_gap_v = 2131231627;

  public static final int m_contact_item_search_member_header_tv = 2131231628;

  public static final int m_contact_select_contact_my_contacts_iv = 2131231629;

  public static final int m_contact_select_contact_my_contacts_ll = 2131231630;

  public static final int m_contact_select_contact_my_contacts_tv = 2131231631;

  public static final int m_contact_select_member_header_bottom_gap_v = 2131231632;

  public static final int m_contact_select_member_header_top_gap_v = 2131231633;

  public static final int m_main_down_load_failed_tv = 2131231634;

  public static final int main_extra_tv = 2131231635;

  public static final int main_layout = 2131231636;

  public static final int main_tv = 2131231637;

  public static final int manual_setting = 2131231638;

  public static final int mark_layout = 2131231639;

  public static final int markwon_drawables_scheduler = 2131231640;

  public static final int masked = 2131231641;

  public static final int material_clock_display = 2131231642;

  public static final int material_clock_face = 2131231643;

  public static final int material_clock_hand = 2131231644;

  public static final int material_clock_period_am_button = 2131231645;

  public static final int material_clock_period_pm_button = 2131231646;

  public static final int material_clock_period_toggle = 2131231647;

  public static final int material_hour_text_input = 2131231648;

  public static final int material_hour_tv = 2131231649;

  public static final int material_label = 2131231650;

  public static final int material_minute_text_input = 2131231651;

  public static final int material_minute_tv = 2131231652;

  public static final int material_textinput_timepicker = 2131231653;

  public static final int material_timepicker_cancel_button = 2131231654;

  public static final int material_timepicker_container = 2131231655;

  public static final int material_timepicker_edit_text = 2131231656;

  public static final int material_timepicker_mode_button = 2131231657;

  public static final int material_timepicker_ok_button = 2131231658;

  public static final int material_timepicker_view = 2131231659;

  public static final int material_value_index = 2131231660;

  public static final int matrixTV = 2131231661;

  public static final int matrix_id_ll = 2131231662;

  public static final int matrix_id_tv = 2131231663;

  public static final int media_actions = 2131231664;

  public static final int memberAvatarIV = 2131231665;

  public static final int member_title = 2131231666;

  public static final int mention_member_title = 2131231667;

  public static final int menu_crop = 2131231668;

  public static final int menu_loader = 2131231669;

  public static final int merge_forward_iv = 2131231670;

  public static final int message = 2131231671;

  public static final int messageList = 2131231672;

  public static final int message_collection_tv = 2131231673;

  public static final int message_content = 2131231674;

  public static final int message_layout = 2131231675;

  public static final int message_list = 2131231676;

  public static final int message_sender_tv = 2131231677;

  public static final int message_status = 2131231678;

  public static final int message_status_layout = 2131231679;

  public static final int message_tab = 2131231680;

  public static final int message_tab_tv = 2131231681;

  public static final int message_time_tv = 2131231682;

  public static final int middle = 2131231683;

  public static final int min = 2131231684;

  public static final int mini = 2131231685;

  public static final int minor_tv = 2131231686;

  public static final int mirror = 2131231687;

  public static final int mixed = 2131231688;

  public static final int month = 2131231689;

  public static final int month_grid = 2131231690;

  public static final int month_navigation_bar = 2131231691;

  public static final int month_navigation_fragment_toggle = 2131231692;

  public static final int month_navigation_next = 2131231693;

  public static final int month_navigation_previous = 2131231694;

  public static final int month_title = 2131231695;

  public static final int moreIV = 2131231696;

  public static final int more_commit_tv = 2131231697;

  public static final int more_iv = 2131231698;

  public static final int more_tv = 2131231699;

  public static final int motion_base = 2131231700;

  public static final int msg_content_ll = 2131231701;

  public static final int msg_header = 2131231702;

  public static final int msg_header_layout = 2131231703;

  public static final int msg_send_time = 2131231704;

  public static final int msg_tv = 2131231705;

  public static final int mtrl_anchor_parent = 2131231706;

  public static final int mtrl_calendar_day_selector_frame = 2131231707;

  public static final int mtrl_calendar_days_of_week = 2131231708;

  public static final int mtrl_calendar_frame = 2131231709;

  public static final int mtrl_calendar_main_pane = 2131231710;

  public static final int mtrl_calendar_months = 2131231711;

  public static final int mtrl_calendar_selection_frame = 2131231712;

  public static final int mtrl_calendar_text_input_frame = 2131231713;

  public static final int mtrl_calendar_year_selector_frame = 2131231714;

  public static final int mtrl_card_checked_layer_id = 2131231715;

  public static final int mtrl_child_content_container = 2131231716;

  public static final int mtrl_internal_children_alpha_tag = 2131231717;

  public static final int mtrl_motion_snapshot_view = 2131231718;

  public static final int mtrl_picker_fullscreen = 2131231719;

  public static final int mtrl_picker_header = 2131231720;

  public static final int mtrl_picker_header_selection_text = 2131231721;

  public static final int mtrl_picker_header_title_and_selection = 2131231722;

  public static final int mtrl_picker_header_toggle = 2131231723;

  public static final int mtrl_picker_text_input_date = 2131231724;

  public static final int mtrl_picker_text_input_range_end = 2131231725;

  public static final int mtrl_picker_text_input_range_start = 2131231726;

  public static final int mtrl_picker_title_text = 2131231727;

  public static final int mtrl_view_tag_bottom_padding = 2131231728;

  public static final int multi_func_layout = 2131231729;

  public static final int multiply = 2131231730;

  public static final int musicSeekBar = 2131231731;

  public static final int mute_notification_ll = 2131231732;

  /**
   * Holds 2131231733. The next value, 2131231734, belongs to my_contact_ll, which gets it from the
   * static block rather than from a literal.
   */
  public static final int my_contact_iv = 2131231733;

  /**
   * Blank final, assigned 2131231734 in the static block, which is 2131230720 plus its position,
   * 1014. A blank static final must be assigned exactly once in a static initializer, so dropping
   * that assignment or repeating it stops the class from compiling.
   */
  public static final int my_contact_ll;

  public static final int my_contact_tv = 2131231735;

  public static final int my_contacts_rv = 2131231736;

  public static final int my_profile_ll = 2131231737;

  public static final int nameTV = 2131231738;

  public static final int name_layout = 2131231739;

  public static final int name_textview = 2131231740;

  public static final int name_tv = 2131231741;

  public static final int navigation_header_container = 2131231742;

  public static final int negBtn = 2131231743;

  public static final int net_error_layout = 2131231744;

  public static final int net_tips_layout = 2131231745;

  public static final int net_work_tips = 2131231746;

  public static final int net_work_tips_layout = 2131231747;

  public static final int never = 2131231748;

  public static final int new_msg_tip_layout = 2131231749;

  public static final int noScroll = 2131231750;

  public static final int no_department_tip = 2131231751;

  public static final int none = 2131231752;

  public static final int normal = 2131231753;

  public static final int notSetTV = 2131231754;

  public static final int notice_et = 2131231755;

  public static final int notification_background = 2131231756;

  public static final int notification_main_column = 2131231757;

  public static final int notification_main_column_container = 2131231758;

  public static final int notify_ll = 2131231759;

  public static final int off = 2131231760;

  public static final int on = 2131231761;

  public static final int onAttachStateChangeListener = 2131231762;

  public static final int onDateChanged = 2131231763;

  public static final int oneDiv = 2131231764;

  public static final int oneIV = 2131231765;

  public static final int oneLayout = 2131231766;

  public static final int oneTV = 2131231767;

  public static final int open_device_notification_ll = 2131231768;

  public static final int open_device_notification_sv = 2131231769;

  public static final int operate_tv = 2131231770;

  /**
   * options1 to options3 (2131231771 to 2131231773) precede optionspicker at 2131231774, because
   * the digits '1' to '3' sort below the letter 'p'.
   */
  public static final int options1 = 2131231771;

  public static final int options2 = 2131231772;

  public static final int options3 = 2131231773;

  public static final int optionspicker = 2131231774;

  public static final int orgIV = 2131231775;

  public static final int orgLayout = 2131231776;

  public static final int orgTV = 2131231777;

  public static final int org_iv = 2131231778;

  /**
   * Holds 2131231779. org_ll comes next and takes 2131231780 from the static block, and org_name
   * resumes the literals at 2131231781.
   */
  public static final int org_list = 2131231779;

  /**
   * Blank final, the last of the five set in the static block, with 2131231780. Reading
   * ViewIds.org_ll initializes the class if that has not happened yet. Reading a literal field
   * such as org_name does not, because a constant variable is resolved without initializing the
   * class.
   */
  public static final int org_ll;

  public static final int org_name = 2131231781;

  public static final int org_rl = 2131231782;

  public static final int org_title = 2131231783;

  public static final int org_tv = 2131231784;

  public static final int otherIV = 2131231785;

  public static final int otherLayout = 2131231786;

  public static final int otherMemberAvatar = 2131231787;

  public static final int outline = 2131231788;

  public static final int outmost_container = 2131231789;

  public static final int outward = 2131231790;

  public static final int outward_ll = 2131231791;

  public static final int packed = 2131231792;

  public static final int parallax = 2131231793;

  public static final int parent = 2131231794;

  public static final int parentPanel = 2131231795;

  public static final int parentRelative = 2131231796;

  public static final int parent_matrix = 2131231797;

  public static final int participantNameText = 2131231798;

  public static final int password_toggle = 2131231799;

  public static final int path = 2131231800;

  public static final int pathRelative = 2131231801;

  public static final int pause_iv = 2131231802;

  public static final int pbProgress = 2131231803;

  public static final int pdf_view = 2131231804;

  public static final int peekHeight = 2131231805;

  public static final int percent = 2131231806;

  public static final int person_count_tv = 2131231807;

  public static final int phone_container_fl = 2131231808;

  public static final int phone_subtitle_tv = 2131231809;

  public static final int photoView = 2131231810;

  public static final int photo_collection_tv = 2131231811;

  public static final int photo_view = 2131231812;

  public static final int pic_tab = 2131231813;

  public static final int pic_tab_tv = 2131231814;

  public static final int pictureLeftBack = 2131231815;

  public static final int picture_id_preview = 2131231816;

  public static final int picture_recycler = 2131231817;

  public static final int picture_right = 2131231818;

  public static final int picture_send = 2131231819;

  public static final int picture_title = 2131231820;

  public static final int picture_tvMediaNum = 2131231821;

  public static final int picture_tv_cancel = 2131231822;

  public static final int picture_tv_ok = 2131231823;

  public static final int picture_tv_photo = 2131231824;

  public static final int picture_tv_video = 2131231825;

  public static final int pin = 2131231826;

  public static final int pip_video_view = 2131231827;

  public static final int play_time_tv = 2131231828;

  public static final int popLayoutId = 2131231829;

  public static final int posBtn = 2131231830;

  public static final int position = 2131231831;

  public static final int postLayout = 2131231832;

  public static final int press_enter_send_ll = 2131231833;

  public static final int press_enter_send_sv = 2131231834;

  public static final int preview_image = 2131231835;

  public static final int preview_pager = 2131231836;

  public static final int preview_tv = 2131231837;

  public static final int privacy_and_security_ll = 2131231838;

  public static final int private_div_view = 2131231839;

  public static final int private_iv = 2131231840;

  public static final int private_ll = 2131231841;

  public static final int private_message_ll = 2131231842;

  public static final int private_message_sv = 2131231843;

  public static final int progress = 2131231844;

  public static final int progressBar = 2131231845;

  public static final int progress_bar = 2131231846;

  public static final int progress_circular = 2131231847;

  public static final int progress_horizontal = 2131231848;

  public static final int progress_text = 2131231849;

  public static final int progress_view = 2131231850;

  public static final int publicSV = 2131231851;

  public static final int public_iv = 2131231852;

  public static final int public_ll = 2131231853;

  public static final int pushPrograssBar = 2131231854;

  public static final int push_notification_bg = 2131231855;

  public static final int push_notification_big_icon = 2131231856;

  public static final int push_notification_content = 2131231857;

  public static final int push_notification_content_one_line = 2131231858;

  public static final int push_notification_date = 2131231859;

  public static final int push_notification_dot = 2131231860;

  public static final int push_notification_layout_lefttop = 2131231861;

  public static final int push_notification_small_icon = 2131231862;

  public static final int push_notification_style_1 = 2131231863;

  public static final int push_notification_style_1_big_icon = 2131231864;

  public static final int push_notification_style_1_content = 2131231865;

  public static final int push_notification_style_1_date = 2131231866;

  public static final int push_notification_style_1_title = 2131231867;

  public static final int push_notification_style_default = 2131231868;

  public static final int push_notification_sub_title = 2131231869;

  public static final int push_notification_title = 2131231870;

  public static final int push_root_view = 2131231871;

  public static final int quit_group_layout = 2131231872;

  public static final int quote_layout = 2131231873;

  public static final int quote_msg = 2131231874;

  public static final int quote_tv = 2131231875;

  public static final int radio = 2131231876;

  public static final int ratio = 2131231877;

  public static final int rb_auto = 2131231878;

  public static final int rb_common = 2131231879;

  /**
   * Capitals after an underscore still compare by code. rb_en_US (2131231880) sorts after
   * rb_common because 'e' follows 'c', and rb_zh_CN (2131231887) is last of the rb_ names because
   * 'z' is the highest letter.
   */
  public static final int rb_en_US = 2131231880;

  public static final int rb_large = 2131231881;

  public static final int rb_max = 2131231882;

  public static final int rb_round_session = 2131231883;

  public static final int rb_small = 2131231884;

  public static final int rb_standard = 2131231885;

  public static final int rb_system_language = 2131231886;

  public static final int rb_zh_CN = 2131231887;

  public static final int real_contact_rv = 2131231888;

  public static final int rec_ssl_sv = 2131231889;

  public static final int rec_tv = 2131231890;

  public static final int recipients_et = 2131231891;

  public static final int recipients_tv = 2131231892;

  public static final int recovery_key_et = 2131231893;

  public static final int recovery_key_tv = 2131231894;

  public static final int rectangles = 2131231895;

  /**
   * Three fields spell one word three ways: recyclerView 2131231896, recycler_view 2131231897 and
   * recyclerview 2131231898. Their order comes from 'V' (86), '_' (95) and 'v' (118). They hold
   * different values, so replacing one with another changes the number a caller gets.
   */
  public static final int recyclerView = 2131231896;

  public static final int recycler_view = 2131231897;

  public static final int recyclerview = 2131231898;

  public static final int red_tip = 2131231899;

  public static final int refreshLayout = 2131231900;

  public static final int refusedTV = 2131231901;

  public static final int remaining_time_tv = 2131231902;

  public static final int remove_icon = 2131231903;

  public static final int repeat = 2131231904;

  public static final int replace_avatar_tv = 2131231905;

  public static final int replay_layout = 2131231906;

  public static final int reply_layout = 2131231907;

  public static final int reply_start = 2131231908;

  public static final int reply_tv = 2131231909;

  public static final int requestTV = 2131231910;

  public static final int retry_iv = 2131231911;

  public static final int reverseSawtooth = 2131231912;

  public static final int rg_languages = 2131231913;

  public static final int rg_text_size = 2131231914;

  public static final int rich_item = 2131231915;

  public static final int right = 2131231916;

  public static final int rightLayout = 2131231917;

  public static final int rightToLeft = 2131231918;

  public static final int right_arrow_icon = 2131231919;

  public static final int right_arrow_icon1 = 2131231920;

  public static final int right_arrow_icon2 = 2131231921;

  public static final int right_content_layout = 2131231922;

  public static final int right_extra_icon = 2131231923;

  public static final int right_icon = 2131231924;

  public static final int right_layout = 2131231925;

  public static final int right_side = 2131231926;

  public static final int right_text = 2131231927;

  public static final int right_view = 2131231928;

  public static final int ring_notification_ll = 2131231929;

  public static final int ringingControls = 2131231930;

  public static final int rlAlbum = 2131231931;

  public static final int rlRichpushTitleBar = 2131231932;

  public static final int rlSeekBar = 2131231933;

  public static final int rl_bottom = 2131231934;

  public static final int rl_input = 2131231935;

  public static final int rl_multi_and_send = 2131231936;

  public static final int rl_version = 2131231937;

  public static final int rlt_item = 2131231938;

  public static final int roleTV = 2131231939;

  public static final int roomAdressTV = 2131231940;

  public static final int roomAvatarIV = 2131231941;

  public static final int roomAvatarTv = 2131231942;

  public static final int roomDescArrowIV = 2131231943;

  public static final int roomDescTV = 2131231944;

  public static final int roomDetailArrow = 2131231945;

  public static final int roomDetailLayout = 2131231946;

  public static final int roomIdTV = 2131231947;

  public static final int roomNameTV = 2131231948;

  public static final int roomTopicET = 2131231949;

  public static final int roomTopicTV = 2131231950;

  public static final int room_adress_arrow = 2131231951;

  public static final int room_adress_layout = 2131231952;

  public static final int room_adress_tv = 2131231953;

  public static final int room_layout = 2131231954;

  public static final int root = 2131231955;

  public static final int rootView = 2131231956;

  public static final int rootViewBg = 2131231957;

  public static final int root_cl = 2131231958;

  public static final int root_layout = 2131231959;

  public static final int root_login_start = 2131231960;

  public static final int rotate_scroll_wheel = 2131231961;

  public static final int rounded = 2131231962;

  public static final int row_index_key = 2131231963;

  public static final int rv_gallery = 2131231964;

  public static final int rv_topbar = 2131231965;

  /**
   * As with lLayout_bg, a capital second letter sorts before every lowercase second letter.
   * sLayout_content (2131231966) heads the s names, and saveContactDiv follows at 2131231967.
   */
  public static final int sLayout_content = 2131231966;

  public static final int saveContactDiv = 2131231967;

  public static final int saveContactLayout = 2131231968;

  public static final int save_non_transition_alpha = 2131231969;

  public static final int save_overlay_view = 2131231970;

  public static final int save_tv = 2131231971;

  public static final int sawtooth = 2131231972;

  /**
   * Lowercase scale is 2131231973, 1253 positions after ALT. Subtracting 2131230720 from any value
   * here gives the field's position, which is a quick way to locate a name from a number.
   */
  public static final int scale = 2131231973;

  public static final int scale_scroll_wheel = 2131231974;

  public static final int screen = 2131231975;

  public static final int scroll = 2131231976;

  public static final int scrollIndicatorDown = 2131231977;

  public static final int scrollIndicatorUp = 2131231978;

  public static final int scrollView = 2131231979;

  public static final int scroll_layout = 2131231980;

  public static final int scroll_view = 2131231981;

  public static final int scrollable = 2131231982;

  public static final int search_badge = 2131231983;

  public static final int search_bar = 2131231984;

  public static final int search_button = 2131231985;

  public static final int search_close_btn = 2131231986;

  public static final int search_edit_frame = 2131231987;

  public static final int search_go_btn = 2131231988;

  public static final int search_history_div = 2131231989;

  public static final int search_history_rl = 2131231990;

  public static final int search_history_tv = 2131231991;

  public static final int search_layout = 2131231992;

  public static final int search_mag_icon = 2131231993;

  public static final int search_more_tv = 2131231994;

  public static final int search_online_id_tv = 2131231995;

  public static final int search_online_iv = 2131231996;

  public static final int search_online_tv = 2131231997;

  public static final int search_plate = 2131231998;

  public static final int search_recycler = 2131231999;

  public static final int search_result_rv = 2131232000;

  public static final int search_src_text = 2131232001;

  public static final int search_title_bar = 2131232002;

  public static final int search_tv = 2131232003;

  public static final int search_voice_btn = 2131232004;

  public static final int searching_layout = 2131232005;

  public static final int searching_ll = 2131232006;

  public static final int second = 2131232007;

  public static final int second_replay_tv = 2131232008;

  public static final int seek_bar = 2131232009;

  public static final int select_all = 2131232010;

  public static final int select_all_iv = 2131232011;

  public static final int select_all_layout = 2131232012;

  public static final int select_bar_layout = 2131232013;

  public static final int select_copy = 2131232014;

  public static final int select_dialog_listview = 2131232015;

  public static final int select_forward = 2131232016;

  public static final int select_iv = 2131232017;

  public static final int selected = 2131232018;

  public static final int selection_type = 2131232019;

  public static final int send_input_notification_ll = 2131232020;

  public static final int send_input_notification_sv = 2131232021;

  public static final int send_ssl_sv = 2131232022;

  public static final int send_ssl_tv = 2131232023;

  public static final int send_time_tv = 2131232024;

  public static final int send_tv = 2131232025;

  public static final int sender = 2131232026;

  public static final int sender_recycler_view = 2131232027;

  public static final int sender_time = 2131232028;

  public static final int sender_time_tv = 2131232029;

  public static final int sender_tv = 2131232030;

  public static final int server_address = 2131232031;

  public static final int server_port = 2131232032;

  public static final int sh_progress_text = 2131232033;

  public static final int sh_progress_view = 2131232034;

  public static final int shadow_view = 2131232035;

  public static final int shortcut = 2131232036;

  public static final int showCustom = 2131232037;

  public static final int showHome = 2131232038;

  public static final int showTitle = 2131232039;

  public static final int show_emoji_ll = 2131232040;

  public static final int show_emoji_sv = 2131232041;

  public static final int sin = 2131232042;

  public static final int size_layout = 2131232043;

  public static final int skipCollapsed = 2131232044;

  public static final int slide = 2131232045;

  public static final int smallLabel = 2131232046;

  public static final int small_size_preview = 2131232047;

  public static final int small_title_tv = 2131232048;

  public static final int snackbar_action = 2131232049;

  public static final int snackbar_text = 2131232050;

  public static final int snap = 2131232051;

  public static final int snapMargins = 2131232052;

  public static final int spacer = 2131232053;

  public static final int special_effects_controller_view_tag = 2131232054;

  public static final int spline = 2131232055;

  public static final int split_action_bar = 2131232056;

  public static final int spread = 2131232057;

  public static final int spread_inside = 2131232058;

  public static final int square = 2131232059;

  public static final int squareSwitch = 2131232060;

  public static final int src_atop = 2131232061;

  public static final int src_in = 2131232062;

  public static final int src_over = 2131232063;

  public static final int srl_classics_arrow = 2131232064;

  public static final int srl_classics_center = 2131232065;

  public static final int srl_classics_progress = 2131232066;

  public static final int srl_classics_title = 2131232067;

  public static final int srl_classics_update = 2131232068;

  public static final int srl_tag = 2131232069;

  public static final int ssl_explanation = 2131232070;

  public static final int ssl_fingerprint = 2131232071;

  public static final int ssl_fingerprint_title = 2131232072;

  public static final int ssl_tv = 2131232073;

  public static final int ssl_user_id = 2131232074;

  public static final int standard = 2131232075;

  public static final int start = 2131232076;

  public static final int startHorizontal = 2131232077;

  public static final int startToEnd = 2131232078;

  public static final int startVertical = 2131232079;

  public static final int start_chat_iv = 2131232080;

  public static final int start_e2e_ll = 2131232081;

  public static final int start_group_ll = 2131232082;

  public static final int state_aspect_ratio = 2131232083;

  public static final int state_rotate = 2131232084;

  public static final int state_scale = 2131232085;

  public static final int staticLayout = 2131232086;

  public static final int staticPostLayout = 2131232087;

  public static final int status_bar_latest_event_content = 2131232088;

  public static final int stop = 2131232089;

  public static final int stretch = 2131232090;

  public static final int sub_title = 2131232091;

  public static final int sub_tv = 2131232092;

  public static final int subject_et = 2131232093;

  public static final int subject_tv = 2131232094;

  public static final int submenuarrow = 2131232095;

  public static final int submit_area = 2131232096;

  public static final int suqare_layout = 2131232097;

  public static final int surfaceView = 2131232098;

  public static final int sv_auto_accept = 2131232099;

  public static final int sv_enter_send_message = 2131232100;

  public static final int sv_mute_notifications = 2131232101;

  public static final int sv_new_message_notification = 2131232102;

  public static final int sv_save_contact = 2131232103;

  public static final int sv_save_to_collection = 2131232104;

  public static final int sv_sticky_on_top = 2131232105;

  public static final int swipeLayout = 2131232106;

  public static final int tabMode = 2131232107;

  public static final int tab_layout = 2131232108;

  public static final int tag_accessibility_actions = 2131232109;

  public static final int tag_accessibility_clickable_spans = 2131232110;

  public static final int tag_accessibility_heading = 2131232111;

  public static final int tag_accessibility_pane_title = 2131232112;

  public static final int tag_screen_reader_focusable = 2131232113;

  public static final int tag_transition_group = 2131232114;

  public static final int tag_unhandled_key_event_manager = 2131232115;

  public static final int tag_unhandled_key_listeners = 2131232116;

  public static final int telephont_title = 2131232117;

  public static final int test_checkbox_android_button_tint = 2131232118;

  public static final int test_checkbox_app_button_tint = 2131232119;

  public static final int test_radiobutton_android_button_tint = 2131232120;

  public static final int test_radiobutton_app_button_tint = 2131232121;

  public static final int test_size_tv = 2131232122;

  public static final int text = 2131232123;

  public static final int text2 = 2131232124;

  public static final int textEnd = 2131232125;

  public static final int textSpacerNoButtons = 2131232126;

  public static final int textSpacerNoTitle = 2131232127;

  public static final int textStart = 2131232128;

  public static final int textTop = 2131232129;

  public static final int textWatcher = 2131232130;

  public static final int text_content_tv = 2131232131;

  public static final int text_input_end_icon = 2131232132;

  public static final int text_input_error_icon = 2131232133;

  public static final int text_input_start_icon = 2131232134;

  public static final int text_item = 2131232135;

  public static final int text_layout = 2131232136;

  public static final int text_msg = 2131232137;

  public static final int text_reply = 2131232138;

  public static final int text_size_ll = 2131232139;

  public static final int text_view_crop = 2131232140;

  public static final int text_view_rotate = 2131232141;

  public static final int text_view_scale = 2131232142;

  public static final int textinput_counter = 2131232143;

  public static final int textinput_error = 2131232144;

  public static final int textinput_helper_text = 2131232145;

  public static final int textinput_placeholder = 2131232146;

  public static final int textinput_prefix_text = 2131232147;

  public static final int textinput_suffix_text = 2131232148;

  public static final int textureView = 2131232149;

  public static final int third_app_dl_progress_text = 2131232150;

  public static final int third_app_dl_progressbar = 2131232151;

  public static final int third_app_warn_text = 2131232152;

  public static final int threeDiv = 2131232153;

  public static final int threeIV = 2131232154;

  public static final int threeTV = 2131232155;

  public static final int threelayout = 2131232156;

  public static final int time = 2131232157;

  public static final int time_filter_tv = 2131232158;

  public static final int time_layout = 2131232159;

  public static final int time_tv = 2131232160;

  public static final int timepicker = 2131232161;

  public static final int title = 2131232162;

  public static final int titleBar = 2131232163;

  public static final int titleDividerNoCustom = 2131232164;

  public static final int titleViewBg = 2131232165;

  public static final int title_bar = 2131232166;

  public static final int title_bar_center = 2131232167;

  public static final int title_bar_divider = 2131232168;

  public static final int title_div = 2131232169;

  public static final int title_layout = 2131232170;

  public static final int title_msg = 2131232171;

  public static final int title_name = 2131232172;

  public static final int title_template = 2131232173;

  public static final int title_tv = 2131232174;

  public static final int toggle = 2131232175;

  public static final int toolbar = 2131232176;

  public static final int toolbar_title = 2131232177;

  public static final int top = 2131232178;

  public static final int topPanel = 2131232179;

  public static final int top_div = 2131232180;

  public static final int top_line = 2131232181;

  public static final int topic_layout = 2131232182;

  public static final int topic_tab = 2131232183;

  public static final int topic_tab_tv = 2131232184;

  public static final int topic_text_tv = 2131232185;

  public static final int topic_title_tv = 2131232186;

  public static final int touch_outside = 2131232187;

  public static final int transitionToEnd = 2131232188;

  public static final int transitionToStart = 2131232189;

  public static final int transition_current_scene = 2131232190;

  public static final int transition_layout_save = 2131232191;

  public static final int transition_position = 2131232192;

  public static final int transition_scene_layoutid_cache = 2131232193;

  public static final int transition_transform = 2131232194;

  public static final int triangle = 2131232195;

  public static final int tv = 2131232196;

  public static final int tvCamera = 2131232197;

  public static final int tvCheck = 2131232198;

  public static final int tvFileName = 2131232199;

  public static final int tvFileSize = 2131232200;

  public static final int tvMediaNum = 2131232201;

  public static final int tvRichpushTitle = 2131232202;

  public static final int tvText = 2131232203;

  public static final int tvTitle = 2131232204;

  /**
   * Capitals after tv_ put tv_PlayPause, tv_Quit and tv_Stop (2131232205 to 2131232207) ahead of
   * tv_about at 2131232208. The camel-case names tvCamera to tvTitle (2131232197 to 2131232204)
   * come earlier still, because their capitals are compared against '_'.
   */
  public static final int tv_PlayPause = 2131232205;

  public static final int tv_Quit = 2131232206;

  public static final int tv_Stop = 2131232207;

  public static final int tv_about = 2131232208;

  public static final int tv_account_management = 2131232209;

  public static final int tv_add_members = 2131232210;

  public static final int tv_add_or_delete_contact = 2131232211;

  public static final int tv_application_info = 2131232212;

  public static final int tv_auto_accept = 2131232213;

  public static final int tv_avatar = 2131232214;

  public static final int tv_back = 2131232215;

  public static final int tv_bind_alipay = 2131232216;

  public static final int tv_bind_email = 2131232217;

  public static final int tv_bind_mobile = 2131232218;

  public static final int tv_bind_wechat = 2131232219;

  public static final int tv_cache_size = 2131232220;

  public static final int tv_call = 2131232221;

  public static final int tv_camera_close_info = 2131232222;

  public static final int tv_cancel = 2131232223;

  public static final int tv_chat_top_bar = 2131232224;

  public static final int tv_clear_chat_history = 2131232225;

  public static final int tv_clickable = 2131232226;

  public static final int tv_company = 2131232227;

  public static final int tv_company_title = 2131232228;

  public static final int tv_confirm = 2131232229;

  public static final int tv_content = 2131232230;

  public static final int tv_country = 2131232231;

  public static final int tv_current_version = 2131232232;

  public static final int tv_data_top_bar = 2131232233;

  public static final int tv_delete_contact = 2131232234;

  public static final int tv_display_name = 2131232235;

  public static final int tv_duration = 2131232236;

  public static final int tv_edit_contact = 2131232237;

  public static final int tv_email = 2131232238;

  public static final int tv_email_title = 2131232239;

  public static final int tv_emoticon = 2131232240;

  public static final int tv_empty = 2131232241;

  public static final int tv_empty_error = 2131232242;

  public static final int tv_encryption_level = 2131232243;

  public static final int tv_error = 2131232244;

  public static final int tv_error_hint = 2131232245;

  public static final int tv_error_message = 2131232246;

  public static final int tv_export_keys_hint = 2131232247;

  public static final int tv_export_keys_title = 2131232248;

  public static final int tv_export_vcf = 2131232249;

  public static final int tv_file_management = 2131232250;

  public static final int tv_file_name = 2131232251;

  public static final int tv_file_size = 2131232252;

  public static final int tv_find_my_way = 2131232253;

  public static final int tv_folder_name = 2131232254;

  public static final int tv_forget_password = 2131232255;

  public static final int tv_fourth_title = 2131232256;

  public static final int tv_general = 2131232257;

  public static final int tv_gif = 2131232258;

  public static final int tv_group_announcement = 2131232259;

  public static final int tv_group_chat_name = 2131232260;

  public static final int tv_group_members_count = 2131232261;

  public static final int tv_group_owner = 2131232262;

  public static final int tv_hang_up_info = 2131232263;

  public static final int tv_header = 2131232264;

  public static final int tv_home_server_text_title = 2131232265;

  public static final int tv_images_count = 2131232266;

  public static final int tv_import_contact = 2131232267;

  public static final int tv_import_keys_hint = 2131232268;

  public static final int tv_import_keys_title = 2131232269;

  public static final int tv_import_vcf = 2131232270;

  public static final int tv_indicator = 2131232271;

  public static final int tv_info = 2131232272;

  public static final int tv_invite_info = 2131232273;

  public static final int tv_isGif = 2131232274;

  public static final int tv_languages = 2131232275;

  public static final int tv_left_title_alipay = 2131232276;

  public static final int tv_left_title_email = 2131232277;

  public static final int tv_left_title_matrix_id = 2131232278;

  public static final int tv_left_title_mobile = 2131232279;

  public static final int tv_left_title_user_name = 2131232280;

  public static final int tv_left_title_wechat = 2131232281;

  public static final int tv_loading = 2131232282;

  public static final int tv_locality = 2131232283;

  public static final int tv_login_subtitle = 2131232284;

  public static final int tv_login_title = 2131232285;

  public static final int tv_login_with_other_ways = 2131232286;

  public static final int tv_long_chart = 2131232287;

  public static final int tv_matrix_id = 2131232288;

  public static final int tv_mobile = 2131232289;

  public static final int tv_mobile_title = 2131232290;

  public static final int tv_more_info = 2131232291;

  public static final int tv_more_property = 2131232292;

  public static final int tv_musicStatus = 2131232293;

  public static final int tv_musicTime = 2131232294;

  public static final int tv_musicTotal = 2131232295;

  public static final int tv_my_profile = 2131232296;

  public static final int tv_name = 2131232297;

  public static final int tv_new_contact = 2131232298;

  public static final int tv_new_version = 2131232299;

  public static final int tv_notification_top_bar = 2131232300;

  public static final int tv_occupation = 2131232301;

  public static final int tv_ok = 2131232302;

  public static final int tv_open_source_authority = 2131232303;

  public static final int tv_output_contact = 2131232304;

  public static final int tv_password_changed = 2131232305;

  public static final int tv_path = 2131232306;

  public static final int tv_postal = 2131232307;

  public static final int tv_prefix = 2131232308;

  public static final int tv_privacy_policy = 2131232309;

  public static final int tv_privacy_top_bar = 2131232310;

  public static final int tv_prompt = 2131232311;

  public static final int tv_read_status = 2131232312;

  public static final int tv_region = 2131232313;

  public static final int tv_region_title = 2131232314;

  public static final int tv_remove_members = 2131232315;

  public static final int tv_replace_avatar = 2131232316;

  public static final int tv_required = 2131232317;

  public static final int tv_room_avatar = 2131232318;

  public static final int tv_room_name = 2131232319;

  public static final int tv_search = 2131232320;

  public static final int tv_search_chat_history = 2131232321;

  public static final int tv_search_subtitle = 2131232322;

  public static final int tv_search_title = 2131232323;

  public static final int tv_searching = 2131232324;

  public static final int tv_security_privacy_top_bar = 2131232325;

  public static final int tv_security_top_bar = 2131232326;

  public static final int tv_selected = 2131232327;

  public static final int tv_send_email_code = 2131232328;

  public static final int tv_send_message = 2131232329;

  public static final int tv_send_messages = 2131232330;

  public static final int tv_send_sms_code = 2131232331;

  public static final int tv_session_id = 2131232332;

  public static final int tv_session_time = 2131232333;

  public static final int tv_show_all_sessions_title = 2131232334;

  public static final int tv_sign = 2131232335;

  public static final int tv_signature_info = 2131232336;

  public static final int tv_signature_title = 2131232337;

  public static final int tv_status_info = 2131232338;

  public static final int tv_street = 2131232339;

  public static final int tv_subLocality = 2131232340;

  public static final int tv_subtitle = 2131232341;

  public static final int tv_system_settings_top_bar = 2131232342;

  public static final int tv_telephone = 2131232343;

  public static final int tv_telephone_title = 2131232344;

  public static final int tv_text_size = 2131232345;

  public static final int tv_text_toast = 2131232346;

  /**
   * tv_third_Party (2131232347) and tv_third_party_ids_top_bar (2131232348) differ in the case of
   * one letter. 'P' (80) sorts below 'p' (112), so the capital one comes first.
   */
  public static final int tv_third_Party = 2131232347;

  public static final int tv_third_party_ids_top_bar = 2131232348;

  public static final int tv_third_title = 2131232349;

  public static final int tv_title = 2131232350;

  public static final int tv_to_user_name = 2131232351;

  public static final int tv_transfer_group_owner = 2131232352;

  public static final int tv_type = 2131232353;

  public static final int tv_user_agreements = 2131232354;

  public static final int tv_user_avatar = 2131232355;

  public static final int tv_user_name = 2131232356;

  public static final int tv_user_subtext = 2131232357;

  public static final int tv_user_title = 2131232358;

  public static final int tv_user_title_title = 2131232359;

  public static final int tv_value = 2131232360;

  public static final int tv_voip_call = 2131232361;

  public static final int tv_work_info = 2131232362;

  public static final int twoDiv = 2131232363;

  public static final int twoIV = 2131232364;

  /**
   * twoLayout (2131232365) and twolayout (2131232367) are separate fields two values apart, with
   * twoTV between them. 'L' and 'T' are both below 'l', so both camel-case names come before
   * twolayout.
   */
  public static final int twoLayout = 2131232365;

  public static final int twoTV = 2131232366;

  public static final int twolayout = 2131232367;

  public static final int txt_cancel = 2131232368;

  public static final int txt_msg = 2131232369;

  public static final int txt_title = 2131232370;

  public static final int type_list = 2131232371;

  public static final int ucrop = 2131232372;

  public static final int ucrop_frame = 2131232373;

  public static final int ucrop_photobox = 2131232374;

  public static final int unchecked = 2131232375;

  public static final int uniform = 2131232376;

  public static final int unlabeled = 2131232377;

  public static final int unread_iv = 2131232378;

  public static final int unread_tv = 2131232379;

  public static final int up = 2131232380;

  public static final int update_tips_iv = 2131232381;

  public static final int update_title = 2131232382;

  public static final int update_tv = 2131232383;

  public static final int useLogo = 2131232384;

  public static final int userLayout = 2131232385;

  public static final int user_avatar = 2131232386;

  public static final int user_department = 2131232387;

  public static final int user_id = 2131232388;

  public static final int user_info_ll = 2131232389;

  public static final int user_info_rl = 2131232390;

  public static final int user_iv = 2131232391;

  public static final int user_layout = 2131232392;

  public static final int user_name = 2131232393;

  public static final int user_name_tv = 2131232394;

  public static final int utvBottomIconView = 2131232395;

  public static final int utvLeftIconView = 2131232396;

  public static final int utvRightIconView = 2131232397;

  public static final int utvTopIconView = 2131232398;

  /**
   * 'A' (65) is below '_' (95), so vAlertContentContainer at 2131232399 comes before v_auto_accept
   * at 2131232400.
   */
  public static final int vAlertContentContainer = 2131232399;

  public static final int v_auto_accept = 2131232400;

  public static final int v_change_password = 2131232401;

  public static final int v_email = 2131232402;

  public static final int v_phone_number = 2131232403;

  public static final int v_three_account = 2131232404;

  public static final int v_user_name = 2131232405;

  public static final int version_layout = 2131232406;

  public static final int version_textview = 2131232407;

  public static final int video = 2131232408;

  public static final int videoView = 2131232409;

  public static final int video_line = 2131232410;

  public static final int video_play_preview = 2131232411;

  public static final int video_view = 2131232412;

  public static final int viewBorder = 2131232413;

  public static final int viewBtn = 2131232414;

  public static final int viewPager = 2131232415;

  public static final int view_bottom_btn_divider = 2131232416;

  public static final int view_bottom_divider = 2131232417;

  public static final int view_bottom_line = 2131232418;

  public static final int view_bottom_line_status = 2131232419;

  public static final int view_circle = 2131232420;

  public static final int view_count_tag = 2131232421;

  public static final int view_dash_bottom = 2131232422;

  public static final int view_dash_end = 2131232423;

  public static final int view_dash_start = 2131232424;

  public static final int view_dash_switch = 2131232425;

  public static final int view_dash_top = 2131232426;

  public static final int view_display_name = 2131232427;

  public static final int view_eiv = 2131232428;

  public static final int view_epv = 2131232429;

  public static final int view_etv = 2131232430;

  public static final int view_index_tag = 2131232431;

  public static final int view_line = 2131232432;

  public static final int view_line_transfer_group_owner = 2131232433;

  public static final int view_more_tv = 2131232434;

  public static final int view_offset_helper = 2131232435;

  public static final int view_overlay = 2131232436;

  public static final int view_pager = 2131232437;

  public static final int view_spit = 2131232438;

  public static final int view_status_bar_fit = 2131232439;

  public static final int view_tag = 2131232440;

  public static final int view_top_divider = 2131232441;

  public static final int view_tree_lifecycle_owner = 2131232442;

  public static final int view_tree_saved_state_registry_owner = 2131232443;

  public static final int view_tree_view_model_store_owner = 2131232444;

  public static final int view_user_name = 2131232445;

  public static final int visible = 2131232446;

  public static final int visible_removing_fragment_view_tag = 2131232447;

  public static final int voice_image = 2131232448;

  public static final int voice_img = 2131232449;

  public static final int voice_info_layout = 2131232450;

  public static final int voice_layout = 2131232451;

  public static final int voice_length = 2131232452;

  public static final int voice_length_tv = 2131232453;

  public static final int voice_record_hint = 2131232454;

  public static final int voice_record_time = 2131232455;

  public static final int voice_record_view = 2131232456;

  public static final int wave_view = 2131232457;

  public static final int web_view = 2131232458;

  public static final int wide = 2131232459;

  public static final int withText = 2131232460;

  public static final int withinBounds = 2131232461;

  public static final int wrap = 2131232462;

  public static final int wrap_content = 2131232463;

  public static final int wrapper_controls = 2131232464;

  public static final int wrapper_reset_rotate = 2131232465;

  public static final int wrapper_rotate_by_angle = 2131232466;

  public static final int wrapper_states = 2131232467;

  public static final int wvPopwin = 2131232468;

  public static final int year = 2131232469;

  /**
   * Last field and highest value, 2131232470, which is 1750 above ALT, so the fields cover 1751
   * consecutive ints. It sits 16251177 below Integer.MAX_VALUE, so no value in this range
   * overflows.
   */
  public static final int zero_corner_chip = 2131232470;

  static {
    // First of five assignments to blank finals; group_chat_ll gets the 2131231288 its neighbours
    // bracket. The order of these statements does not matter because none reads another field. The
    // static block runs once during class initialization, which gives each field its single
    // assignment.
    group_chat_ll = 2131231288;
    // Plain int assignments like this cannot throw, so initialization of ViewIds cannot fail in
    // this block. If code that could throw were added here, the first access would raise
    // ExceptionInInitializerError, and later accesses would fail with NoClassDefFoundError.
    invite_count_tv = 2131231382;
    // invite_ll gets 2131231384, two above invite_count_tv. invite_iv's literal 2131231383 lies
    // between these two static-block values.
    invite_ll = 2131231384;
    // my_contact_ll gets 2131231734, matching position 1014. It fits between my_contact_iv at
    // 2131231733 and my_contact_tv at 2131231735.
    my_contact_ll = 2131231734;
    // org_ll gets 2131231780, which completes the five. From here on every field of ViewIds holds
    // its final value, and none is left at the default 0.
    org_ll = 2131231780;
  }
}
