/*
 * Holds a flat table of named int identifiers as static fields of one final class, with no methods
 * and no instance state. Most fields are constant variables whose values are written in their
 * declarations, so any class compiled against them copies the number into its own code. A smaller
 * set is declared without a value and filled in by the static block at the end; those are read
 * from this class at run time, and that read makes it initialize. Fields appear in ASCII order of
 * their names, and wherever traced below, their values rise with that order whichever of the two
 * forms a field uses.
 */
package app.collection;

/**
 * The class is final, so no subclass can add to the table or hide one of its fields, and every
 * member is static, so callers read a value as ViewIds.NAME. Values are plain ints with no wrapper
 * type, so the compiler does not stop one of them from being passed where some other kind of int
 * is expected.
 */
public final class ViewIds {
    /**
     * The first run holds the names that begin with an uppercase letter: 23 fields from 2131230720
     * to 2131230742 with no gaps. They come first because ASCII puts every uppercase letter before
     * every lowercase one. For example, BOTTOM_START (2131230722) sits ahead of
     * BaseQuickAdapter_databinding_support (2131230723) because their second letters are O, code
     * 79, and a, code 97.
     */
    public static final int ALT = 2131230720;
    public static final int BOTTOM_END = 2131230721;
    public static final int BOTTOM_START = 2131230722;
    /**
     * The four fields sharing this prefix take the consecutive values 2131230723 through
     * 2131230726. They are ordered by the spelling after the prefix (databinding, dragging,
     * swiping, viewholder) and by nothing else.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131230723;
    public static final int BaseQuickAdapter_dragging_support = 2131230724;
    public static final int BaseQuickAdapter_swiping_support = 2131230725;
    public static final int BaseQuickAdapter_viewholder_support = 2131230726;
    public static final int CTRL = 2131230727;
    public static final int FUNCTION = 2131230728;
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
     * Java names are case sensitive, so Scale here and scale further down are two separate fields.
     * This one is 2131230739 and the lowercase one is 2131231973. Writing the wrong case still
     * compiles and simply yields the other number.
     */
    public static final int Scale = 2131230739;
    public static final int TOP_END = 2131230740;
    public static final int TOP_START = 2131230741;
    public static final int Translate = 2131230742;
    /**
     * The lowercase names start here, and the values skip from Translate's 2131230742 to
     * 2131230745, so 2131230743 and 2131230744 belong to no field in this class. Another hole
     * follows at once: 2131230746 lies between this field and the next. Code that walks a numeric
     * range must not expect a field for every number in it.
     */
    public static final int accelerate = 2131230745;
    public static final int accessibility_action_clickable_span = 2131230747;
    /**
     * The 32 numbered fields fill 2131230748 through 2131230779 without gaps, but in string order
     * of their suffixes, not numeric order: 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, then 4 to 9.
     * So a value cannot be computed as action_0 plus n. For n equal to 2, 2131230748 plus 2 gives
     * 2131230750, which is accessibility_custom_action_10. The real accessibility_custom_action_2
     * is 2131230760, twelve places in, after 0, 1 and the ten names 10 to 19.
     */
    public static final int accessibility_custom_action_0 = 2131230748;
    public static final int accessibility_custom_action_1 = 2131230749;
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
     * This comes right after accessibility_custom_action_19 (2131230759) because the string "19"
     * sorts before "2". In the same way, _3 at 2131230771 follows _29, and _30 and _31 follow _3.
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
    public static final int accessibility_custom_action_3 = 2131230771;
    public static final int accessibility_custom_action_30 = 2131230772;
    public static final int accessibility_custom_action_31 = 2131230773;
    public static final int accessibility_custom_action_4 = 2131230774;
    public static final int accessibility_custom_action_5 = 2131230775;
    public static final int accessibility_custom_action_6 = 2131230776;
    public static final int accessibility_custom_action_7 = 2131230777;
    public static final int accessibility_custom_action_8 = 2131230778;
    /**
     * This ends the numbered run at 2131230779, exactly 31 above accessibility_custom_action_0,
     * which matches 32 fields with no value skipped inside the run.
     */
    public static final int accessibility_custom_action_9 = 2131230779;
    public static final int action0 = 2131230781;
    /**
     * A name that is a prefix of another sorts first, so action_bar (2131230782) comes before
     * action_bar_activity_content (2131230783). An underscore, code 95, sorts before any lowercase
     * letter. That is why actions (2131230800) comes after action_text (2131230798) rather than
     * next to action_bar.
     */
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
    public static final int actions = 2131230800;
    public static final int activity_chooser_view_content = 2131230801;
    public static final int activity_mock = 2131230802;
    public static final int add = 2131230803;
    public static final int alertTitle = 2131230817;
    public static final int alerter_texts = 2131230818;
    public static final int aligned = 2131230822;
    public static final int always = 2131230825;
    public static final int animateToEnd = 2131230827;
    public static final int animateToStart = 2131230828;
    public static final int asConfigured = 2131230836;
    public static final int async = 2131230837;
    public static final int auto = 2131230840;
    public static final int autoComplete = 2131230841;
    public static final int autoCompleteToEnd = 2131230842;
    public static final int autoCompleteToStart = 2131230843;
    public static final int avatar = 2131230846;
    public static final int avatar_iv = 2131230850;
    public static final int avatar_layout = 2131230851;
    public static final int avatar_tv = 2131230853;
    public static final int back = 2131230854;
    public static final int back_iv = 2131230857;
    public static final int barrier = 2131230858;
    public static final int baseline = 2131230859;
    public static final int beginning = 2131230864;
    public static final int bezierBannerView = 2131230865;
    public static final int blocking = 2131230867;
    public static final int bottom = 2131230868;
    public static final int bottomLine = 2131230869;
    public static final int bottom_div = 2131230870;
    public static final int bottom_line = 2131230873;
    public static final int bounce = 2131230875;
    /**
     * Camel-case names and underscore names are separate fields with separate values: btnCancel is
     * 2131230877, while btn_cancel is 2131230889. The camel-case group sorts first because the
     * uppercase C after btn has code 67, below the underscore's 95.
     */
    public static final int btnCancel = 2131230877;
    public static final int btnCheck = 2131230878;
    public static final int btnOk = 2131230879;
    public static final int btnSubmit = 2131230881;
    public static final int btnVideo = 2131230882;
    public static final int btn_cancel = 2131230889;
    public static final int btn_commit = 2131230891;
    public static final int btn_face = 2131230895;
    public static final int btn_more = 2131230899;
    public static final int btn_multimedia = 2131230900;
    public static final int btn_neg = 2131230901;
    public static final int btn_new_folder = 2131230902;
    public static final int btn_pos = 2131230909;
    public static final int btn_send = 2131230915;
    public static final int btn_show_origin = 2131230919;
    public static final int btn_voice = 2131230924;
    public static final int btn_voice_or_text = 2131230925;
    public static final int buttonPanel = 2131230927;
    public static final int button_divider = 2131230928;
    public static final int button_layout = 2131230929;
    public static final int cameraView = 2131230941;
    public static final int cancel_action = 2131230942;
    public static final int cancel_button = 2131230944;
    public static final int capture_layout = 2131230949;
    public static final int card_view = 2131230950;
    public static final int cb_original = 2131230952;
    public static final int center = 2131230956;
    public static final int centerCrop = 2131230957;
    public static final int centerInside = 2131230958;
    public static final int chain = 2131230961;
    public static final int check = 2131230970;
    public static final int checkbox = 2131230973;
    public static final int checked = 2131230974;
    public static final int chip = 2131230975;
    /**
     * chip and chip1 to chip3 take the consecutive values 2131230975 to 2131230978. Here, unlike
     * the accessibility run, the digit happens to equal the offset from chip. Nothing in the class
     * keeps that true if a field is declared between them.
     */
    public static final int chip1 = 2131230976;
    public static final int chip2 = 2131230977;
    public static final int chip3 = 2131230978;
    public static final int chip_group = 2131230979;
    public static final int choose_iv = 2131230981;
    public static final int chronometer = 2131230984;
    public static final int circle_center = 2131230985;
    public static final int clamp = 2131230986;
    /**
     * This is the first field declared without a value. Java requires such a static final to be
     * assigned exactly once in a static initializer, so it gets 2131230987 in the block at the
     * end; a field declared this way with no assignment there, or with two, does not compile. It
     * is not a constant expression, so it cannot be a switch case label or an annotation value.
     * Each read from another class goes through ViewIds, and the first such read runs its static
     * initialization.
     */
    public static final int classicHeader;
    public static final int clear_text = 2131230989;
    public static final int clockwise = 2131230992;
    public static final int collapseActionView = 2131230994;
    public static final int collection_bottom = 2131230995;
    /**
     * The collection fields mix both forms, yet their values still follow name order.
     * collection_bottom (2131230995) is written inline; collection_fragment_container,
     * collection_iv and collection_layout get 2131230996 to 2131230998 from the static block.
     * collection_root (2131231000) is inline again, and the next three get 2131231001 to
     * 2131231003 from the block. A field's form says nothing about where its value falls, and
     * 2131230999 has no field.
     */
    public static final int collection_fragment_container;
    public static final int collection_iv;
    public static final int collection_layout;
    public static final int collection_root = 2131231000;
    public static final int collection_sender_tv;
    public static final int collection_text_layout;
    public static final int collection_tv;
    public static final int confirm_button = 2131231009;
    public static final int container;
    /**
     * Changing an inline value such as this one does not reach classes compiled against the old
     * value. The compiler copied 2131231018 into them as a literal, so they keep the old number
     * until they are rebuilt. A field assigned in the static block, such as container just above
     * at 2131231017, is read through this class every time, so a change to it reaches callers
     * without recompiling them.
     */
    public static final int content = 2131231018;
    public static final int contentPanel = 2131231019;
    public static final int content_container = 2131231020;
    public static final int content_layout = 2131231021;
    public static final int content_tv = 2131231023;
    public static final int contiguous = 2131231024;
    public static final int controls_shadow = 2131231027;
    public static final int controls_wrapper = 2131231028;
    public static final int coordinator = 2131231029;
    public static final int cos = 2131231031;
    public static final int counterclockwise = 2131231034;
    public static final int custom = 2131231036;
    public static final int customPanel = 2131231037;
    public static final int custom_layout = 2131231038;
    public static final int cut = 2131231039;
    public static final int dataBinding = 2131231041;
    public static final int date_picker_actions = 2131231042;
    public static final int day = 2131231043;
    public static final int decelerate = 2131231044;
    public static final int decelerateAndComplete = 2131231045;
    public static final int decor_content_parent = 2131231046;
    public static final int default_activity_button = 2131231047;
    public static final int delete_iv = 2131231051;
    public static final int delete_quote_iv = 2131231052;
    public static final int delete_reply_iv = 2131231053;
    public static final int deltaRelative = 2131231054;
    public static final int design_bottom_sheet = 2131231064;
    public static final int design_menu_item_action_area = 2131231065;
    public static final int design_menu_item_action_area_stub = 2131231066;
    public static final int design_menu_item_text = 2131231067;
    public static final int design_navigation_view = 2131231068;
    public static final int dialog_button = 2131231070;
    public static final int disableHome = 2131231074;
    public static final int disjoint = 2131231077;
    /**
     * The div fields sort as four, line, one, pos_neg, three, two, and their values follow that
     * order: 2131231082, 2131231084, 2131231086, 2131231087, 2131231088, 2131231089. For example,
     * div_two minus div_one is 3, not 1. A loop stepping by one from div_one lands on div_pos_neg
     * and then div_three before it reaches div_two.
     */
    public static final int div_four;
    public static final int div_line = 2131231084;
    public static final int div_one;
    public static final int div_pos_neg = 2131231087;
    public static final int div_three;
    public static final int div_two;
    public static final int divider = 2131231091;
    public static final int down = 2131231100;
    /**
     * The six drag fields run from 2131231103 to 2131231108 in the order Down, End, Left, Right,
     * Start, Up. That order comes only from the spelling after drag, so no arithmetic on these
     * values pairs one name with another.
     */
    public static final int dragDown = 2131231103;
    public static final int dragEnd = 2131231104;
    public static final int dragLeft = 2131231105;
    public static final int dragRight = 2131231106;
    public static final int dragStart = 2131231107;
    public static final int dragUp = 2131231108;
    public static final int dropdown_menu = 2131231109;
    public static final int easeIn = 2131231115;
    public static final int easeInOut = 2131231116;
    public static final int easeOut = 2131231117;
    public static final int edit_query = 2131231118;
    public static final int elastic = 2131231120;
    public static final int emoji_del_btn = 2131231133;
    public static final int emoji_del_iv = 2131231134;
    public static final int emoji_send_btn = 2131231135;
    public static final int emoji_send_tv = 2131231136;
    public static final int end = 2131231141;
    public static final int endToStart = 2131231142;
    public static final int end_padder = 2131231143;
    public static final int et_chat = 2131231147;
    public static final int et_main = 2131231154;
    public static final int et_search;
    public static final int et_second = 2131231163;
    public static final int expand_activities_button = 2131231166;
    public static final int expanded_menu = 2131231167;
    public static final int fab_expand_menu_button = 2131231170;
    public static final int fab_label = 2131231171;
    public static final int face_layout = 2131231172;
    public static final int fade = 2131231173;
    public static final int fileChoose = 2131231177;
    public static final int fileIcon = 2131231178;
    public static final int fileName = 2131231179;
    /**
     * fileIcon (2131231178, inline) and file_icon (2131231182, from the static block) are distinct
     * fields of different forms, and only the first can be a case label. Of the twelve names
     * starting file_, nine are assigned in the static block and three (file_info_layout, file_rl,
     * file_tab) are inline. Code that branches over this group therefore needs if and else tests
     * for the nine.
     */
    public static final int file_collection_tv;
    public static final int file_icon;
    public static final int file_info_layout = 2131231184;
    public static final int file_info_tv;
    public static final int file_iv;
    public static final int file_layout;
    public static final int file_name;
    public static final int file_name_tv;
    public static final int file_rl = 2131231192;
    public static final int file_size_tv;
    public static final int file_tab = 2131231195;
    public static final int file_tab_tv;
    public static final int fill = 2131231197;
    public static final int filled = 2131231201;
    public static final int fingerDragHelper = 2131231211;
    public static final int first_image = 2131231212;
    public static final int first_replay_tv = 2131231213;
    public static final int fixed = 2131231215;
    public static final int flClickShield = 2131231216;
    public static final int flIconContainer = 2131231217;
    public static final int flRightIconContainer = 2131231218;
    public static final int flip = 2131231220;
    public static final int floating = 2131231221;
    public static final int fm_center_progress_container = 2131231223;
    public static final int fm_image_show_origin_container = 2131231224;
    public static final int folder_list = 2131231225;
    public static final int footer_div = 2131231227;
    public static final int footer_tv = 2131231234;
    public static final int forever = 2131231235;
    public static final int forward_icon = 2131231237;
    public static final int forward_iv = 2131231238;
    public static final int forward_layout = 2131231239;
    public static final int fragment_container_view_tag = 2131231249;
    public static final int front = 2131231254;
    public static final int ghost_view = 2131231258;
    public static final int ghost_view_holder = 2131231259;
    public static final int gif_iv;
    public static final int gif_view = 2131231261;
    public static final int glide_custom_view_target_tag = 2131231262;
    public static final int gone = 2131231263;
    public static final int gpVideo = 2131231264;
    public static final int group_avatar = 2131231282;
    public static final int group_divider = 2131231296;
    public static final int group_layout = 2131231298;
    public static final int group_name = 2131231300;
    public static final int group_tab = 2131231304;
    /**
     * group_tab is inline at 2131231304, and group_tab_tv gets 2131231305 from the static block.
     * The same adjacent pairing holds for file_tab and file_tab_tv, message_tab and
     * message_tab_tv, pic_tab and pic_tab_tv, and topic_tab and topic_tab_tv. In each pair the tab
     * field is inline and the _tv field follows it by exactly one.
     */
    public static final int group_tab_tv;
    public static final int guideline = 2131231312;
    public static final int gv_apps = 2131231313;
    public static final int gv_emotion = 2131231314;
    public static final int header_title = 2131231318;
    public static final int header_tv = 2131231319;
    public static final int home = 2131231327;
    public static final int homeAsUp = 2131231328;
    public static final int honorRequest = 2131231329;
    public static final int hour = 2131231330;
    public static final int hsv_toolbar = 2131231331;
    public static final int ib_delete = 2131231332;
    public static final int icon = 2131231333;
    public static final int icon_group = 2131231334;
    public static final int id_autolayout = 2131231337;
    public static final int id_recycler = 2131231339;
    public static final int id_tag_pageset = 2131231340;
    public static final int id_toolbar_left = 2131231341;
    public static final int id_toolbar_right = 2131231342;
    public static final int ifRoom = 2131231344;
    public static final int ignore = 2131231345;
    public static final int ignoreRequest = 2131231346;
    public static final int image;
    public static final int image_flash = 2131231349;
    public static final int image_iv;
    public static final int image_layout;
    public static final int image_preview = 2131231353;
    public static final int image_switch = 2131231354;
    public static final int image_url = 2131231355;
    public static final int image_view_crop = 2131231357;
    public static final int image_view_logo = 2131231358;
    public static final int image_view_state_aspect_ratio = 2131231359;
    public static final int image_view_state_rotate = 2131231360;
    public static final int image_view_state_scale = 2131231361;
    public static final int imgCloseButton = 2131231362;
    public static final int img_download = 2131231365;
    public static final int info = 2131231377;
    public static final int input_layout = 2131231378;
    public static final int invisible = 2131231379;
    public static final int inward = 2131231386;
    public static final int italic = 2131231387;
    public static final int itemRecyclerView = 2131231388;
    public static final int item_image_key = 2131231390;
    public static final int item_pos = 2131231391;
    public static final int item_root = 2131231392;
    public static final int item_touch_helper_previous_elevation = 2131231393;
    public static final int iv = 2131231394;
    public static final int ivArrow = 2131231395;
    public static final int ivIcon = 2131231398;
    public static final int ivImage = 2131231399;
    public static final int ivPicture = 2131231400;
    public static final int ivPlay = 2131231401;
    public static final int ivRightIcon = 2131231402;
    public static final int ivUserAvatar = 2131231403;
    public static final int iv_cancle = 2131231411;
    public static final int iv_dot = 2131231412;
    public static final int iv_emoticon = 2131231413;
    public static final int iv_file_checked = 2131231416;
    public static final int iv_file_icon = 2131231418;
    public static final int iv_folder_array = 2131231419;
    public static final int iv_folder_entry = 2131231420;
    public static final int iv_icon = 2131231424;
    public static final int iv_photo = 2131231432;
    public static final int iv_play = 2131231433;
    public static final int iv_video = 2131231445;
    public static final int jumpToEnd = 2131231451;
    public static final int jumpToStart = 2131231452;
    /**
     * lLayout_bg (2131231454) and lLayout_content (2131231455) precede labelGroup (2131231456)
     * because, after the shared first letter l, the uppercase L (76) sorts below a (97).
     */
    public static final int lLayout_bg = 2131231454;
    public static final int lLayout_content = 2131231455;
    public static final int labelGroup = 2131231456;
    public static final int labeled = 2131231457;
    public static final int largeLabel = 2131231458;
    public static final int layout = 2131231459;
    public static final int layout_aspect_ratio = 2131231464;
    public static final int layout_end = 2131231485;
    public static final int layout_end_icon = 2131231486;
    public static final int layout_error = 2131231487;
    public static final int layout_rotate_wheel = 2131231522;
    public static final int layout_scale_wheel = 2131231524;
    public static final int layout_search = 2131231525;
    public static final int layout_title = 2131231534;
    public static final int left = 2131231542;
    public static final int leftToRight = 2131231543;
    public static final int left_back = 2131231544;
    /**
     * line1 and line3 hold the adjacent values 2131231547 and 2131231548, and no line2 is declared
     * here. So the digit in a name is not an offset from any base value.
     */
    public static final int line1 = 2131231547;
    public static final int line3 = 2131231548;
    public static final int linear = 2131231574;
    public static final int linear_layout = 2131231575;
    public static final int listMode = 2131231576;
    public static final int list_file_path = 2131231577;
    public static final int list_files = 2131231578;
    public static final int list_item = 2131231582;
    public static final int llAlertBackground = 2131231587;
    public static final int llButtonContainer = 2131231588;
    public static final int load_more_load_end_view = 2131231610;
    public static final int load_more_load_fail_view = 2131231611;
    public static final int load_more_loading_view = 2131231612;
    public static final int loading = 2131231613;
    /**
     * loading_iv sits between loading (2131231613) and loading_progress (2131231615). It gets
     * 2131231614 from the static block, another case where a block-assigned field takes the slot
     * its name's sort position gives it.
     */
    public static final int loading_iv;
    public static final int loading_progress = 2131231615;
    public static final int loading_text = 2131231616;
    public static final int longImg = 2131231619;
    public static final int ltAddDot = 2131231620;
    public static final int ly_kvml = 2131231621;
    public static final int ly_root = 2131231622;
    public static final int ly_tool = 2131231623;
    /**
     * Names starting m_ come before main_layout (2131231636) because the underscore, 95, sorts
     * below a, 97. The three m_base fields are the consecutive values 2131231624 to 2131231626.
     */
    public static final int m_base_contact_more_manage_contact = 2131231624;
    public static final int m_base_home_more_add_contact_ll = 2131231625;
    public static final int m_base_home_more_start_chat_ll = 2131231626;
    public static final int main_layout = 2131231636;
    public static final int main_tv = 2131231637;
    public static final int markwon_drawables_scheduler = 2131231640;
    public static final int masked = 2131231641;
    /**
     * The 19 material fields form an unbroken run from 2131231642 to 2131231660. Their order is
     * alphabetical by the rest of each name, so material_label (2131231650) falls between the hour
     * and minute fields.
     */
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
    public static final int media_actions = 2131231664;
    public static final int mention_member_title = 2131231667;
    public static final int menu_crop = 2131231668;
    public static final int menu_loader = 2131231669;
    public static final int merge_forward_iv = 2131231670;
    public static final int message = 2131231671;
    public static final int message_collection_tv;
    public static final int message_layout = 2131231675;
    public static final int message_sender_tv;
    public static final int message_tab = 2131231680;
    public static final int message_tab_tv;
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
    public static final int more_commit_tv = 2131231697;
    public static final int more_iv = 2131231698;
    public static final int more_tv = 2131231699;
    public static final int motion_base = 2131231700;
    /**
     * The 23 mtrl fields fill 2131231706 through 2131231728 with no gaps, from mtrl_anchor_parent
     * to mtrl_view_tag_bottom_padding. Their calendar and picker subgroups are consecutive only
     * because their names share a longer prefix.
     */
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
    public static final int my_contact_ll = 2131231734;
    public static final int name_tv = 2131231741;
    public static final int navigation_header_container = 2131231742;
    public static final int never = 2131231748;
    public static final int none = 2131231752;
    public static final int normal = 2131231753;
    public static final int notification_background = 2131231756;
    public static final int notification_main_column = 2131231757;
    public static final int notification_main_column_container = 2131231758;
    public static final int off = 2131231760;
    public static final int on = 2131231761;
    public static final int onAttachStateChangeListener = 2131231762;
    public static final int onDateChanged = 2131231763;
    /**
     * options1 to options3 are 2131231771 to 2131231773, and optionspicker follows at 2131231774
     * because digits, codes 48 to 57, sort before the letter p.
     */
    public static final int options1 = 2131231771;
    public static final int options2 = 2131231772;
    public static final int options3 = 2131231773;
    public static final int optionspicker = 2131231774;
    public static final int outline = 2131231788;
    public static final int outmost_container = 2131231789;
    public static final int outward = 2131231790;
    public static final int packed = 2131231792;
    public static final int parallax = 2131231793;
    public static final int parent = 2131231794;
    public static final int parentPanel = 2131231795;
    public static final int parentRelative = 2131231796;
    public static final int parent_matrix = 2131231797;
    public static final int password_toggle = 2131231799;
    public static final int path = 2131231800;
    public static final int pathRelative = 2131231801;
    public static final int pbProgress = 2131231803;
    public static final int percent = 2131231806;
    /**
     * photoView (2131231810), photo_collection_tv (2131231811, from the static block) and
     * photo_view (2131231812) are three separate values. The two view names differ only in case
     * and underscore, so a typo swaps one number for the other with no compile error.
     */
    public static final int photoView = 2131231810;
    public static final int photo_collection_tv;
    public static final int photo_view = 2131231812;
    public static final int pic_tab = 2131231813;
    public static final int pic_tab_tv;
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
    public static final int position = 2131231831;
    public static final int postLayout = 2131231832;
    public static final int preview_image = 2131231835;
    public static final int preview_pager = 2131231836;
    public static final int progress_bar = 2131231846;
    public static final int progress_circular = 2131231847;
    public static final int progress_horizontal = 2131231848;
    public static final int progress_view = 2131231850;
    public static final int quote_layout = 2131231873;
    public static final int quote_tv = 2131231875;
    public static final int radio = 2131231876;
    public static final int rectangles = 2131231895;
    /**
     * recycler_view is inline at 2131231897, and recyclerview gets 2131231898 from the static
     * block. Likewise viewPager is 2131232415 and view_pager is 2131232437. In each pair only the
     * inline field is a constant expression.
     */
    public static final int recycler_view = 2131231897;
    public static final int recyclerview;
    public static final int refreshLayout;
    public static final int repeat = 2131231904;
    public static final int replay_layout = 2131231906;
    public static final int reply_layout = 2131231907;
    public static final int reply_start = 2131231908;
    public static final int reply_tv = 2131231909;
    public static final int reverseSawtooth = 2131231912;
    public static final int rich_item = 2131231915;
    public static final int right = 2131231916;
    public static final int rightToLeft = 2131231918;
    public static final int right_icon = 2131231924;
    public static final int right_side = 2131231926;
    public static final int rlAlbum = 2131231931;
    public static final int rlSeekBar = 2131231933;
    public static final int rl_bottom = 2131231934;
    public static final int rl_input = 2131231935;
    public static final int rl_multi_and_send = 2131231936;
    public static final int rlt_item = 2131231938;
    public static final int root = 2131231955;
    public static final int rootView = 2131231956;
    public static final int rootViewBg = 2131231957;
    public static final int rotate_scroll_wheel = 2131231961;
    public static final int rounded = 2131231962;
    public static final int row_index_key = 2131231963;
    public static final int rv_gallery = 2131231964;
    public static final int rv_topbar = 2131231965;
    public static final int sLayout_content = 2131231966;
    public static final int save_non_transition_alpha = 2131231969;
    public static final int save_overlay_view = 2131231970;
    public static final int sawtooth = 2131231972;
    public static final int scale = 2131231973;
    public static final int scale_scroll_wheel = 2131231974;
    public static final int screen = 2131231975;
    public static final int scrollIndicatorDown = 2131231977;
    public static final int scrollIndicatorUp = 2131231978;
    public static final int scrollView = 2131231979;
    public static final int scrollable = 2131231982;
    public static final int search_badge = 2131231983;
    public static final int search_bar;
    public static final int search_button = 2131231985;
    public static final int search_close_btn = 2131231986;
    public static final int search_edit_frame = 2131231987;
    public static final int search_go_btn = 2131231988;
    public static final int search_mag_icon = 2131231993;
    public static final int search_more_tv = 2131231994;
    public static final int search_online_id_tv = 2131231995;
    public static final int search_online_iv = 2131231996;
    public static final int search_online_tv = 2131231997;
    public static final int search_plate = 2131231998;
    /**
     * search_bar, search_recycler, search_title_bar and searching_layout are assigned in the
     * static block, while their neighbours are inline. So switching over the search group cannot
     * use those four as case labels.
     */
    public static final int search_recycler;
    public static final int search_result_rv = 2131232000;
    public static final int search_src_text = 2131232001;
    public static final int search_title_bar;
    public static final int search_voice_btn = 2131232004;
    public static final int searching_layout;
    public static final int searching_ll = 2131232006;
    public static final int second = 2131232007;
    public static final int second_replay_tv = 2131232008;
    public static final int select_bar_layout = 2131232013;
    public static final int select_dialog_listview = 2131232015;
    public static final int select_iv;
    public static final int selected = 2131232018;
    public static final int selection_type = 2131232019;
    public static final int sender = 2131232026;
    public static final int sender_time = 2131232028;
    public static final int sh_progress_text = 2131232033;
    public static final int sh_progress_view = 2131232034;
    public static final int shortcut = 2131232036;
    public static final int showCustom = 2131232037;
    public static final int showHome = 2131232038;
    public static final int showTitle = 2131232039;
    public static final int sin = 2131232042;
    public static final int slide = 2131232045;
    public static final int smallLabel = 2131232046;
    public static final int snackbar_action = 2131232049;
    public static final int snackbar_text = 2131232050;
    public static final int spacer = 2131232053;
    public static final int special_effects_controller_view_tag = 2131232054;
    public static final int spline = 2131232055;
    public static final int split_action_bar = 2131232056;
    public static final int spread = 2131232057;
    public static final int spread_inside = 2131232058;
    public static final int square = 2131232059;
    public static final int src_atop = 2131232061;
    public static final int src_in = 2131232062;
    public static final int src_over = 2131232063;
    public static final int srl_classics_arrow = 2131232064;
    public static final int srl_classics_center = 2131232065;
    public static final int srl_classics_progress = 2131232066;
    public static final int srl_classics_title = 2131232067;
    public static final int srl_classics_update = 2131232068;
    public static final int srl_tag = 2131232069;
    /**
     * The ssl fields take 2131232070, 2131232071, 2131232072 and 2131232074, and 2131232073 has no
     * field. The first and last values differ by 4, which would suggest five fields, but there are
     * four. Counting a group by subtracting its ends overstates it whenever a hole like this lies
     * inside.
     */
    public static final int ssl_explanation = 2131232070;
    public static final int ssl_fingerprint = 2131232071;
    public static final int ssl_fingerprint_title = 2131232072;
    public static final int ssl_user_id = 2131232074;
    public static final int standard = 2131232075;
    public static final int start = 2131232076;
    public static final int startHorizontal = 2131232077;
    public static final int startToEnd = 2131232078;
    public static final int startVertical = 2131232079;
    public static final int state_aspect_ratio = 2131232083;
    public static final int state_rotate = 2131232084;
    public static final int state_scale = 2131232085;
    public static final int staticLayout = 2131232086;
    public static final int staticPostLayout = 2131232087;
    public static final int status_bar_latest_event_content = 2131232088;
    public static final int stop = 2131232089;
    public static final int stretch = 2131232090;
    public static final int sub_title = 2131232091;
    public static final int subject_tv = 2131232094;
    public static final int submenuarrow = 2131232095;
    public static final int submit_area = 2131232096;
    public static final int surfaceView = 2131232098;
    public static final int tabMode = 2131232107;
    public static final int tab_layout;
    /**
     * The eight tag_ fields are consecutive, 2131232109 to 2131232116, and the four test_ fields
     * that follow start two later at 2131232118. That leaves 2131232117 with no field.
     */
    public static final int tag_accessibility_actions = 2131232109;
    public static final int tag_accessibility_clickable_spans = 2131232110;
    public static final int tag_accessibility_heading = 2131232111;
    public static final int tag_accessibility_pane_title = 2131232112;
    public static final int tag_screen_reader_focusable = 2131232113;
    public static final int tag_transition_group = 2131232114;
    public static final int tag_unhandled_key_event_manager = 2131232115;
    public static final int tag_unhandled_key_listeners = 2131232116;
    public static final int test_checkbox_android_button_tint = 2131232118;
    public static final int test_checkbox_app_button_tint = 2131232119;
    public static final int test_radiobutton_android_button_tint = 2131232120;
    public static final int test_radiobutton_app_button_tint = 2131232121;
    public static final int text = 2131232123;
    public static final int text2 = 2131232124;
    public static final int textSpacerNoButtons = 2131232126;
    public static final int textSpacerNoTitle = 2131232127;
    public static final int textWatcher = 2131232130;
    public static final int text_content_tv;
    public static final int text_input_end_icon = 2131232132;
    public static final int text_input_error_icon = 2131232133;
    public static final int text_input_start_icon = 2131232134;
    public static final int text_item = 2131232135;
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
    public static final int time = 2131232157;
    public static final int time_tv = 2131232160;
    public static final int timepicker = 2131232161;
    public static final int title = 2131232162;
    public static final int titleDividerNoCustom = 2131232164;
    public static final int titleViewBg = 2131232165;
    public static final int title_bar;
    public static final int title_bar_center = 2131232167;
    public static final int title_div = 2131232169;
    public static final int title_template = 2131232173;
    public static final int title_tv = 2131232174;
    public static final int toolbar = 2131232176;
    public static final int toolbar_title = 2131232177;
    public static final int top = 2131232178;
    public static final int topPanel = 2131232179;
    public static final int top_div = 2131232180;
    public static final int top_line = 2131232181;
    public static final int topic_layout;
    public static final int topic_tab = 2131232183;
    public static final int topic_tab_tv;
    public static final int touch_outside = 2131232187;
    public static final int transition_current_scene = 2131232190;
    public static final int transition_layout_save = 2131232191;
    public static final int transition_position = 2131232192;
    public static final int transition_scene_layoutid_cache = 2131232193;
    public static final int transition_transform = 2131232194;
    public static final int triangle = 2131232195;
    public static final int tv = 2131232196;
    public static final int tvCamera = 2131232197;
    public static final int tvCheck = 2131232198;
    public static final int tvMediaNum = 2131232201;
    public static final int tvText = 2131232203;
    public static final int tvTitle = 2131232204;
    /**
     * An uppercase letter after tv_ sorts ahead of lowercase, so tv_PlayPause, tv_Quit and tv_Stop
     * (2131232205 to 2131232207) come before tv_back (2131232215). tvCamera through tvTitle
     * (2131232197 to 2131232204) come before all of them because an uppercase letter right after
     * tv sorts below the underscore.
     */
    public static final int tv_PlayPause = 2131232205;
    public static final int tv_Quit = 2131232206;
    public static final int tv_Stop = 2131232207;
    public static final int tv_back = 2131232215;
    public static final int tv_cancel;
    public static final int tv_confirm = 2131232229;
    public static final int tv_content = 2131232230;
    public static final int tv_display_name = 2131232235;
    public static final int tv_duration = 2131232236;
    public static final int tv_emoticon = 2131232240;
    public static final int tv_empty = 2131232241;
    public static final int tv_empty_error = 2131232242;
    public static final int tv_error_hint = 2131232245;
    public static final int tv_error_message = 2131232246;
    public static final int tv_file_name = 2131232251;
    public static final int tv_folder_name = 2131232254;
    public static final int tv_gif = 2131232258;
    public static final int tv_header = 2131232264;
    public static final int tv_images_count = 2131232266;
    public static final int tv_indicator = 2131232271;
    public static final int tv_isGif = 2131232274;
    public static final int tv_loading = 2131232282;
    public static final int tv_long_chart = 2131232287;
    public static final int tv_musicStatus = 2131232293;
    public static final int tv_musicTime = 2131232294;
    public static final int tv_musicTotal = 2131232295;
    public static final int tv_name = 2131232297;
    public static final int tv_ok = 2131232302;
    public static final int tv_path = 2131232306;
    public static final int tv_prefix = 2131232308;
    public static final int tv_prompt = 2131232311;
    public static final int tv_selected = 2131232327;
    public static final int tv_session_id = 2131232332;
    public static final int tv_session_time = 2131232333;
    public static final int tv_sign = 2131232335;
    public static final int tv_text_toast = 2131232346;
    public static final int txt_cancel = 2131232368;
    public static final int txt_msg = 2131232369;
    public static final int txt_title = 2131232370;
    /**
     * ucrop, ucrop_frame and ucrop_photobox are the consecutive values 2131232372 to 2131232374.
     */
    public static final int ucrop = 2131232372;
    public static final int ucrop_frame = 2131232373;
    public static final int ucrop_photobox = 2131232374;
    public static final int unchecked = 2131232375;
    public static final int uniform = 2131232376;
    public static final int unlabeled = 2131232377;
    public static final int up = 2131232380;
    public static final int useLogo = 2131232384;
    public static final int user_info_rl = 2131232390;
    public static final int user_iv = 2131232391;
    public static final int user_layout = 2131232392;
    public static final int user_name_tv = 2131232394;
    /**
     * The four utv fields run from 2131232395 to 2131232398 in the order Bottom, Left, Right, Top,
     * which is alphabetical and nothing more.
     */
    public static final int utvBottomIconView = 2131232395;
    public static final int utvLeftIconView = 2131232396;
    public static final int utvRightIconView = 2131232397;
    public static final int utvTopIconView = 2131232398;
    public static final int vAlertContentContainer = 2131232399;
    public static final int video = 2131232408;
    public static final int video_line = 2131232410;
    public static final int video_play_preview = 2131232411;
    public static final int video_view = 2131232412;
    public static final int viewBorder = 2131232413;
    public static final int viewPager = 2131232415;
    public static final int view_bottom_divider = 2131232417;
    public static final int view_count_tag = 2131232421;
    public static final int view_eiv = 2131232428;
    public static final int view_epv = 2131232429;
    public static final int view_etv = 2131232430;
    public static final int view_index_tag = 2131232431;
    public static final int view_more_tv = 2131232434;
    public static final int view_offset_helper = 2131232435;
    public static final int view_overlay = 2131232436;
    public static final int view_pager;
    public static final int view_spit = 2131232438;
    public static final int view_tag = 2131232440;
    public static final int view_top_divider = 2131232441;
    public static final int view_tree_lifecycle_owner = 2131232442;
    public static final int view_tree_saved_state_registry_owner = 2131232443;
    public static final int view_tree_view_model_store_owner = 2131232444;
    public static final int visible = 2131232446;
    public static final int visible_removing_fragment_view_tag = 2131232447;
    public static final int voice_layout;
    public static final int voice_length_tv;
    public static final int web_view = 2131232458;
    public static final int withText = 2131232460;
    public static final int withinBounds = 2131232461;
    public static final int wrap = 2131232462;
    public static final int wrap_content = 2131232463;
    public static final int wrapper_controls = 2131232464;
    /**
     * The four wrapper_ fields are consecutive, 2131232464 to 2131232467, directly after
     * wrap_content at 2131232463.
     */
    public static final int wrapper_reset_rotate = 2131232465;
    public static final int wrapper_rotate_by_angle = 2131232466;
    public static final int wrapper_states = 2131232467;
    public static final int year = 2131232469;
    /**
     * This is the last and largest value, 2131232470, which is 1750 above ALT's 2131230720. That
     * span holds 1751 numbers, but the class declares 806 fields, so at least 945 numbers in the
     * span have no field here.
     */
    public static final int zero_corner_chip = 2131232470;

