/*
 * Holds a flat table of int ids and nothing else: each field is a public static final int whose
 * value is a hexadecimal number beginning 0x7f08, and the class has no methods and no mutable
 * state. Most fields get their value in the declaration, which makes them compile-time constants
 * that javac copies into every class that reads them. The rest are declared blank and receive
 * their values in the static initializer at the end, so callers read them from this class at run
 * time. Names run in ASCII order (uppercase letters, then underscore, then lowercase), values
 * climb in step with that order with gaps, and blank and initialised fields are interleaved rather
 * than grouped.
 */
package app.attachment;

/**
 * Being final, the class cannot be subclassed, and every member is static, so it works only as a
 * namespace for ids. Reading one of the inline-initialised fields does not make the JVM initialise
 * the class, because such reads are compiled as literals. The first read of a blank field does
 * initialise it, and that runs the static block once, before the read returns.
 */
public final class ViewIds {
    /**
     * Lowest value in the table, 0x7f080000. The uppercase-initial run from here to Translate
     * (0x7f080016) sorts ahead of every lowercase name because uppercase letters have smaller
     * ASCII codes than lowercase ones.
     */
    public static final int ALT = 0x7f080000;

    public static final int BOTTOM_END = 0x7f080001;

    public static final int BOTTOM_START = 0x7f080002;

    /**
     * Sorted after BOTTOM_START rather than before it because the second characters compare as 'O'
     * (0x4F) against 'a' (0x61). The value 0x7f080003 follows BOTTOM_START's 0x7f080002 in the
     * same way.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f080003;

    public static final int BaseQuickAdapter_dragging_support = 0x7f080004;

    public static final int BaseQuickAdapter_swiping_support = 0x7f080005;

    public static final int BaseQuickAdapter_viewholder_support = 0x7f080006;

    /**
     * CTRL lands at 0x7f080007, directly after the four BaseQuickAdapter_ entries (0x7f080003 to
     * 0x7f080006), because every 'B' name sorts before every 'C' name whatever the case of later
     * letters.
     */
    public static final int CTRL = 0x7f080007;

    public static final int FUNCTION = 0x7f080008;

    /**
     * FixedBehind follows FUNCTION because 'U' (0x55) sorts before 'i' (0x69). The values follow
     * that order: FUNCTION is 0x7f080008 and FixedBehind is 0x7f080009.
     */
    public static final int FixedBehind = 0x7f080009;

    public static final int FixedFront = 0x7f08000a;

    public static final int META = 0x7f08000b;

    /**
     * MatchLayout (0x7f08000c) comes after META (0x7f08000b) for the same reason: 'E' sorts before
     * 'a' in ASCII, so mixed-case names follow the all-caps name that shares their first letter.
     */
    public static final int MatchLayout = 0x7f08000c;

    public static final int NO_DEBUG = 0x7f08000d;

    public static final int SHIFT = 0x7f08000e;

    public static final int SHOW_ALL = 0x7f08000f;

    public static final int SHOW_PATH = 0x7f080010;

    public static final int SHOW_PROGRESS = 0x7f080011;

    public static final int SYM = 0x7f080012;

    /**
     * Scale (0x7f080013) sits between SYM (0x7f080012) and TOP_END (0x7f080014). 'Y' (0x59) sorts
     * before 'c' (0x63), and 'S' sorts before 'T', so the sort compares raw character codes rather
     * than ignoring case.
     */
    public static final int Scale = 0x7f080013;

    public static final int TOP_END = 0x7f080014;

    public static final int TOP_START = 0x7f080015;

    /**
     * Translate comes after TOP_START because 'O' sorts before 'r'. At 0x7f080016 it is the last
     * uppercase-initial entry and the highest value in that run.
     */
    public static final int Translate = 0x7f080016;

    /**
     * The value jumps from Translate's 0x7f080016 straight to 0x7f080019. No field in this class
     * holds 0x7f080017 or 0x7f080018, so stepping a value by one does not always land on a field
     * declared here.
     */
    public static final int accelerate = 0x7f080019;

    /**
     * Declared blank, so this is not a constant variable in the Java sense. It cannot be used as a
     * switch case label, and javac does not inline it into callers. Its value, 0x7f08001a, is
     * assigned in the static block and fits between accelerate (0x7f080019) and
     * accessibility_action_clickable_span (0x7f08001b) in the shared numbering.
     */
    public static final int acceptTV;

    public static final int accessibility_action_clickable_span = 0x7f08001b;

    /**
     * Start of a contiguous block of 32 values, 0x7f08001c through 0x7f08003b, covering suffixes 0
     * to 31. The suffixes are ordered as text, not as numbers, so the value is not 0x7f08001c plus
     * the suffix. For example, 0x7f08001c + 10 = 0x7f080026, which is
     * accessibility_custom_action_18, not _10.
     */
    public static final int accessibility_custom_action_0 = 0x7f08001c;

    public static final int accessibility_custom_action_1 = 0x7f08001d;

    /**
     * Suffix 10 follows suffix 1 because "10" sorts after "1" and before "2" as text. That is why
     * this field holds 0x7f08001e, only two above _0.
     */
    public static final int accessibility_custom_action_10 = 0x7f08001e;

    public static final int accessibility_custom_action_11 = 0x7f08001f;

    public static final int accessibility_custom_action_12 = 0x7f080020;

    public static final int accessibility_custom_action_13 = 0x7f080021;

    public static final int accessibility_custom_action_14 = 0x7f080022;

    public static final int accessibility_custom_action_15 = 0x7f080023;

    public static final int accessibility_custom_action_16 = 0x7f080024;

    public static final int accessibility_custom_action_17 = 0x7f080025;

    public static final int accessibility_custom_action_18 = 0x7f080026;

    public static final int accessibility_custom_action_19 = 0x7f080027;

    /**
     * Suffix 2 takes 0x7f080028, one above _19 (0x7f080027), because the text "2" sorts after
     * every "1x" suffix. A loop that walks these values in order visits 0, 1, 10…19, 2, 20… rather
     * than 0, 1, 2.
     */
    public static final int accessibility_custom_action_2 = 0x7f080028;

    public static final int accessibility_custom_action_20 = 0x7f080029;

    public static final int accessibility_custom_action_21 = 0x7f08002a;

    public static final int accessibility_custom_action_22 = 0x7f08002b;

    public static final int accessibility_custom_action_23 = 0x7f08002c;

    public static final int accessibility_custom_action_24 = 0x7f08002d;

    public static final int accessibility_custom_action_25 = 0x7f08002e;

    public static final int accessibility_custom_action_26 = 0x7f08002f;

    public static final int accessibility_custom_action_27 = 0x7f080030;

    public static final int accessibility_custom_action_28 = 0x7f080031;

    public static final int accessibility_custom_action_29 = 0x7f080032;

    public static final int accessibility_custom_action_3 = 0x7f080033;

    public static final int accessibility_custom_action_30 = 0x7f080034;

    /**
     * Suffix 31 ends the two-digit suffixes at 0x7f080035. The single digits 4 to 9 then follow at
     * 0x7f080036 to 0x7f08003b, because '4' sorts after '3'.
     */
    public static final int accessibility_custom_action_31 = 0x7f080035;

    public static final int accessibility_custom_action_4 = 0x7f080036;

    public static final int accessibility_custom_action_5 = 0x7f080037;

    public static final int accessibility_custom_action_6 = 0x7f080038;

    public static final int accessibility_custom_action_7 = 0x7f080039;

    public static final int accessibility_custom_action_8 = 0x7f08003a;

    public static final int accessibility_custom_action_9 = 0x7f08003b;

    /**
     * action0 is 0x7f08003d, two above accessibility_custom_action_9 (0x7f08003b). No field here
     * holds 0x7f08003c. action0 sorts before action_bar because '0' (0x30) precedes '_' (0x5F).
     */
    public static final int action0 = 0x7f08003d;

    public static final int action_bar = 0x7f08003e;

    public static final int action_bar_activity_content = 0x7f08003f;

    public static final int action_bar_container = 0x7f080040;

    public static final int action_bar_root = 0x7f080041;

    public static final int action_bar_spinner = 0x7f080042;

    public static final int action_bar_subtitle = 0x7f080043;

    public static final int action_bar_title = 0x7f080044;

    public static final int action_container = 0x7f080045;

    public static final int action_context_bar = 0x7f080046;

    public static final int action_divider = 0x7f080047;

    public static final int action_image = 0x7f080048;

    public static final int action_menu_divider = 0x7f080049;

    public static final int action_menu_presenter = 0x7f08004a;

    public static final int action_mode_bar = 0x7f08004b;

    public static final int action_mode_bar_stub = 0x7f08004c;

    public static final int action_mode_close_button = 0x7f08004d;

    public static final int action_text = 0x7f08004e;

    public static final int actions = 0x7f080050;

    public static final int activity_chooser_view_content = 0x7f080051;

    public static final int activity_mock = 0x7f080052;

    public static final int add = 0x7f080053;

    /**
     * Blank field whose value, 0x7f08005f, is set in the static block. Together with
     * advanced_settings_rl (0x7f080060), it fills the space between add (0x7f080053) and
     * alertTitle (0x7f080061).
     */
    public static final int advanced_arrow;

    /**
     * Also blank. It receives 0x7f080060, one above advanced_arrow, because "arrow" sorts before
     * "settings".
     */
    public static final int advanced_settings_rl;

    public static final int alertTitle = 0x7f080061;

    public static final int alerter_texts = 0x7f080062;

    /**
     * aliasET, aliasLayout and aliasTV are three consecutive blank fields (0x7f080063 to
     * 0x7f080065). They fit exactly between alerter_texts (0x7f080062) and aligned (0x7f080066),
     * both initialised inline. Their order follows the letters after "alias": 'E' < 'L' < 'T'.
     */
    public static final int aliasET;

    public static final int aliasLayout;

    public static final int aliasTV;

    public static final int aligned = 0x7f080066;

    public static final int always = 0x7f080069;

    public static final int animateToEnd = 0x7f08006b;

    public static final int animateToStart = 0x7f08006c;

    public static final int asConfigured = 0x7f080074;

    public static final int async = 0x7f080075;

    public static final int auto = 0x7f080078;

    public static final int autoComplete = 0x7f080079;

    public static final int autoCompleteToEnd = 0x7f08007a;

    public static final int autoCompleteToStart = 0x7f08007b;

    /**
     * avatar (0x7f08007e) and avatarIV (0x7f08007f) are blank, yet they share a run with the
     * inline avatar_layout (0x7f080083). Whether a field is blank or inline does not affect its
     * position in the numbering.
     */
    public static final int avatar;

    /**
     * avatarIV and avatar_iv, four lines below, are separate fields with different values
     * (0x7f08007f and 0x7f080082). Java names are case-sensitive, and the underscore is a distinct
     * character, so swapping one name for the other silently yields a different number. 'I' (0x49)
     * sorts before '_' (0x5F), which puts avatarIV first.
     */
    public static final int avatarIV;

    public static final int avatar_container_fl;

    public static final int avatar_iv;

    /**
     * The only inline field in the avatar run. Its value, 0x7f080083, sits between the blank
     * avatar_iv (0x7f080082) and avatar_tv (0x7f080085).
     */
    public static final int avatar_layout = 0x7f080083;

    public static final int avatar_tv;

    /**
     * back (0x7f080086), backTV (0x7f080087) and back_iv (0x7f080089) show where a bare prefix
     * lands: a shorter name comes before any longer name that starts with it, then the uppercase
     * suffix, then the underscore form.
     */
    public static final int back = 0x7f080086;

    public static final int backTV;

    public static final int back_iv = 0x7f080089;

    public static final int barrier = 0x7f08008a;

    public static final int baseline = 0x7f08008b;

    public static final int beginning = 0x7f080090;

    public static final int bezierBannerView = 0x7f080091;

    public static final int blocking = 0x7f080093;

    public static final int bottom = 0x7f080094;

    public static final int bottomLine = 0x7f080095;

    public static final int bottom_div = 0x7f080096;

    /**
     * Blank; it gets 0x7f080097 in the static block, between bottom_div (0x7f080096) and
     * bottom_line (0x7f080099). "layout" sorts before "line" because 'a' precedes 'i'.
     */
    public static final int bottom_layout;

    public static final int bottom_line = 0x7f080099;

    public static final int bounce = 0x7f08009b;

    public static final int btnCancel = 0x7f08009d;

    public static final int btnCheck = 0x7f08009e;

    public static final int btnOk = 0x7f08009f;

    public static final int btnSubmit = 0x7f0800a1;

    public static final int btnVideo = 0x7f0800a2;

    public static final int btn_cancel = 0x7f0800a9;

    public static final int btn_commit = 0x7f0800ab;

    public static final int btn_face = 0x7f0800af;

    public static final int btn_more = 0x7f0800b3;

    public static final int btn_multimedia = 0x7f0800b4;

    public static final int btn_neg = 0x7f0800b5;

    public static final int btn_new_folder = 0x7f0800b6;

    public static final int btn_pos = 0x7f0800bd;

    public static final int btn_quit_group_chat = 0x7f0800bf;

    public static final int btn_send = 0x7f0800c3;

    public static final int btn_show_origin = 0x7f0800c7;

    public static final int btn_voice = 0x7f0800cc;

    public static final int btn_voice_or_text = 0x7f0800cd;

    public static final int buttonPanel = 0x7f0800cf;

    public static final int button_divider = 0x7f0800d0;

    public static final int button_layout = 0x7f0800d1;

    /**
     * First of seven consecutive blank fields, 0x7f0800d3 to 0x7f0800d9, ending with call_layout.
     * The camelCase call… names come before call_layout because uppercase letters sort before '_'.
     */
    public static final int callConnectingProgress;

    public static final int callControls;

    public static final int callInfoGroup;

    public static final int callStatusText;

    public static final int callTypeText;

    public static final int callVideoGroup;

    /**
     * call_layout closes the blank run at 0x7f0800d9. The next field, cameraView, is initialised
     * inline at 0x7f0800dd, so 0x7f0800da to 0x7f0800dc belong to no field here.
     */
    public static final int call_layout;

    public static final int cameraView = 0x7f0800dd;

    public static final int cancel_action = 0x7f0800de;

    public static final int cancel_button = 0x7f0800e0;

    /**
     * cancel_tv (0x7f0800e2), cancel_view (0x7f0800e3) and canonicalAliasArrow (0x7f0800e4) are
     * blank. The inline capture_layout follows directly at 0x7f0800e5, so blank and inline values
     * are contiguous here.
     */
    public static final int cancel_tv;

    public static final int cancel_view;

    public static final int canonicalAliasArrow;

    public static final int capture_layout = 0x7f0800e5;

    public static final int cb_original = 0x7f0800e8;

    public static final int center = 0x7f0800ec;

    public static final int centerCrop = 0x7f0800ed;

    public static final int centerInside = 0x7f0800ee;

    public static final int chain = 0x7f0800f1;

    public static final int check = 0x7f0800fa;

    /**
     * check_iv (0x7f0800fb) and check_view (0x7f0800fc) are blank. They sit between the inline
     * check (0x7f0800fa) and checkbox (0x7f0800fd), and "check_" sorts before "checkb" because '_'
     * precedes 'b'.
     */
    public static final int check_iv;

    public static final int check_view;

    public static final int checkbox = 0x7f0800fd;

    public static final int checked = 0x7f0800fe;

    public static final int chip = 0x7f0800ff;

    public static final int chip1 = 0x7f080100;

    public static final int chip2 = 0x7f080101;

    public static final int chip3 = 0x7f080102;

    public static final int chip_group = 0x7f080103;

    public static final int choose_tip_tv;

    public static final int chronometer = 0x7f080108;

    public static final int circle_center = 0x7f080109;

    public static final int clamp = 0x7f08010a;

    public static final int clear_text = 0x7f08010d;

    public static final int clockwise = 0x7f080110;

    public static final int close_iv;

    public static final int collapseActionView = 0x7f080112;

    public static final int collection_iv = 0x7f080115;

    public static final int collection_tv = 0x7f08011b;

    public static final int combine_layout;

    public static final int complain_text;

    public static final int complaints_layout;

    /**
     * confirm_btn (0x7f080120, blank), confirm_button (0x7f080121, inline) and confirm_tv
     * (0x7f080122, blank) are three adjacent values. Only confirm_button may appear as a case
     * label in a switch.
     */
    public static final int confirm_btn;

    public static final int confirm_button = 0x7f080121;

    public static final int confirm_tv;

    public static final int connectedControls = 0x7f080123;

    public static final int constraintLayout = 0x7f080124;

    public static final int contact_name_tv;

    public static final int container = 0x7f080129;

    public static final int content = 0x7f08012a;

    public static final int contentPanel = 0x7f08012b;

    public static final int content_container = 0x7f08012c;

    public static final int content_layout = 0x7f08012d;

    public static final int content_tv;

    public static final int contiguous = 0x7f080130;

    public static final int continue_tv;

    public static final int controls_shadow = 0x7f080133;

    public static final int controls_wrapper = 0x7f080134;

    public static final int coordinator = 0x7f080135;

    public static final int copy_tv;

    public static final int cos = 0x7f080137;

    /**
     * count_down_layout (0x7f080138) and count_down_time (0x7f080139) are both blank. They sit
     * between the inline cos (0x7f080137) and counterclockwise (0x7f08013a), because "count_"
     * sorts before "counte".
     */
    public static final int count_down_layout;

    public static final int count_down_time;

    public static final int counterclockwise = 0x7f08013a;

    public static final int custom = 0x7f08013c;

    public static final int customPanel = 0x7f08013d;

    public static final int custom_layout = 0x7f08013e;

    public static final int cut = 0x7f08013f;

    public static final int dataBinding = 0x7f080141;

    public static final int date_picker_actions = 0x7f080142;

    public static final int day = 0x7f080143;

    public static final int decelerate = 0x7f080144;

    public static final int decelerateAndComplete = 0x7f080145;

    public static final int decor_content_parent = 0x7f080146;

    public static final int default_activity_button = 0x7f080147;

    public static final int del_iv;

    public static final int delete_iv = 0x7f08014b;

    public static final int delete_quote_iv = 0x7f08014c;

    public static final int delete_reply_iv = 0x7f08014d;

    public static final int deltaRelative = 0x7f08014e;

    public static final int descLayout;

    public static final int descTV;

    public static final int desc_et;

    public static final int design_bottom_sheet = 0x7f080158;

    public static final int design_menu_item_action_area = 0x7f080159;

    public static final int design_menu_item_action_area_stub = 0x7f08015a;

    public static final int design_menu_item_text = 0x7f08015b;

    public static final int design_navigation_view = 0x7f08015c;

    public static final int dialog_button = 0x7f08015e;

    public static final int directSettingLayout;

    public static final int disableHome = 0x7f080162;