    static {
        // The static block runs once, when ViewIds is initialized, for example on the first read
        // from elsewhere of any field assigned here. Reads of the inline constants do not trigger
        // it, since those numbers were copied into callers. The 49 statements run top to bottom,
        // and none reads another. A field initializer added above this block that read one of
        // these fields would see 0, the default before assignment. classicHeader's 2131230987
        // falls between clamp (2131230986) and clear_text (2131230989).
        classicHeader = 2131230987;
        collection_fragment_container = 2131230996;
        collection_iv = 2131230997;
        collection_layout = 2131230998;
        collection_sender_tv = 2131231001;
        collection_text_layout = 2131231002;
        collection_tv = 2131231003;
        // container gets 2131231017, one below content's inline 2131231018. The two look adjacent
        // in the table, but only content can serve as a case label.
        container = 2131231017;
        div_four = 2131231082;
        div_one = 2131231086;
        div_three = 2131231088;
        div_two = 2131231089;
        et_search = 2131231162;
        file_collection_tv = 2131231180;
        file_icon = 2131231182;
        file_info_tv = 2131231185;
        file_iv = 2131231186;
        file_layout = 2131231187;
        file_name = 2131231190;
        file_name_tv = 2131231191;
        file_size_tv = 2131231194;
        file_tab_tv = 2131231196;
        gif_iv = 2131231260;
        group_tab_tv = 2131231305;
        // image gets 2131231347, while image_flash, declared inline between it and image_iv, is
        // 2131231349. So 2131231348 has no field, and image_iv lands on 2131231350.
        image = 2131231347;
        image_iv = 2131231350;
        image_layout = 2131231351;
        loading_iv = 2131231614;
        message_collection_tv = 2131231673;
        message_sender_tv = 2131231677;
        message_tab_tv = 2131231681;
        photo_collection_tv = 2131231811;
        pic_tab_tv = 2131231814;
        recyclerview = 2131231898;
        refreshLayout = 2131231900;
        search_bar = 2131231984;
        search_recycler = 2131231999;
        search_title_bar = 2131232002;
        searching_layout = 2131232005;
        select_iv = 2131232017;
        tab_layout = 2131232108;
        text_content_tv = 2131232131;
        title_bar = 2131232166;
        topic_layout = 2131232182;
        topic_tab_tv = 2131232184;
        // tv_cancel gets 2131232223, a value that falls inside the inline tv_ run between tv_back
        // (2131232215) and tv_confirm (2131232229).
        tv_cancel = 2131232223;
        view_pager = 2131232437;
        voice_layout = 2131232451;
        // This is the last assignment. voice_layout and voice_length_tv take 2131232451 and
        // 2131232453, and web_view, the next name in the class, is 2131232458. Both therefore fit
        // the name order among the inline values around them, as every block-assigned field traced
        // above does.
        voice_length_tv = 2131232453;
    }
}