    public static final int disjoint = 0x7f080165;

    public static final int disturb_group_unread;

    public static final int disturb_iv;

    public static final int divView;

    public static final int div_four = 0x7f08016a;

    public static final int div_layout;

    public static final int div_line;

    public static final int div_line_search;

    public static final int div_one = 0x7f08016e;

    public static final int div_pos_neg = 0x7f08016f;

    public static final int div_three = 0x7f080170;

    public static final int div_two = 0x7f080171;

    /**
     * Blank; it gets 0x7f080173, two above div_two (0x7f080171). "divider" sorts after every
     * "div_" name because 'i' (0x69) is greater than '_' (0x5F).
     */
    public static final int divider;

    public static final int down = 0x7f08017c;

    public static final int download_iv;

    public static final int dragDown = 0x7f08017f;

    public static final int dragEnd = 0x7f080180;

    public static final int dragLeft = 0x7f080181;

    public static final int dragRight = 0x7f080182;

    public static final int dragStart = 0x7f080183;

    public static final int dragUp = 0x7f080184;

    public static final int dropdown_menu = 0x7f080185;

    /**
     * First of five consecutive blank fields, 0x7f080186 to 0x7f08018a, whose names start with a
     * digit inside the name. The order e2eP… < e2eSV < e2eSwitch < e2e_div follows 'P' < 'S', then
     * 'V' (0x56) < 'w' (0x77), then uppercase < '_'.
     */
    public static final int e2ePermissionControlArrow;

    public static final int e2ePermissionTV;

    /**
     * e2eSV (0x7f080188) and e2eSwitch (0x7f080189) share the prefix "e2eS"; the next character
     * decides their order, and 'V' (0x56) comes before 'w' (0x77).
     */
    public static final int e2eSV;

    public static final int e2eSwitch;

    public static final int e2e_div;

    public static final int easeIn = 0x7f08018b;

    public static final int easeInOut = 0x7f08018c;

    public static final int easeOut = 0x7f08018d;

    public static final int edit_query = 0x7f08018e;

    public static final int edit_view;

    public static final int elastic = 0x7f080190;

    public static final int emoji_del_btn = 0x7f08019d;

    public static final int emoji_del_iv = 0x7f08019e;

    public static final int emoji_send_btn = 0x7f08019f;

    public static final int emoji_send_tv = 0x7f0801a0;

    public static final int end = 0x7f0801a5;

    public static final int endToStart = 0x7f0801a6;

    public static final int end_padder = 0x7f0801a7;

    public static final int et_chat = 0x7f0801ab;

    public static final int et_main = 0x7f0801b2;

    public static final int et_search = 0x7f0801ba;

    public static final int et_second = 0x7f0801bb;

    public static final int expand_activities_button = 0x7f0801be;

    public static final int expanded_menu = 0x7f0801bf;

    public static final int extended_menus_ll;

    public static final int fab_expand_menu_button = 0x7f0801c2;

    public static final int fab_label = 0x7f0801c3;

    public static final int face_layout = 0x7f0801c4;

    public static final int fade = 0x7f0801c5;

    public static final int feedback_tv;

    public static final int fileChoose = 0x7f0801c9;

    public static final int fileIcon = 0x7f0801ca;

    public static final int fileName = 0x7f0801cb;

    /**
     * The file_ run mixes blank fields (file_div 0x7f0801cd to file_size_tv 0x7f0801da) with the
     * inline file_layout_content (0x7f0801d4) and file_tab (0x7f0801db). Values skip by one or two
     * within the run.
     */
    public static final int file_div;

    public static final int file_image;

    public static final int file_iv;

    public static final int file_layout;

    /**
     * Inline value 0x7f0801d4, one above the blank file_layout (0x7f0801d3). A name that extends
     * another name takes the next value when nothing sorts between them.
     */
    public static final int file_layout_content = 0x7f0801d4;

    public static final int file_name;

    public static final int file_name_tv;

    public static final int file_size;

    public static final int file_size_tv;

    public static final int file_tab = 0x7f0801db;

    public static final int file_tab_tv = 0x7f0801dc;

    public static final int fill = 0x7f0801dd;

    public static final int filled = 0x7f0801e1;

    public static final int fingerDragHelper = 0x7f0801eb;

    public static final int first_image = 0x7f0801ec;

    public static final int fixed = 0x7f0801ef;

    public static final int flClickShield = 0x7f0801f0;

    public static final int flIconContainer = 0x7f0801f1;

    public static final int flRightIconContainer = 0x7f0801f2;

    public static final int flip = 0x7f0801f4;

    public static final int floating = 0x7f0801f5;

    public static final int fm_center_progress_container = 0x7f0801f7;

    public static final int fm_image_show_origin_container = 0x7f0801f8;

    public static final int folder_list = 0x7f0801f9;

    public static final int fontTV = 0x7f0801fa;

    public static final int footer_div = 0x7f0801fb;

    public static final int footer_tv = 0x7f080202;

    public static final int forever = 0x7f080203;

    public static final int forward_edit;

    public static final int forward_iv;

    public static final int forward_root;

    public static final int forward_tv;

    public static final int fourDiv = 0x7f08020b;

    public static final int fourDivView;

    public static final int fourIV;

    public static final int fourLayout;

    public static final int fourTV;

    public static final int fragment_container_view_tag = 0x7f080211;

    public static final int front = 0x7f080216;

    public static final int fullscreen_video_view;

    public static final int ghost_view = 0x7f08021a;

    public static final int ghost_view_holder = 0x7f08021b;

    public static final int gif_view = 0x7f08021d;

    public static final int glide_custom_view_target_tag = 0x7f08021e;

    public static final int gone = 0x7f08021f;

    public static final int gpVideo = 0x7f080220;

    /**
     * Starts ten consecutive blank values, 0x7f080223 to 0x7f08022c, ending at groupSettingLayout.
     * The inline groupSquareLayout then takes 0x7f08022d, and the blank groupTV resumes at
     * 0x7f08022e.
     */
    public static final int groupAliasLayout;

    public static final int groupDescTV;

    public static final int groupEncryptionLayout;

    public static final int groupEncryptionPermissionLayout;

    public static final int groupHistoryLayout;

    public static final int groupIV;

    public static final int groupJoinLayout;

    public static final int groupMemberLayout;

    public static final int groupNameTV;

    public static final int groupSettingLayout;

    /**
     * The only inline field in the group camelCase run, at 0x7f08022d. Unlike its blank
     * neighbours, it is a compile-time constant.
     */
    public static final int groupSquareLayout = 0x7f08022d;

    public static final int groupTV;

    public static final int groupTypeArrow;

    public static final int groupTypeLayout;

    public static final int groupTypeTV;

    public static final int group_avatar;

    public static final int group_avatar_arrow;

    public static final int group_avatar_layout;

    /**
     * Inline at 0x7f080235, directly after the blank group_avatar_layout (0x7f080234). The next
     * group_ field, the blank group_content, is at 0x7f08023c, leaving 0x7f080236 to 0x7f08023b
     * unused by this class.
     */
    public static final int group_avatar_tv = 0x7f080235;

    public static final int group_content;

    public static final int group_desc_layout;

    public static final int group_divider = 0x7f080240;

    public static final int group_name;

    public static final int group_name_arrow;

    public static final int group_name_tv;

    public static final int group_tab = 0x7f080248;

    public static final int group_tab_tv = 0x7f080249;

    public static final int group_unread;

    public static final int group_update_time;

    public static final int guestAccessArrow;

    public static final int guestJoinTV;

    public static final int guideline = 0x7f080250;

    public static final int gv_apps = 0x7f080251;

    public static final int gv_emotion = 0x7f080252;

    public static final int header_div;

    public static final int header_title = 0x7f080256;

    public static final int header_tv = 0x7f080257;

    public static final int hint_view;

    public static final int historyAccessTV;

    public static final int historyArrow;

    public static final int home = 0x7f08025f;

    public static final int homeAsUp = 0x7f080260;

    public static final int honorRequest = 0x7f080261;

    public static final int hour = 0x7f080262;

    public static final int hsv_toolbar = 0x7f080263;

    public static final int ib_delete = 0x7f080264;

    public static final int icon = 0x7f080265;

    public static final int icon_group = 0x7f080266;

    public static final int idTV;

    public static final int id_autolayout = 0x7f080269;

    public static final int id_recycler = 0x7f08026b;

    public static final int id_tag_pageset = 0x7f08026c;

    public static final int id_toolbar_left = 0x7f08026d;

    public static final int id_toolbar_right = 0x7f08026e;

    public static final int id_tv;

    public static final int ifRoom = 0x7f080270;

    public static final int ignore = 0x7f080271;

    public static final int ignoreRequest = 0x7f080272;

    /**
     * Blank; it gets 0x7f080273. The inline image_event_iv follows immediately at 0x7f080274, and
     * the bare name sorts first because it is a prefix of the longer ones.
     */
    public static final int image;

    public static final int image_event_iv = 0x7f080274;

    public static final int image_flash = 0x7f080275;

    public static final int image_iv;

    public static final int image_layout;

    public static final int image_preview = 0x7f080279;

    public static final int image_switch = 0x7f08027a;

    public static final int image_url;

    public static final int image_view = 0x7f08027c;

    public static final int image_view_crop = 0x7f08027d;

    public static final int image_view_logo = 0x7f08027e;

    public static final int image_view_state_aspect_ratio = 0x7f08027f;

    public static final int image_view_state_rotate = 0x7f080280;

    public static final int image_view_state_scale = 0x7f080281;

    public static final int imgCloseButton = 0x7f080282;

    public static final int img_download = 0x7f080285;

    public static final int import_file_tv;

    public static final int indexTV;

    public static final int indexView;

    public static final int info = 0x7f080291;

    public static final int input_layout = 0x7f080292;

    public static final int invisible = 0x7f080293;

    public static final int inviteLayout;

    public static final int inviteTV;

    public static final int inward = 0x7f08029a;

    public static final int italic = 0x7f08029b;

    public static final int item_forward_message_divider;

    public static final int item_image_key = 0x7f08029e;

    public static final int item_pos = 0x7f08029f;

    public static final int item_root;

    public static final int item_touch_helper_previous_elevation = 0x7f0802a1;

    public static final int iv = 0x7f0802a2;

    public static final int ivArrow = 0x7f0802a3;

    public static final int ivIcon = 0x7f0802a6;

    public static final int ivImage = 0x7f0802a7;

    public static final int ivPicture = 0x7f0802a8;

    public static final int ivPlay = 0x7f0802a9;

    public static final int ivRightIcon = 0x7f0802aa;

    public static final int ivUserAvatar = 0x7f0802ab;

    /**
     * Blank at 0x7f0802b0, while its inline neighbours ivUserAvatar (0x7f0802ab) and iv_cancle
     * (0x7f0802b3) leave gaps on both sides. It sorts after ivUserAvatar because uppercase letters
     * precede '_'.
     */
    public static final int iv_avatar;

    public static final int iv_cancle = 0x7f0802b3;

    public static final int iv_dot = 0x7f0802b4;

    public static final int iv_emoticon = 0x7f0802b5;

    public static final int iv_encryption_chat = 0x7f0802b6;

    public static final int iv_end_call = 0x7f0802b7;

    public static final int iv_file_checked = 0x7f0802b8;

    public static final int iv_file_icon = 0x7f0802ba;

    public static final int iv_folder_array = 0x7f0802bb;

    public static final int iv_folder_entry = 0x7f0802bc;

    public static final int iv_full_screen_cancel;

    public static final int iv_icon = 0x7f0802c0;

    public static final int iv_icr_accept_call = 0x7f0802c1;

    public static final int iv_icr_end_call = 0x7f0802c2;

    public static final int iv_leftMiniControl = 0x7f0802c4;

    public static final int iv_more;

    public static final int iv_mute_toggle = 0x7f0802c7;

    public static final int iv_photo = 0x7f0802c8;

    public static final int iv_play = 0x7f0802c9;

    public static final int iv_save_to_gallery = 0x7f0802cc;

    public static final int iv_video = 0x7f0802d5;

    public static final int iv_video_toggle = 0x7f0802d6;

    public static final int joinBtn;

    public static final int join_group_ll;

    public static final int jumpToEnd = 0x7f0802db;

    public static final int jumpToStart = 0x7f0802dc;

    public static final int keyboard_layout;

    public static final int lLayout_bg = 0x7f0802de;

    public static final int lLayout_content = 0x7f0802df;

    public static final int labelGroup = 0x7f0802e0;

    public static final int labeled = 0x7f0802e1;

    public static final int largeLabel = 0x7f0802e2;

    public static final int layout = 0x7f0802e3;

    public static final int layout_aspect_ratio = 0x7f0802e8;

    public static final int layout_end = 0x7f0802fd;

    public static final int layout_end_icon = 0x7f0802fe;

    public static final int layout_error = 0x7f0802ff;

    public static final int layout_hang_up;

    public static final int layout_remote_video_container;

    public static final int layout_reply;

    public static final int layout_rotate_wheel = 0x7f080322;

    public static final int layout_scale_wheel = 0x7f080324;

    public static final int layout_search = 0x7f080325;

    public static final int layout_select_members;

    public static final int layout_title = 0x7f08032e;

    public static final int left = 0x7f080336;

    public static final int leftToRight = 0x7f080337;

    public static final int left_back = 0x7f080338;

    public static final int line1 = 0x7f08033b;

    public static final int line3 = 0x7f08033c;

    public static final int linear = 0x7f080356;

    public static final int linear_layout = 0x7f080357;

    public static final int listMode = 0x7f080358;

    public static final int list_file_path = 0x7f080359;

    public static final int list_files = 0x7f08035a;

    public static final int list_item = 0x7f08035e;

    public static final int llAlertBackground = 0x7f080363;

    public static final int llButtonContainer = 0x7f080364;

    public static final int llGroupChatMembers;

    public static final int ll_select_members;

    public static final int load_more_load_end_view = 0x7f08037a;

    public static final int load_more_load_fail_view = 0x7f08037b;

    public static final int load_more_loading_view = 0x7f08037c;

    public static final int loading = 0x7f08037d;

    public static final int loading_iv = 0x7f08037e;

    public static final int loading_progress = 0x7f08037f;

    public static final int loading_text = 0x7f080380;

    public static final int longImg = 0x7f080383;

    public static final int ltAddDot = 0x7f080384;

    public static final int ly_kvml = 0x7f080385;

    public static final int ly_root = 0x7f080386;

    public static final int ly_tool = 0x7f080387;

    public static final int m_base_contact_more_manage_contact = 0x7f080388;

    public static final int m_base_home_more_add_contact_ll = 0x7f080389;

    public static final int m_base_home_more_start_chat_ll = 0x7f08038a;

    public static final int main_layout = 0x7f080394;

    public static final int main_tv;

    public static final int markwon_drawables_scheduler = 0x7f080398;

    public static final int masked = 0x7f080399;

    public static final int material_clock_display = 0x7f08039a;

    public static final int material_clock_face = 0x7f08039b;

    public static final int material_clock_hand = 0x7f08039c;

    public static final int material_clock_period_am_button = 0x7f08039d;

    public static final int material_clock_period_pm_button = 0x7f08039e;

    public static final int material_clock_period_toggle = 0x7f08039f;

    public static final int material_hour_text_input = 0x7f0803a0;

    public static final int material_hour_tv = 0x7f0803a1;

    public static final int material_label = 0x7f0803a2;

    public static final int material_minute_text_input = 0x7f0803a3;

    public static final int material_minute_tv = 0x7f0803a4;

    public static final int material_textinput_timepicker = 0x7f0803a5;

    public static final int material_timepicker_cancel_button = 0x7f0803a6;

    public static final int material_timepicker_container = 0x7f0803a7;

    public static final int material_timepicker_edit_text = 0x7f0803a8;

    public static final int material_timepicker_mode_button = 0x7f0803a9;

    public static final int material_timepicker_ok_button = 0x7f0803aa;

    public static final int material_timepicker_view = 0x7f0803ab;

    public static final int material_value_index = 0x7f0803ac;

    /**
     * Blank at 0x7f0803ad, just above material_value_index (0x7f0803ac). It sorts after every
     * "materi…" name because 't' follows 'e' at the fourth character.
     */
    public static final int matrixTV;

    public static final int media_actions = 0x7f0803b0;

    public static final int memberAvatarIV;

    public static final int member_title;

    public static final int mention_member_title = 0x7f0803b3;

    public static final int menu_crop = 0x7f0803b4;

    public static final int menu_loader = 0x7f0803b5;

    public static final int merge_forward_iv = 0x7f0803b6;

    public static final int message = 0x7f0803b7;

    /**
     * Blank at 0x7f0803b8, between the inline message (0x7f0803b7) and message_layout
     * (0x7f0803bb). The camelCase form comes before the underscore forms because 'L' precedes '_'.
     */
    public static final int messageList;

    public static final int message_layout = 0x7f0803bb;

    public static final int message_status;

    public static final int message_status_layout;

    public static final int message_tab = 0x7f0803c0;

    public static final int message_tab_tv = 0x7f0803c1;

    public static final int message_time_tv;

    public static final int middle = 0x7f0803c3;

    public static final int min = 0x7f0803c4;

    public static final int mini = 0x7f0803c5;

    public static final int minor_tv;

    public static final int mirror = 0x7f0803c7;

    public static final int mixed = 0x7f0803c8;

    public static final int month = 0x7f0803c9;

    public static final int month_grid = 0x7f0803ca;

    public static final int month_navigation_bar = 0x7f0803cb;

    public static final int month_navigation_fragment_toggle = 0x7f0803cc;

    public static final int month_navigation_next = 0x7f0803cd;

    public static final int month_navigation_previous = 0x7f0803ce;

    public static final int month_title = 0x7f0803cf;

    /**
     * moreIV (0x7f0803d0) and more_iv (0x7f0803d2) are distinct blank fields two values apart.
     * Which one a caller names decides the number it gets.
     */
    public static final int moreIV;

    public static final int more_iv;

    public static final int motion_base = 0x7f0803d4;

    public static final int msg_content_ll;

    public static final int msg_header_layout;

    public static final int msg_send_time;

    public static final int msg_tv;

    public static final int mtrl_anchor_parent = 0x7f0803da;

    public static final int mtrl_calendar_day_selector_frame = 0x7f0803db;

    public static final int mtrl_calendar_days_of_week = 0x7f0803dc;

    public static final int mtrl_calendar_frame = 0x7f0803dd;

    public static final int mtrl_calendar_main_pane = 0x7f0803de;

    public static final int mtrl_calendar_months = 0x7f0803df;

    public static final int mtrl_calendar_selection_frame = 0x7f0803e0;

    public static final int mtrl_calendar_text_input_frame = 0x7f0803e1;

    public static final int mtrl_calendar_year_selector_frame = 0x7f0803e2;

    public static final int mtrl_card_checked_layer_id = 0x7f0803e3;

    public static final int mtrl_child_content_container = 0x7f0803e4;

    public static final int mtrl_internal_children_alpha_tag = 0x7f0803e5;

    public static final int mtrl_motion_snapshot_view = 0x7f0803e6;

    public static final int mtrl_picker_fullscreen = 0x7f0803e7;

    public static final int mtrl_picker_header = 0x7f0803e8;

    public static final int mtrl_picker_header_selection_text = 0x7f0803e9;

    public static final int mtrl_picker_header_title_and_selection = 0x7f0803ea;

    public static final int mtrl_picker_header_toggle = 0x7f0803eb;

    public static final int mtrl_picker_text_input_date = 0x7f0803ec;

    public static final int mtrl_picker_text_input_range_end = 0x7f0803ed;

    public static final int mtrl_picker_text_input_range_start = 0x7f0803ee;

    public static final int mtrl_picker_title_text = 0x7f0803ef;

    public static final int mtrl_view_tag_bottom_padding = 0x7f0803f0;

    public static final int multi_func_layout = 0x7f0803f1;

    public static final int multiply = 0x7f0803f2;

    public static final int musicSeekBar = 0x7f0803f3;

    public static final int my_contact_ll = 0x7f0803f6;

    /**
     * nameTV (0x7f0803fa), name_layout (0x7f0803fb) and name_tv (0x7f0803fd) are blank. nameTV and
     * name_tv, like the other camelCase/underscore pairs, hold different values.
     */
    public static final int nameTV;

    public static final int name_layout;

    public static final int name_tv;

    public static final int navigation_header_container = 0x7f0803fe;

    public static final int negBtn;

    public static final int never = 0x7f080404;

    public static final int new_msg_tip_layout;

    public static final int none = 0x7f080408;

    public static final int normal = 0x7f080409;

    public static final int notSetTV;

    public static final int notification_background = 0x7f08040c;

    public static final int notification_main_column = 0x7f08040d;

    public static final int notification_main_column_container = 0x7f08040e;

    public static final int off = 0x7f080410;

    public static final int on = 0x7f080411;

    public static final int onAttachStateChangeListener = 0x7f080412;

    public static final int onDateChanged = 0x7f080413;

    public static final int oneDiv = 0x7f080414;

    public static final int oneIV;

    public static final int oneLayout;

    public static final int oneTV;

    public static final int options1 = 0x7f08041b;

    public static final int options2 = 0x7f08041c;

    public static final int options3 = 0x7f08041d;

    public static final int optionspicker = 0x7f08041e;

    public static final int org_iv;

    public static final int org_rl;

    public static final int otherIV = 0x7f080429;

    public static final int otherLayout = 0x7f08042a;

    public static final int otherMemberAvatar;

    public static final int outline = 0x7f08042c;

    public static final int outmost_container = 0x7f08042d;

    public static final int outward = 0x7f08042e;

    public static final int packed = 0x7f080430;

    public static final int parallax = 0x7f080431;

    public static final int parent = 0x7f080432;

    public static final int parentPanel = 0x7f080433;

    public static final int parentRelative = 0x7f080434;

    public static final int parent_matrix = 0x7f080435;

    public static final int participantNameText;

    public static final int password_toggle = 0x7f080437;

    public static final int path = 0x7f080438;

    public static final int pathRelative = 0x7f080439;

    public static final int pause_iv;

    public static final int pbProgress = 0x7f08043b;

    public static final int percent = 0x7f08043e;

    public static final int person_count_tv;

    public static final int photoView = 0x7f080442;

    public static final int photo_view = 0x7f080444;

    public static final int pic_tab = 0x7f080445;

    public static final int pic_tab_tv = 0x7f080446;

    public static final int pictureLeftBack = 0x7f080447;

    public static final int picture_id_preview = 0x7f080448;

    public static final int picture_recycler = 0x7f080449;

    public static final int picture_right = 0x7f08044a;

    public static final int picture_send = 0x7f08044b;

    public static final int picture_title = 0x7f08044c;

    public static final int picture_tvMediaNum = 0x7f08044d;

    public static final int picture_tv_cancel = 0x7f08044e;

    public static final int picture_tv_ok = 0x7f08044f;

    public static final int picture_tv_photo = 0x7f080450;

    public static final int picture_tv_video = 0x7f080451;

    public static final int pin = 0x7f080452;

    public static final int pip_video_view;

    public static final int play_time_tv;

    public static final int posBtn;

    public static final int position = 0x7f080457;

    public static final int postLayout = 0x7f080458;

    public static final int preview_image = 0x7f08045b;

    public static final int preview_pager = 0x7f08045c;

    public static final int private_div_view;

    public static final int private_iv;

    public static final int private_ll;

    public static final int progress = 0x7f080464;

    public static final int progress_bar = 0x7f080466;

    public static final int progress_circular = 0x7f080467;

    public static final int progress_horizontal = 0x7f080468;

    public static final int progress_view = 0x7f08046a;

    public static final int publicSV;

    public static final int public_iv;

    public static final int public_ll;

    public static final int quit_group_layout;

    public static final int quote_layout = 0x7f080481;

    public static final int quote_msg;

    public static final int quote_tv = 0x7f080483;

    public static final int radio = 0x7f080484;

    public static final int recovery_key_et;

    public static final int recovery_key_tv;

    public static final int rectangles = 0x7f080497;

    /**
     * recyclerView (0x7f080498) and recycler_view (0x7f080499) are consecutive blank fields that
     * differ only in naming style. Each is assigned separately in the static block.
     */
    public static final int recyclerView;

    public static final int recycler_view;

    public static final int refusedTV;

    public static final int remaining_time_tv;

    public static final int repeat = 0x7f0804a0;

    public static final int reply_layout = 0x7f0804a3;

    public static final int reply_start = 0x7f0804a4;

    public static final int reply_tv = 0x7f0804a5;

    public static final int requestTV;

    public static final int reverseSawtooth = 0x7f0804a8;

    public static final int right = 0x7f0804ac;

    public static final int rightLayout = 0x7f0804ad;

    public static final int rightToLeft = 0x7f0804ae;

    public static final int right_icon = 0x7f0804b4;

    public static final int right_side = 0x7f0804b6;

    public static final int right_view = 0x7f0804b8;

    public static final int ringingControls = 0x7f0804ba;

    public static final int rlAlbum = 0x7f0804bb;

    public static final int rlSeekBar = 0x7f0804bd;

    public static final int rl_bottom = 0x7f0804be;

    public static final int rl_input = 0x7f0804bf;

    public static final int rl_multi_and_send = 0x7f0804c0;

    public static final int rlt_item = 0x7f0804c2;

    /**
     * roleTV begins a blank run up to roomDescTV (0x7f0804c3 to 0x7f0804c8). The inline
     * roomDetailArrow (0x7f0804c9) interrupts it, and roomDetailLayout resumes at 0x7f0804ca.
     */
    public static final int roleTV;

    /**
     * roomAdressTV (0x7f0804c4) and room_adress_tv (0x7f0804d1) are separate fields thirteen
     * values apart. The name is spelled as declared, and callers must match that spelling exactly.
     */
    public static final int roomAdressTV;

    public static final int roomAvatarIV;

    public static final int roomAvatarTv;

    public static final int roomDescArrowIV;

    public static final int roomDescTV;

    /**
     * Inline at 0x7f0804c9, between the blank roomDescTV (0x7f0804c8) and roomDetailLayout
     * (0x7f0804ca). It is one of the few compile-time constants in the room run.
     */
    public static final int roomDetailArrow = 0x7f0804c9;

    public static final int roomDetailLayout;

    public static final int roomIdTV;

    public static final int roomNameTV;

    public static final int roomTopicET;

    public static final int roomTopicTV;

    public static final int room_adress_arrow = 0x7f0804cf;

    public static final int room_adress_layout;

    public static final int room_adress_tv = 0x7f0804d1;

    public static final int room_layout;

    /**
     * Blank at 0x7f0804d3, between room_layout (0x7f0804d2, blank) and rootView (0x7f0804d4,
     * inline). "room" sorts before "root" because 'm' precedes 't'.
     */
    public static final int root;

    public static final int rootView = 0x7f0804d4;

    public static final int rootViewBg = 0x7f0804d5;

    public static final int root_layout = 0x7f0804d7;

    public static final int rotate_scroll_wheel = 0x7f0804d9;

    public static final int rounded = 0x7f0804da;

    public static final int row_index_key = 0x7f0804db;

    public static final int rv_gallery = 0x7f0804dc;

    public static final int rv_topbar = 0x7f0804dd;

    public static final int sLayout_content = 0x7f0804de;

    public static final int saveContactDiv;

    public static final int saveContactLayout;

    public static final int save_non_transition_alpha = 0x7f0804e1;

    public static final int save_overlay_view = 0x7f0804e2;

    public static final int save_tv;

    public static final int sawtooth = 0x7f0804e4;

    public static final int scale = 0x7f0804e5;

    public static final int scale_scroll_wheel = 0x7f0804e6;

    public static final int screen = 0x7f0804e7;

    public static final int scrollIndicatorDown = 0x7f0804e9;

    public static final int scrollIndicatorUp = 0x7f0804ea;

    public static final int scrollView = 0x7f0804eb;

    public static final int scroll_view;

    public static final int scrollable = 0x7f0804ee;

    public static final int search_badge = 0x7f0804ef;

    public static final int search_bar = 0x7f0804f0;

    public static final int search_button = 0x7f0804f1;

    public static final int search_close_btn = 0x7f0804f2;

    public static final int search_edit_frame = 0x7f0804f3;

    public static final int search_go_btn = 0x7f0804f4;

    public static final int search_history_div;

    public static final int search_history_tv;

    public static final int search_layout;

    public static final int search_mag_icon = 0x7f0804f9;

    public static final int search_more_tv = 0x7f0804fa;

    public static final int search_online_id_tv = 0x7f0804fb;

    public static final int search_online_iv = 0x7f0804fc;

    public static final int search_online_tv = 0x7f0804fd;

    public static final int search_plate = 0x7f0804fe;

    public static final int search_result_rv = 0x7f080500;

    public static final int search_src_text = 0x7f080501;

    public static final int search_title_bar = 0x7f080502;

    public static final int search_tv = 0x7f080503;

    public static final int search_voice_btn = 0x7f080504;

    public static final int searching_layout = 0x7f080505;

    public static final int searching_ll = 0x7f080506;

    public static final int second = 0x7f080507;

    public static final int seek_bar;

    public static final int select_all;

    public static final int select_bar_layout = 0x7f08050d;

    public static final int select_copy;

    public static final int select_dialog_listview = 0x7f08050f;

    public static final int select_forward;

    public static final int selected = 0x7f080512;

    public static final int selection_type = 0x7f080513;

    public static final int send_time_tv;

    public static final int sh_progress_text = 0x7f080521;

    public static final int sh_progress_view = 0x7f080522;

    public static final int shortcut = 0x7f080524;

    public static final int showCustom = 0x7f080525;

    public static final int showHome = 0x7f080526;

    public static final int showTitle = 0x7f080527;

    public static final int sin = 0x7f08052a;

    public static final int slide = 0x7f08052d;

    public static final int smallLabel = 0x7f08052e;

    public static final int small_size_preview;

    public static final int snackbar_action = 0x7f080531;

    public static final int snackbar_text = 0x7f080532;

    public static final int spacer = 0x7f080535;

    public static final int special_effects_controller_view_tag = 0x7f080536;

    public static final int spline = 0x7f080537;

    public static final int split_action_bar = 0x7f080538;

    public static final int spread = 0x7f080539;

    public static final int spread_inside = 0x7f08053a;

    public static final int square = 0x7f08053b;

    public static final int squareSwitch;

    public static final int src_atop = 0x7f08053d;

    public static final int src_in = 0x7f08053e;

    public static final int src_over = 0x7f08053f;

    public static final int srl_classics_arrow = 0x7f080540;

    public static final int srl_classics_center = 0x7f080541;

    public static final int srl_classics_progress = 0x7f080542;

    public static final int srl_classics_title = 0x7f080543;

    public static final int srl_classics_update = 0x7f080544;

    public static final int srl_tag = 0x7f080545;

    public static final int ssl_explanation = 0x7f080546;

    public static final int ssl_fingerprint = 0x7f080547;

    public static final int ssl_fingerprint_title = 0x7f080548;

    public static final int ssl_user_id = 0x7f08054a;

    public static final int standard = 0x7f08054b;

    public static final int start = 0x7f08054c;

    public static final int startHorizontal = 0x7f08054d;

    public static final int startToEnd = 0x7f08054e;

    public static final int startVertical = 0x7f08054f;

    public static final int start_chat_iv;

    public static final int start_e2e_ll;

    public static final int start_group_ll;

    public static final int state_aspect_ratio = 0x7f080553;

    public static final int state_rotate = 0x7f080554;

    public static final int state_scale = 0x7f080555;

    public static final int staticLayout = 0x7f080556;

    public static final int staticPostLayout = 0x7f080557;

    public static final int status_bar_latest_event_content = 0x7f080558;

    public static final int stop = 0x7f080559;

    public static final int stretch = 0x7f08055a;

    public static final int sub_title = 0x7f08055b;

    public static final int sub_tv;

    public static final int submenuarrow = 0x7f08055f;

    public static final int submit_area = 0x7f080560;

    public static final int suqare_layout;

    public static final int surfaceView = 0x7f080562;

    public static final int sv_mute_notifications;

    public static final int sv_save_contact;

    public static final int sv_save_to_collection;

    public static final int swipeLayout;

    public static final int tabMode = 0x7f08056b;

    public static final int tag_accessibility_actions = 0x7f08056d;

    public static final int tag_accessibility_clickable_spans = 0x7f08056e;

    public static final int tag_accessibility_heading = 0x7f08056f;

    public static final int tag_accessibility_pane_title = 0x7f080570;

    public static final int tag_screen_reader_focusable = 0x7f080571;

    public static final int tag_transition_group = 0x7f080572;

    public static final int tag_unhandled_key_event_manager = 0x7f080573;

    public static final int tag_unhandled_key_listeners = 0x7f080574;

    public static final int test_checkbox_android_button_tint = 0x7f080576;

    public static final int test_checkbox_app_button_tint = 0x7f080577;

    public static final int test_radiobutton_android_button_tint = 0x7f080578;

    public static final int test_radiobutton_app_button_tint = 0x7f080579;

    public static final int text = 0x7f08057b;

    public static final int text2 = 0x7f08057c;

    public static final int textSpacerNoButtons = 0x7f08057e;

    public static final int textSpacerNoTitle = 0x7f08057f;

    public static final int textWatcher = 0x7f080582;

    public static final int text_input_end_icon = 0x7f080584;

    public static final int text_input_error_icon = 0x7f080585;

    public static final int text_input_start_icon = 0x7f080586;

    public static final int text_layout;

    public static final int text_msg;

    public static final int text_reply;

    public static final int text_view_crop = 0x7f08058c;

    public static final int text_view_rotate = 0x7f08058d;

    public static final int text_view_scale = 0x7f08058e;

    public static final int textinput_counter = 0x7f08058f;

    public static final int textinput_error = 0x7f080590;

    public static final int textinput_helper_text = 0x7f080591;

    public static final int textinput_placeholder = 0x7f080592;

    public static final int textinput_prefix_text = 0x7f080593;

    public static final int textinput_suffix_text = 0x7f080594;

    public static final int textureView = 0x7f080595;

    public static final int threeDiv = 0x7f080599;

    public static final int threeIV;

    public static final int threeTV;

    public static final int threelayout;

    public static final int time = 0x7f08059d;

    public static final int time_layout;

    public static final int time_tv;

    public static final int timepicker = 0x7f0805a1;

    public static final int title = 0x7f0805a2;

    /**
     * titleBar (0x7f0805a3) and title_bar (0x7f0805a6) are both blank. titleDividerNoCustom and
     * titleViewBg, which are inline, sit between them because their 'D' and 'V' also sort before
     * '_'.
     */
    public static final int titleBar;

    public static final int titleDividerNoCustom = 0x7f0805a4;

    public static final int titleViewBg = 0x7f0805a5;

    public static final int title_bar;

    public static final int title_bar_center = 0x7f0805a7;

    public static final int title_div = 0x7f0805a9;

    public static final int title_template = 0x7f0805ad;

    public static final int title_tv;

    public static final int toolbar = 0x7f0805b0;

    public static final int toolbar_title = 0x7f0805b1;

    public static final int top = 0x7f0805b2;

    public static final int topPanel = 0x7f0805b3;

    public static final int top_div = 0x7f0805b4;

    public static final int top_line = 0x7f0805b5;

    public static final int topic_tab = 0x7f0805b7;

    public static final int topic_tab_tv = 0x7f0805b8;

    public static final int touch_outside = 0x7f0805bb;

    public static final int transition_current_scene = 0x7f0805be;

    public static final int transition_layout_save = 0x7f0805bf;

    public static final int transition_position = 0x7f0805c0;

    public static final int transition_scene_layoutid_cache = 0x7f0805c1;

    public static final int transition_transform = 0x7f0805c2;

    public static final int triangle = 0x7f0805c3;

    public static final int tv = 0x7f0805c4;

    public static final int tvCamera = 0x7f0805c5;

    public static final int tvCheck = 0x7f0805c6;

    public static final int tvMediaNum = 0x7f0805c9;

    public static final int tvText = 0x7f0805cb;

    public static final int tvTitle = 0x7f0805cc;

    public static final int tv_PlayPause = 0x7f0805cd;

    public static final int tv_Quit = 0x7f0805ce;

    public static final int tv_Stop = 0x7f0805cf;

    public static final int tv_avatar;

    public static final int tv_back = 0x7f0805d7;

    public static final int tv_cancel = 0x7f0805df;

    public static final int tv_confirm = 0x7f0805e5;

    public static final int tv_content;

    public static final int tv_display_name = 0x7f0805eb;

    public static final int tv_duration;

    public static final int tv_emoticon = 0x7f0805f0;

    public static final int tv_empty = 0x7f0805f1;

    public static final int tv_empty_error = 0x7f0805f2;

    public static final int tv_error_hint = 0x7f0805f5;

    public static final int tv_error_message = 0x7f0805f6;

    public static final int tv_file_management;

    public static final int tv_file_name = 0x7f0805fb;

    public static final int tv_folder_name = 0x7f0805fe;

    public static final int tv_gif = 0x7f080602;

    public static final int tv_group_members_count;

    public static final int tv_header;

    public static final int tv_images_count = 0x7f08060a;

    public static final int tv_indicator = 0x7f08060f;

    public static final int tv_isGif = 0x7f080612;

    public static final int tv_loading = 0x7f08061a;

    public static final int tv_long_chart = 0x7f08061f;

    public static final int tv_musicStatus = 0x7f080625;

    public static final int tv_musicTime = 0x7f080626;

    public static final int tv_musicTotal = 0x7f080627;

    public static final int tv_name = 0x7f080629;

    public static final int tv_ok = 0x7f08062e;

    public static final int tv_path = 0x7f080632;

    public static final int tv_prefix = 0x7f080634;

    public static final int tv_prompt = 0x7f080637;

    public static final int tv_read_status = 0x7f080638;

    public static final int tv_replace_avatar;

    public static final int tv_selected = 0x7f080647;

    public static final int tv_session_id = 0x7f08064c;

    public static final int tv_session_time = 0x7f08064d;

    public static final int tv_sign = 0x7f08064f;

    public static final int tv_text_toast = 0x7f08065a;

    /**
     * Blank at 0x7f08065e, the highest tv_ value. The next field, the inline twoDiv, jumps to
     * 0x7f08066b.
     */
    public static final int tv_title;

    public static final int twoDiv = 0x7f08066b;

    /**
     * Four consecutive blank values follow: twoIV 0x7f08066c, twoLayout 0x7f08066d, twoTV
     * 0x7f08066e, twolayout 0x7f08066f. The order 'I' < 'L' < 'T' < 'l' puts the lowercase-l name
     * last.
     */
    public static final int twoIV;

    /**
     * twoLayout and twolayout (0x7f08066f) differ only in the case of one letter, yet they are
     * distinct fields. Java names are case-sensitive, so a change to one leaves the other
     * untouched.
     */
    public static final int twoLayout;

    public static final int twoTV;

    /**
     * Ends the "two" run at 0x7f08066f. The inline txt_cancel follows at 0x7f080670 because the
     * whole "two" prefix sorts before "txt".
     */
    public static final int twolayout;

    public static final int txt_cancel = 0x7f080670;

    public static final int txt_msg = 0x7f080671;

    public static final int txt_title = 0x7f080672;

    public static final int ucrop = 0x7f080674;

    public static final int ucrop_frame = 0x7f080675;

    public static final int ucrop_photobox = 0x7f080676;

    public static final int unchecked = 0x7f080677;

    public static final int uniform = 0x7f080678;

    public static final int unlabeled = 0x7f080679;

    public static final int unread_iv = 0x7f08067a;

    public static final int unread_tv;

    public static final int up = 0x7f08067c;

    public static final int useLogo = 0x7f080680;

    public static final int user_avatar;

    public static final int user_info_ll;

    public static final int user_info_rl = 0x7f080686;

    public static final int user_layout = 0x7f080688;

    public static final int user_name;

    public static final int user_name_tv;

    public static final int utvBottomIconView = 0x7f08068b;

    public static final int utvLeftIconView = 0x7f08068c;

    public static final int utvRightIconView = 0x7f08068d;

    public static final int utvTopIconView = 0x7f08068e;

    public static final int vAlertContentContainer = 0x7f08068f;

    public static final int video = 0x7f080698;

    public static final int videoView;

    public static final int video_line = 0x7f08069a;

    public static final int video_play_preview = 0x7f08069b;

    public static final int video_view = 0x7f08069c;

    public static final int viewBorder = 0x7f08069d;

    public static final int viewBtn;

    public static final int viewPager = 0x7f08069f;

    public static final int view_bottom_divider = 0x7f0806a1;

    public static final int view_count_tag = 0x7f0806a5;

    public static final int view_eiv = 0x7f0806ac;

    public static final int view_epv = 0x7f0806ad;

    public static final int view_etv = 0x7f0806ae;

    public static final int view_index_tag = 0x7f0806af;

    public static final int view_offset_helper = 0x7f0806b3;

    public static final int view_overlay = 0x7f0806b4;

    public static final int view_spit = 0x7f0806b6;

    public static final int view_status_bar_fit;

    public static final int view_tag = 0x7f0806b8;

    public static final int view_top_divider = 0x7f0806b9;

    public static final int view_tree_lifecycle_owner = 0x7f0806ba;

    public static final int view_tree_saved_state_registry_owner = 0x7f0806bb;

    public static final int view_tree_view_model_store_owner = 0x7f0806bc;

    public static final int visible = 0x7f0806be;

    public static final int visible_removing_fragment_view_tag = 0x7f0806bf;

    /**
     * voice_img (0x7f0806c1) and voice_layout (0x7f0806c3) are blank. The inline voice_record_hint
     * (0x7f0806c6) splits them from the blank voice_record_time and voice_record_view (0x7f0806c7
     * and 0x7f0806c8).
     */
    public static final int voice_img;

    public static final int voice_layout;

    public static final int voice_record_hint = 0x7f0806c6;

    public static final int voice_record_time;

    public static final int voice_record_view;

    /**
     * Blank at 0x7f0806c9, the largest value among the blank fields. The inline web_view follows
     * at 0x7f0806ca.
     */
    public static final int wave_view;

    public static final int web_view = 0x7f0806ca;

    public static final int withText = 0x7f0806cc;

    public static final int withinBounds = 0x7f0806cd;

    public static final int wrap = 0x7f0806ce;

    public static final int wrap_content = 0x7f0806cf;

    public static final int wrapper_controls = 0x7f0806d0;

    public static final int wrapper_reset_rotate = 0x7f0806d1;

    public static final int wrapper_rotate_by_angle = 0x7f0806d2;

    public static final int wrapper_states = 0x7f0806d3;

    public static final int year = 0x7f0806d5;

    /**
     * Last and highest value in the table, 0x7f0806d6. A value tacked on at the end of the list
     * would break the name order, so a new field belongs at its sorted position instead.
     */
    public static final int zero_corner_chip = 0x7f0806d6;

    // These ids are assigned at class initialisation, so they are not compile-time constants.
    static {
        // Each blank final must be definitely assigned exactly once before this block completes. A
        // missing or repeated assignment is a compile error, so every blank declaration above
        // needs one line here. The statements appear in the same order as the declarations, which
        // makes the two lists easy to compare.
        acceptTV = 0x7f08001a;
        // The assignments run once, in textual order, when the class is initialised. Every blank
        // field therefore holds its final value before any code outside the class can read it.
        advanced_arrow = 0x7f08005f;
        advanced_settings_rl = 0x7f080060;
        aliasET = 0x7f080063;
        aliasLayout = 0x7f080064;
        aliasTV = 0x7f080065;
        avatar = 0x7f08007e;
        avatarIV = 0x7f08007f;
        avatar_container_fl = 0x7f080081;
        avatar_iv = 0x7f080082;
        avatar_tv = 0x7f080085;
        backTV = 0x7f080087;
        bottom_layout = 0x7f080097;
        // Seven consecutive values, 0x7f0800d3 to 0x7f0800d9, for the call… fields declared
        // together above. Changing one of these numbers takes effect for callers without
        // recompiling them, because they read the field at run time instead of a copied literal.
        callConnectingProgress = 0x7f0800d3;
        callControls = 0x7f0800d4;
        callInfoGroup = 0x7f0800d5;
        callStatusText = 0x7f0800d6;
        callTypeText = 0x7f0800d7;
        callVideoGroup = 0x7f0800d8;
        call_layout = 0x7f0800d9;
        cancel_tv = 0x7f0800e2;
        cancel_view = 0x7f0800e3;
        canonicalAliasArrow = 0x7f0800e4;
        check_iv = 0x7f0800fb;
        check_view = 0x7f0800fc;
        choose_tip_tv = 0x7f080106;
        close_iv = 0x7f080111;
        combine_layout = 0x7f08011c;
        complain_text = 0x7f08011e;
        complaints_layout = 0x7f08011f;
        // confirm_btn takes 0x7f080120. Its inline neighbour confirm_button (0x7f080121) is not
        // listed here because it was initialised in its declaration.
        confirm_btn = 0x7f080120;
        confirm_tv = 0x7f080122;
        contact_name_tv = 0x7f080127;
        content_tv = 0x7f08012f;
        continue_tv = 0x7f080131;
        copy_tv = 0x7f080136;
        count_down_layout = 0x7f080138;
        count_down_time = 0x7f080139;
        del_iv = 0x7f08014a;
        descLayout = 0x7f080155;
        descTV = 0x7f080156;
        desc_et = 0x7f080157;
        directSettingLayout = 0x7f080161;
        disturb_group_unread = 0x7f080166;
        disturb_iv = 0x7f080167;
        divView = 0x7f080168;
        div_layout = 0x7f08016b;
        div_line = 0x7f08016c;
        div_line_search = 0x7f08016d;
        divider = 0x7f080173;
        download_iv = 0x7f08017e;
        // The five e2e values, 0x7f080186 to 0x7f08018a, are consecutive. They match the sorted
        // order e2ePermissionControlArrow, e2ePermissionTV, e2eSV, e2eSwitch, e2e_div.
        e2ePermissionControlArrow = 0x7f080186;
        e2ePermissionTV = 0x7f080187;
        e2eSV = 0x7f080188;
        e2eSwitch = 0x7f080189;
        e2e_div = 0x7f08018a;
        edit_view = 0x7f08018f;
        extended_menus_ll = 0x7f0801c1;
        feedback_tv = 0x7f0801c8;
        file_div = 0x7f0801cd;
        file_image = 0x7f0801cf;
        file_iv = 0x7f0801d2;
        file_layout = 0x7f0801d3;
        file_name = 0x7f0801d6;
        file_name_tv = 0x7f0801d7;
        file_size = 0x7f0801d9;
        file_size_tv = 0x7f0801da;
        forward_edit = 0x7f080204;
        forward_iv = 0x7f080206;
        forward_root = 0x7f080209;
        forward_tv = 0x7f08020a;
        fourDivView = 0x7f08020c;
        fourIV = 0x7f08020d;
        fourLayout = 0x7f08020e;
        fourTV = 0x7f08020f;
        fullscreen_video_view = 0x7f080218;
        // Ten consecutive values, 0x7f080223 to 0x7f08022c. groupTV then jumps to 0x7f08022e,
        // because groupSquareLayout is initialised inline at 0x7f08022d and so has no line in this
        // block.
        groupAliasLayout = 0x7f080223;
        groupDescTV = 0x7f080224;
        groupEncryptionLayout = 0x7f080225;
        groupEncryptionPermissionLayout = 0x7f080226;
        groupHistoryLayout = 0x7f080227;
        groupIV = 0x7f080228;
        groupJoinLayout = 0x7f080229;
        groupMemberLayout = 0x7f08022a;
        groupNameTV = 0x7f08022b;
        groupSettingLayout = 0x7f08022c;
        groupTV = 0x7f08022e;
        groupTypeArrow = 0x7f08022f;
        groupTypeLayout = 0x7f080230;
        groupTypeTV = 0x7f080231;
        group_avatar = 0x7f080232;
        group_avatar_arrow = 0x7f080233;
        group_avatar_layout = 0x7f080234;
        group_content = 0x7f08023c;
        group_desc_layout = 0x7f08023f;
        group_name = 0x7f080244;
        group_name_arrow = 0x7f080245;
        group_name_tv = 0x7f080246;
        group_unread = 0x7f08024a;
        group_update_time = 0x7f08024b;
        guestAccessArrow = 0x7f08024e;
        guestJoinTV = 0x7f08024f;
        header_div = 0x7f080254;
        hint_view = 0x7f080259;
        historyAccessTV = 0x7f08025a;
        historyArrow = 0x7f08025b;
        idTV = 0x7f080268;
        id_tv = 0x7f08026f;
        // image gets 0x7f080273, and the next blank field, image_iv, gets 0x7f080276. The values
        // between them belong to the inline image_event_iv and image_flash.
        image = 0x7f080273;
        image_iv = 0x7f080276;
        image_layout = 0x7f080277;
        image_url = 0x7f08027b;
        import_file_tv = 0x7f080287;
        indexTV = 0x7f08028c;
        indexView = 0x7f08028e;
        inviteLayout = 0x7f080294;
        inviteTV = 0x7f080295;
        item_forward_message_divider = 0x7f08029d;
        item_root = 0x7f0802a0;
        iv_avatar = 0x7f0802b0;
        iv_full_screen_cancel = 0x7f0802bd;
        iv_more = 0x7f0802c6;
        joinBtn = 0x7f0802d9;
        join_group_ll = 0x7f0802da;
        keyboard_layout = 0x7f0802dd;
        layout_hang_up = 0x7f080309;
        layout_remote_video_container = 0x7f08031f;
        layout_reply = 0x7f080320;
        layout_select_members = 0x7f080328;
        llGroupChatMembers = 0x7f080365;
        ll_select_members = 0x7f080376;
        main_tv = 0x7f080395;
        matrixTV = 0x7f0803ad;
        memberAvatarIV = 0x7f0803b1;
        member_title = 0x7f0803b2;
        // messageList gets 0x7f0803b8. This block holds only the blank fields, so its values are
        // not contiguous even where neighbouring lines look related.
        messageList = 0x7f0803b8;
        message_status = 0x7f0803be;
        message_status_layout = 0x7f0803bf;
        message_time_tv = 0x7f0803c2;
        minor_tv = 0x7f0803c6;
        moreIV = 0x7f0803d0;
        more_iv = 0x7f0803d2;
        msg_content_ll = 0x7f0803d5;
        msg_header_layout = 0x7f0803d7;
        msg_send_time = 0x7f0803d8;
        msg_tv = 0x7f0803d9;
        nameTV = 0x7f0803fa;
        name_layout = 0x7f0803fb;
        name_tv = 0x7f0803fd;
        negBtn = 0x7f0803ff;
        new_msg_tip_layout = 0x7f080405;
        notSetTV = 0x7f08040a;
        oneIV = 0x7f080415;
        oneLayout = 0x7f080416;
        oneTV = 0x7f080417;
        org_iv = 0x7f080422;
        org_rl = 0x7f080426;
        otherMemberAvatar = 0x7f08042b;
        participantNameText = 0x7f080436;
        pause_iv = 0x7f08043a;
        person_count_tv = 0x7f08043f;
        pip_video_view = 0x7f080453;
        play_time_tv = 0x7f080454;
        posBtn = 0x7f080456;
        private_div_view = 0x7f08045f;
        private_iv = 0x7f080460;
        private_ll = 0x7f080461;
        publicSV = 0x7f08046b;
        public_iv = 0x7f08046c;
        public_ll = 0x7f08046d;
        quit_group_layout = 0x7f080480;
        quote_msg = 0x7f080482;
        recovery_key_et = 0x7f080495;
        recovery_key_tv = 0x7f080496;
        // recyclerView and recycler_view receive consecutive values, 0x7f080498 and 0x7f080499.
        // Giving both the same number would make them indistinguishable to any code comparing ids.
        recyclerView = 0x7f080498;
        recycler_view = 0x7f080499;
        refusedTV = 0x7f08049d;
        remaining_time_tv = 0x7f08049e;
        requestTV = 0x7f0804a6;
        // The room-related run from roleTV (0x7f0804c3) to roomTopicTV (0x7f0804ce) skips
        // 0x7f0804c9, which the inline roomDetailArrow holds.
        roleTV = 0x7f0804c3;
        roomAdressTV = 0x7f0804c4;
        roomAvatarIV = 0x7f0804c5;
        roomAvatarTv = 0x7f0804c6;
        roomDescArrowIV = 0x7f0804c7;
        roomDescTV = 0x7f0804c8;
        roomDetailLayout = 0x7f0804ca;
        roomIdTV = 0x7f0804cb;
        roomNameTV = 0x7f0804cc;
        roomTopicET = 0x7f0804cd;
        roomTopicTV = 0x7f0804ce;
        room_adress_layout = 0x7f0804d0;
        room_layout = 0x7f0804d2;
        // root gets 0x7f0804d3, directly below the inline rootView (0x7f0804d4), continuing the
        // value order used throughout the declarations.
        root = 0x7f0804d3;
        saveContactDiv = 0x7f0804df;
        saveContactLayout = 0x7f0804e0;
        save_tv = 0x7f0804e3;
        scroll_view = 0x7f0804ed;
        search_history_div = 0x7f0804f5;
        search_history_tv = 0x7f0804f7;
        search_layout = 0x7f0804f8;
        seek_bar = 0x7f080509;
        select_all = 0x7f08050a;
        select_copy = 0x7f08050e;
        select_forward = 0x7f080510;
        send_time_tv = 0x7f080518;
        small_size_preview = 0x7f08052f;
        squareSwitch = 0x7f08053c;
        start_chat_iv = 0x7f080550;
        start_e2e_ll = 0x7f080551;
        start_group_ll = 0x7f080552;
        sub_tv = 0x7f08055c;
        suqare_layout = 0x7f080561;
        sv_mute_notifications = 0x7f080565;
        sv_save_contact = 0x7f080567;
        sv_save_to_collection = 0x7f080568;
        swipeLayout = 0x7f08056a;
        text_layout = 0x7f080588;
        text_msg = 0x7f080589;
        text_reply = 0x7f08058a;
        threeIV = 0x7f08059a;
        threeTV = 0x7f08059b;
        threelayout = 0x7f08059c;
        time_layout = 0x7f08059f;
        time_tv = 0x7f0805a0;
        titleBar = 0x7f0805a3;
        title_bar = 0x7f0805a6;
        title_tv = 0x7f0805ae;
        tv_avatar = 0x7f0805d6;
        tv_content = 0x7f0805e6;
        tv_duration = 0x7f0805ec;
        tv_file_management = 0x7f0805fa;
        tv_group_members_count = 0x7f080605;
        tv_header = 0x7f080608;
        tv_replace_avatar = 0x7f08063c;
        tv_title = 0x7f08065e;
        // twoIV through twolayout take four consecutive values, 0x7f08066c to 0x7f08066f, in the
        // same 'I' < 'L' < 'T' < 'l' order as their declarations.
        twoIV = 0x7f08066c;
        twoLayout = 0x7f08066d;
        twoTV = 0x7f08066e;
        twolayout = 0x7f08066f;
        unread_tv = 0x7f08067b;
        user_avatar = 0x7f080682;
        user_info_ll = 0x7f080685;
        user_name = 0x7f080689;
        user_name_tv = 0x7f08068a;
        videoView = 0x7f080699;
        viewBtn = 0x7f08069e;
        view_status_bar_fit = 0x7f0806b7;
        // voice_img (0x7f0806c1) and voice_layout (0x7f0806c3) are two apart. The value between
        // them belongs to no field in this class.
        voice_img = 0x7f0806c1;
        voice_layout = 0x7f0806c3;
        voice_record_time = 0x7f0806c7;
        voice_record_view = 0x7f0806c8;
        // Final assignment, 0x7f0806c9, the highest value set in this block. Once it runs, every
        // blank field holds its number and the class is fully initialised.
        wave_view = 0x7f0806c9;
    }
}
