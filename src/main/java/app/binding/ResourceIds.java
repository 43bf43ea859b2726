/*
 * Mirrors Android view ids from the imported R.id class into public static final int fields of the
 * final class ResourceIds, each field copying the R.id entry with the same name and holding no
 * other state. The fields form two runs, each sorted by character code. A shorter run goes from
 * add_contact_iv to view_line, and a longer run goes from ALT to zero_corner_chip. Reading a field
 * such as ResourceIds.title gives exactly the int that R.id.title holds. When the R.id entries are
 * compile-time constants, javac copies each value into the reading code; otherwise the first read
 * initializes the class, which runs the initializers in textual order.
 */
package app.binding;

import ai.ralnerel.eachchat.R;

/**
 * View resource ids.
 */
public final class ResourceIds {

    /**
     * SuppressWarnings has source retention, so the annotation only quiets compiler and IDE
     * reports that the field is never read; it leaves nothing in the class file and changes no
     * runtime behavior. The initializer reads R.id.add_contact_iv, so if no resource declares that
     * id any longer, this line stops compiling rather than keeping a stale number.
     */
    @SuppressWarnings("unused")
    public static final int add_contact_iv = R.id.add_contact_iv;
    @SuppressWarnings("unused")
    public static final int add_contact_tv = R.id.add_contact_tv;
    /**
     * The first run is sorted by character code, not by dictionary rules. add_contact_tv comes
     * before address_title because both start with "add" and the next characters compare as
     * underscore (95) against r (114). No initializer here reads another field of this class, so
     * the order only helps a reader find names and has no effect at run time.
     */
    @SuppressWarnings("unused")
    public static final int address_title = R.id.address_title;
    /**
     * arrowIV and iv_arrow, which appears later, are separate fields copied from separate R.id
     * entries. Both compile side by side, and using one in place of the other gives a different id
     * with no compiler error.
     */
    @SuppressWarnings("unused")
    public static final int arrowIV = R.id.arrowIV;
    /**
     * avatar_iv here and iv_avatar, avatar, avatar_tv and avatar_card_view elsewhere are distinct
     * fields with distinct R.id sources. Nothing in this class makes any two of them equal, so
     * code must not treat similarly named ids as interchangeable.
     */
    @SuppressWarnings("unused")
    public static final int avatar_iv = R.id.avatar_iv;
    @SuppressWarnings("unused")
    public static final int avatar_pv = R.id.avatar_pv;
    @SuppressWarnings("unused")
    public static final int back_iv = R.id.back_iv;
    @SuppressWarnings("unused")
    public static final int bottom_layout = R.id.bottom_layout;
    @SuppressWarnings("unused")
    public static final int breadcrumbs_view = R.id.breadcrumbs_view;
    @SuppressWarnings("unused")
    public static final int btn_accept = R.id.btn_accept;
    @SuppressWarnings("unused")
    public static final int btn_add_contacts = R.id.btn_add_contacts;
    @SuppressWarnings("unused")
    public static final int btn_refuse = R.id.btn_refuse;
    @SuppressWarnings("unused")
    public static final int btn_send_message = R.id.btn_send_message;
    @SuppressWarnings("unused")
    public static final int btn_voice_video_call = R.id.btn_voice_video_call;
    /**
     * card_view_avatar has the same words as avatar_card_view in the second run, in the opposite
     * order. Character-code sorting puts the two far apart, so finding one name does not lead a
     * reader to the other.
     */
    @SuppressWarnings("unused")
    public static final int card_view_avatar = R.id.card_view_avatar;
    @SuppressWarnings("unused")
    public static final int check_view = R.id.check_view;
    @SuppressWarnings("unused")
    public static final int choose_tip_tv = R.id.choose_tip_tv;
    /**
     * confirm_btn, confirm_button and tv_confirm are three separate ids. Each field copies exactly
     * one R.id entry and nothing maps one spelling to another, so code has to name the field whose
     * spelling matches the resource.
     */
    @SuppressWarnings("unused")
    public static final int confirm_btn = R.id.confirm_btn;
    @SuppressWarnings("unused")
    public static final int container = R.id.container;
    @SuppressWarnings("unused")
    public static final int delIV = R.id.delIV;
    /**
     * departmentTV sorts before department_iv because capital T (84) is below underscore (95).
     * Throughout the class, capital letters sort before underscore, and underscore sorts before
     * lower-case letters.
     */
    @SuppressWarnings("unused")
    public static final int departmentTV = R.id.departmentTV;
    @SuppressWarnings("unused")
    public static final int department_iv = R.id.department_iv;
    @SuppressWarnings("unused")
    public static final int department_name_tv = R.id.department_name_tv;
    @SuppressWarnings("unused")
    public static final int div_line = R.id.div_line;
    @SuppressWarnings("unused")
    public static final int divider_btn_voip = R.id.divider_btn_voip;
    @SuppressWarnings("unused")
    public static final int divider_contact_info = R.id.divider_contact_info;
    @SuppressWarnings("unused")
    public static final int divider_email = R.id.divider_email;
    @SuppressWarnings("unused")
    public static final int divider_region = R.id.divider_region;
    @SuppressWarnings("unused")
    public static final int divider_reporting_relationship = R.id.divider_reporting_relationship;
    @SuppressWarnings("unused")
    public static final int divider_title = R.id.divider_title;
    @SuppressWarnings("unused")
    public static final int divider_view = R.id.divider_view;
    @SuppressWarnings("unused")
    public static final int divider_voip = R.id.divider_voip;
    @SuppressWarnings("unused")
    public static final int email_title = R.id.email_title;
    @SuppressWarnings("unused")
    public static final int et_custom_type = R.id.et_custom_type;
    @SuppressWarnings("unused")
    public static final int et_edit = R.id.et_edit;
    @SuppressWarnings("unused")
    public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;
    @SuppressWarnings("unused")
    public static final int fragment_select_my_contact_rv = R.id.fragment_select_my_contact_rv;
    @SuppressWarnings("unused")
    public static final int idTV = R.id.idTV;
    /**
     * Java identifiers are case-sensitive, so indexTV and the next field indexTv are two fields
     * copied from two R.id entries. indexTV comes first because capital V (86) is below lower-case
     * v (118).
     */
    @SuppressWarnings("unused")
    public static final int indexTV = R.id.indexTV;
    @SuppressWarnings("unused")
    public static final int indexTv = R.id.indexTv;
    /**
     * indexView follows indexTv because at the sixth character capital T (84) is below capital V
     * (86). The digits, capitals, underscore and lower-case letters of the names are compared one
     * character at a time in that code order.
     */
    @SuppressWarnings("unused")
    public static final int indexView = R.id.indexView;
    @SuppressWarnings("unused")
    public static final int iv_arrow = R.id.iv_arrow;
    /**
     * iv_avatar here and avatar_iv above differ only in word order, and each has its own R.id
     * entry. The compiler accepts either name wherever an int is expected, so only the spelling
     * decides which id a caller gets.
     */
    @SuppressWarnings("unused")
    public static final int iv_avatar = R.id.iv_avatar;
    @SuppressWarnings("unused")
    public static final int iv_reduce = R.id.iv_reduce;
    @SuppressWarnings("unused")
    public static final int iv_send_message = R.id.iv_send_message;
    @SuppressWarnings("unused")
    public static final int iv_switch = R.id.iv_switch;
    @SuppressWarnings("unused")
    public static final int iv_type_selected = R.id.iv_type_selected;
    /**
     * iv_user_avatar, tv_user_avatar below, and ivUserAvatar in the second run are three separate
     * ids that differ by one prefix letter or by naming style. A one-character slip between them
     * still compiles.
     */
    @SuppressWarnings("unused")
    public static final int iv_user_avatar = R.id.iv_user_avatar;
    @SuppressWarnings("unused")
    public static final int layout_avatar = R.id.layout_avatar;
    @SuppressWarnings("unused")
    public static final int layout_company = R.id.layout_company;
    @SuppressWarnings("unused")
    public static final int layout_department = R.id.layout_department;
    @SuppressWarnings("unused")
    public static final int layout_email = R.id.layout_email;
    @SuppressWarnings("unused")
    public static final int layout_family_name = R.id.layout_family_name;
    @SuppressWarnings("unused")
    public static final int layout_family_name_pinyin = R.id.layout_family_name_pinyin;
    @SuppressWarnings("unused")
    public static final int layout_given_name = R.id.layout_given_name;
    @SuppressWarnings("unused")
    public static final int layout_label = R.id.layout_label;
    @SuppressWarnings("unused")
    public static final int layout_matrix_id = R.id.layout_matrix_id;
    @SuppressWarnings("unused")
    public static final int layout_middle_name_pinyin = R.id.layout_middle_name_pinyin;
    @SuppressWarnings("unused")
    public static final int layout_mobile = R.id.layout_mobile;
    /**
     * layout_mobile comes before layout_mobile_email because a name that is a full prefix of a
     * longer name sorts first, the same rule that puts layout_search ahead of
     * layout_search_user_online.
     */
    @SuppressWarnings("unused")
    public static final int layout_mobile_email = R.id.layout_mobile_email;
    @SuppressWarnings("unused")
    public static final int layout_more_info = R.id.layout_more_info;
    @SuppressWarnings("unused")
    public static final int layout_name_pinyin = R.id.layout_name_pinyin;
    @SuppressWarnings("unused")
    public static final int layout_nick_name = R.id.layout_nick_name;
    @SuppressWarnings("unused")
    public static final int layout_region = R.id.layout_region;
    @SuppressWarnings("unused")
    public static final int layout_remark = R.id.layout_remark;
    @SuppressWarnings("unused")
    public static final int layout_reporting_relationship = R.id.layout_reporting_relationship;
    @SuppressWarnings("unused")
    public static final int layout_search = R.id.layout_search;
    @SuppressWarnings("unused")
    public static final int layout_search_user_online = R.id.layout_search_user_online;
    /**
     * layout_select_members here and ll_select_members below are different fields with different
     * R.id sources, though their last words match. Each resolves only to its own resource.
     */
    @SuppressWarnings("unused")
    public static final int layout_select_members = R.id.layout_select_members;
    @SuppressWarnings("unused")
    public static final int layout_switch_line = R.id.layout_switch_line;
    @SuppressWarnings("unused")
    public static final int layout_telephone = R.id.layout_telephone;
    @SuppressWarnings("unused")
    public static final int layout_title = R.id.layout_title;
    @SuppressWarnings("unused")
    public static final int layout_user = R.id.layout_user;
    @SuppressWarnings("unused")
    public static final int layout_user_name = R.id.layout_user_name;
    @SuppressWarnings("unused")
    public static final int layout_user_title = R.id.layout_user_title;
    /**
     * linear_layout sits in this run, and the shorter linear sits in the second run. The two runs
     * are sorted separately, so a name can be missing from one run and present in the other.
     */
    @SuppressWarnings("unused")
    public static final int linear_layout = R.id.linear_layout;
    @SuppressWarnings("unused")
    public static final int list_group_chat = R.id.list_group_chat;
    @SuppressWarnings("unused")
    public static final int list_group_invite = R.id.list_group_invite;
    @SuppressWarnings("unused")
    public static final int list_group_searched = R.id.list_group_searched;
    @SuppressWarnings("unused")
    public static final int ll_about = R.id.ll_about;
    @SuppressWarnings("unused")
    public static final int ll_address = R.id.ll_address;
    /**
     * ll_address_list follows ll_address by the prefix rule, and ll_communication_tool_list
     * follows both because a (97) is below c (99) at the fourth character.
     */
    @SuppressWarnings("unused")
    public static final int ll_address_list = R.id.ll_address_list;
    @SuppressWarnings("unused")
    public static final int ll_communication_tool_list = R.id.ll_communication_tool_list;
    @SuppressWarnings("unused")
    public static final int ll_email_list = R.id.ll_email_list;
    @SuppressWarnings("unused")
    public static final int ll_key_date = R.id.ll_key_date;
    @SuppressWarnings("unused")
    public static final int ll_name = R.id.ll_name;
    @SuppressWarnings("unused")
    public static final int ll_nickname = R.id.ll_nickname;
    @SuppressWarnings("unused")
    public static final int ll_org = R.id.ll_org;
    @SuppressWarnings("unused")
    public static final int ll_phone_number_list = R.id.ll_phone_number_list;
    @SuppressWarnings("unused")
    public static final int ll_select_members = R.id.ll_select_members;
    @SuppressWarnings("unused")
    public static final int ll_website_list = R.id.ll_website_list;
    @SuppressWarnings("unused")
    public static final int m_base_contact_more_manage_contact = R.id.m_base_contact_more_manage_contact;
    @SuppressWarnings("unused")
    public static final int m_base_home_more_add_contact_ll = R.id.m_base_home_more_add_contact_ll;
    @SuppressWarnings("unused")
    public static final int m_base_home_more_start_chat_ll = R.id.m_base_home_more_start_chat_ll;
    /**
     * Long names such as m_contact_item_search_member_footer_gap_v are copied letter for letter.
     * Java does not require the field name to match the R.id name, but each line here keeps the
     * two identical, so a text search for either spelling finds both sides.
     */
    @SuppressWarnings("unused")
    public static final int m_contact_item_search_member_footer_gap_v = R.id.m_contact_item_search_member_footer_gap_v;
    @SuppressWarnings("unused")
    public static final int m_contact_item_search_member_header_tv = R.id.m_contact_item_search_member_header_tv;
    @SuppressWarnings("unused")
    public static final int m_contact_select_contact_my_contacts_iv = R.id.m_contact_select_contact_my_contacts_iv;
    /**
     * m_contact_select_contact_my_contacts_ll sorts between the _iv and _tv variants because i
     * (105) < l (108) < t (116) at the first differing character.
     */
    @SuppressWarnings("unused")
    public static final int m_contact_select_contact_my_contacts_ll = R.id.m_contact_select_contact_my_contacts_ll;
    @SuppressWarnings("unused")
    public static final int m_contact_select_contact_my_contacts_tv = R.id.m_contact_select_contact_my_contacts_tv;
    @SuppressWarnings("unused")
    public static final int m_contact_select_member_header_bottom_gap_v = R.id.m_contact_select_member_header_bottom_gap_v;
    @SuppressWarnings("unused")
    public static final int m_contact_select_member_header_top_gap_v = R.id.m_contact_select_member_header_top_gap_v;
    /**
     * memberAvatarIV follows the m_ names because underscore (95) sorts below e (101) at the
     * second character.
     */
    @SuppressWarnings("unused")
    public static final int memberAvatarIV = R.id.memberAvatarIV;
    @SuppressWarnings("unused")
    public static final int my_contacts_rv = R.id.my_contacts_rv;
    @SuppressWarnings("unused")
    public static final int nameTV = R.id.nameTV;
    /**
     * nameTV sorts before name_tv because capital T (84) is below underscore (95). The two are
     * separate ids, and ivUserAvatar-style and underscore-style names coexist throughout the
     * class.
     */
    @SuppressWarnings("unused")
    public static final int name_tv = R.id.name_tv;
    @SuppressWarnings("unused")
    public static final int orgLayout = R.id.orgLayout;
    @SuppressWarnings("unused")
    public static final int org_title = R.id.org_title;
    @SuppressWarnings("unused")
    public static final int person_count_tv = R.id.person_count_tv;
    @SuppressWarnings("unused")
    public static final int recyclerView = R.id.recyclerView;
    /**
     * recyclerView and recycler_view are two separate fields copied from two R.id entries. Reading
     * the wrong one yields a different int with no compile-time warning.
     */
    @SuppressWarnings("unused")
    public static final int recycler_view = R.id.recycler_view;
    /**
     * root, like rootView, rootViewBg, root_cl, ly_root and item_root in the second run, is its
     * own id. No field in this class depends on another, so renaming one leaves the rest
     * untouched.
     */
    @SuppressWarnings("unused")
    public static final int root = R.id.root;
    @SuppressWarnings("unused")
    public static final int scrollView = R.id.scrollView;
    @SuppressWarnings("unused")
    public static final int search_online_id_tv = R.id.search_online_id_tv;
    @SuppressWarnings("unused")
    public static final int search_result_rv = R.id.search_result_rv;
    @SuppressWarnings("unused")
    public static final int select_all_iv = R.id.select_all_iv;
    @SuppressWarnings("unused")
    public static final int select_all_layout = R.id.select_all_layout;
    /**
     * The right-hand side must name an entry that exists in R.id, or this line fails to compile.
     * Changing the spelling of telephont_title on that side alone therefore breaks the build
     * unless the resource id is renamed too; the left-hand field name can change freely but is
     * kept identical here.
     */
    @SuppressWarnings("unused")
    public static final int telephont_title = R.id.telephont_title;
    @SuppressWarnings("unused")
    public static final int textWatcher = R.id.textWatcher;
    @SuppressWarnings("unused")
    public static final int title_bar = R.id.title_bar;
    @SuppressWarnings("unused")
    public static final int title_bar_divider = R.id.title_bar_divider;
    /**
     * title_bar_divider follows title_bar by the prefix rule. title_tv here and tv_title, tvTitle,
     * title and txt_title in the second run are five separate ids.
     */
    @SuppressWarnings("unused")
    public static final int title_tv = R.id.title_tv;
    @SuppressWarnings("unused")
    public static final int tv_about = R.id.tv_about;
    @SuppressWarnings("unused")
    public static final int tv_avatar = R.id.tv_avatar;
    @SuppressWarnings("unused")
    public static final int tv_cancel = R.id.tv_cancel;
    @SuppressWarnings("unused")
    public static final int tv_clickable = R.id.tv_clickable;
    @SuppressWarnings("unused")
    public static final int tv_company = R.id.tv_company;
    @SuppressWarnings("unused")
    public static final int tv_company_title = R.id.tv_company_title;
    @SuppressWarnings("unused")
    public static final int tv_confirm = R.id.tv_confirm;
    @SuppressWarnings("unused")
    public static final int tv_country = R.id.tv_country;
    @SuppressWarnings("unused")
    public static final int tv_delete_contact = R.id.tv_delete_contact;
    @SuppressWarnings("unused")
    public static final int tv_edit_contact = R.id.tv_edit_contact;
    @SuppressWarnings("unused")
    public static final int tv_email = R.id.tv_email;
    @SuppressWarnings("unused")
    public static final int tv_email_title = R.id.tv_email_title;
    @SuppressWarnings("unused")
    public static final int tv_error = R.id.tv_error;
    @SuppressWarnings("unused")
    public static final int tv_error_hint = R.id.tv_error_hint;
    @SuppressWarnings("unused")
    public static final int tv_export_vcf = R.id.tv_export_vcf;
    @SuppressWarnings("unused")
    public static final int tv_import_vcf = R.id.tv_import_vcf;
    @SuppressWarnings("unused")
    public static final int tv_locality = R.id.tv_locality;
    @SuppressWarnings("unused")
    public static final int tv_mobile = R.id.tv_mobile;
    @SuppressWarnings("unused")
    public static final int tv_mobile_title = R.id.tv_mobile_title;
    @SuppressWarnings("unused")
    public static final int tv_more_info = R.id.tv_more_info;
    @SuppressWarnings("unused")
    public static final int tv_more_property = R.id.tv_more_property;
    @SuppressWarnings("unused")
    public static final int tv_new_contact = R.id.tv_new_contact;
    @SuppressWarnings("unused")
    public static final int tv_occupation = R.id.tv_occupation;
    @SuppressWarnings("unused")
    public static final int tv_postal = R.id.tv_postal;
    @SuppressWarnings("unused")
    public static final int tv_prefix = R.id.tv_prefix;
    @SuppressWarnings("unused")
    public static final int tv_region = R.id.tv_region;
    @SuppressWarnings("unused")
    public static final int tv_region_title = R.id.tv_region_title;
    @SuppressWarnings("unused")
    public static final int tv_required = R.id.tv_required;
    @SuppressWarnings("unused")
    public static final int tv_search = R.id.tv_search;
    /**
     * tv_send_message here and tv_send_messages in the second run differ by one trailing letter.
     * The compiler accepts both, so only the spelling decides which id is read.
     */
    @SuppressWarnings("unused")
    public static final int tv_send_message = R.id.tv_send_message;
    @SuppressWarnings("unused")
    public static final int tv_signature_title = R.id.tv_signature_title;
    @SuppressWarnings("unused")
    public static final int tv_street = R.id.tv_street;
    /**
     * tv_subLocality keeps the mixed case of its R.id entry. Field names are case-sensitive, so a
     * lower-cased spelling would not compile against this class.
     */
    @SuppressWarnings("unused")
    public static final int tv_subLocality = R.id.tv_subLocality;
    @SuppressWarnings("unused")
    public static final int tv_telephone = R.id.tv_telephone;
    @SuppressWarnings("unused")
    public static final int tv_telephone_title = R.id.tv_telephone_title;
    @SuppressWarnings("unused")
    public static final int tv_title = R.id.tv_title;
    @SuppressWarnings("unused")
    public static final int tv_type = R.id.tv_type;
    @SuppressWarnings("unused")
    public static final int tv_user_avatar = R.id.tv_user_avatar;
    @SuppressWarnings("unused")
    public static final int tv_user_name = R.id.tv_user_name;
    @SuppressWarnings("unused")
    public static final int tv_user_title = R.id.tv_user_title;
    @SuppressWarnings("unused")
    public static final int tv_user_title_title = R.id.tv_user_title_title;
    @SuppressWarnings("unused")
    public static final int tv_value = R.id.tv_value;
    @SuppressWarnings("unused")
    public static final int tv_voip_call = R.id.tv_voip_call;
    /**
     * type_list follows tv_voip_call because at the second character v (118) is below y (121).
     */
    @SuppressWarnings("unused")
    public static final int type_list = R.id.type_list;
    @SuppressWarnings("unused")
    public static final int view_bottom_btn_divider = R.id.view_bottom_btn_divider;
    @SuppressWarnings("unused")
    public static final int view_bottom_line_status = R.id.view_bottom_line_status;
    @SuppressWarnings("unused")
    public static final int view_circle = R.id.view_circle;
    /**
     * view_dash_bottom, view_dash_end, view_dash_start, view_dash_switch and view_dash_top are
     * ordered only by the letters of their last word, with b < e < s, and switch after start
     * because a (97) < w (119).
     */
    @SuppressWarnings("unused")
    public static final int view_dash_bottom = R.id.view_dash_bottom;
    @SuppressWarnings("unused")
    public static final int view_dash_end = R.id.view_dash_end;
    @SuppressWarnings("unused")
    public static final int view_dash_start = R.id.view_dash_start;
    @SuppressWarnings("unused")
    public static final int view_dash_switch = R.id.view_dash_switch;
    @SuppressWarnings("unused")
    public static final int view_dash_top = R.id.view_dash_top;
    /**
     * view_line ends the first run. The next field restarts at capital letters, so the class is
     * not one global sort: ALT follows view_line even though capital A sorts below lower-case v.
     */
    @SuppressWarnings("unused")
    public static final int view_line = R.id.view_line;
    /**
     * The second run opens with all-capital and capitalized names, since capitals (65 to 90) sort
     * below underscore and lower-case letters. Within them, ALT precedes BOTTOM_END by its first
     * letter.
     */
    @SuppressWarnings("unused")
    public static final int ALT = R.id.ALT;
    @SuppressWarnings("unused")
    public static final int BOTTOM_END = R.id.BOTTOM_END;
    @SuppressWarnings("unused")
    public static final int BOTTOM_START = R.id.BOTTOM_START;
    /**
     * BaseQuickAdapter_databinding_support follows BOTTOM_START because at the second character
     * capital O (79) is below lower-case a (97). Its long name is still copied exactly from R.id.
     */
    @SuppressWarnings("unused")
    public static final int BaseQuickAdapter_databinding_support = R.id.BaseQuickAdapter_databinding_support;
    @SuppressWarnings("unused")
    public static final int BaseQuickAdapter_dragging_support = R.id.BaseQuickAdapter_dragging_support;
    @SuppressWarnings("unused")
    public static final int BaseQuickAdapter_swiping_support = R.id.BaseQuickAdapter_swiping_support;
    @SuppressWarnings("unused")
    public static final int BaseQuickAdapter_viewholder_support = R.id.BaseQuickAdapter_viewholder_support;
    @SuppressWarnings("unused")
    public static final int CTRL = R.id.CTRL;
    @SuppressWarnings("unused")
    public static final int FUNCTION = R.id.FUNCTION;
    /**
     * FixedBehind comes after FUNCTION because capital U (85) is below lower-case i (105), so
     * upper-case runs inside a name pull it ahead.
     */
    @SuppressWarnings("unused")
    public static final int FixedBehind = R.id.FixedBehind;
    @SuppressWarnings("unused")
    public static final int FixedFront = R.id.FixedFront;
    @SuppressWarnings("unused")
    public static final int META = R.id.META;
    /**
     * MatchLayout follows META because at the second character capital E (69) is below lower-case
     * a (97).
     */
    @SuppressWarnings("unused")
    public static final int MatchLayout = R.id.MatchLayout;
    @SuppressWarnings("unused")
    public static final int NO_DEBUG = R.id.NO_DEBUG;
    @SuppressWarnings("unused")
    public static final int SHIFT = R.id.SHIFT;
    @SuppressWarnings("unused")
    public static final int SHOW_ALL = R.id.SHOW_ALL;
    @SuppressWarnings("unused")
    public static final int SHOW_PATH = R.id.SHOW_PATH;
    @SuppressWarnings("unused")
    public static final int SHOW_PROGRESS = R.id.SHOW_PROGRESS;
    @SuppressWarnings("unused")
    public static final int SYM = R.id.SYM;
    /**
     * Scale here and scale later in the run are separate fields. Case alone tells them apart, and
     * both compile wherever an int is expected.
     */
    @SuppressWarnings("unused")
    public static final int Scale = R.id.Scale;
    @SuppressWarnings("unused")
    public static final int TOP_END = R.id.TOP_END;
    @SuppressWarnings("unused")
    public static final int TOP_START = R.id.TOP_START;
    @SuppressWarnings("unused")
    public static final int Translate = R.id.Translate;
    @SuppressWarnings("unused")
    public static final int accelerate = R.id.accelerate;
    /**
     * accessibility_action_clickable_span comes before the accessibility_custom_action fields
     * because a (97) is below c (99) right after "accessibility_".
     */
    @SuppressWarnings("unused")
    public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
    /**
     * The numbered fields from accessibility_custom_action_0 to accessibility_custom_action_31 are
     * 32 separate fields, not an array. Code that needs the id for a given number must name the
     * field directly, because this class offers no lookup by index.
     */
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
    /**
     * accessibility_custom_action_10 comes right after _1 and before _2 because names compare as
     * strings. "1" is a prefix of "10", and the first digit of "19" (49) is below that of "2"
     * (50), so digits do not sort as numbers.
     */
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
    /**
     * accessibility_custom_action_2 follows _19 by string order, and _20 through _29 come straight
     * after it, before _3.
     */
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
    /**
     * accessibility_custom_action_4 follows _31. The string comparison of 3 (51) against 4 (52)
     * decides the order, not the values 31 and 4.
     */
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
    @SuppressWarnings("unused")
    public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
    /**
     * action0 comes after the accessibility names because c (99) is below t (116) at the fourth
     * character. It precedes action_bar because the digit 0 (48) is below underscore (95).
     */
    @SuppressWarnings("unused")
    public static final int action0 = R.id.action0;
    @SuppressWarnings("unused")
    public static final int action_bar = R.id.action_bar;
    @SuppressWarnings("unused")
    public static final int action_bar_activity_content = R.id.action_bar_activity_content;
    @SuppressWarnings("unused")
    public static final int action_bar_container = R.id.action_bar_container;
    @SuppressWarnings("unused")
    public static final int action_bar_root = R.id.action_bar_root;
    @SuppressWarnings("unused")
    public static final int action_bar_spinner = R.id.action_bar_spinner;
    @SuppressWarnings("unused")
    public static final int action_bar_subtitle = R.id.action_bar_subtitle;
    @SuppressWarnings("unused")
    public static final int action_bar_title = R.id.action_bar_title;
    @SuppressWarnings("unused")
    public static final int action_container = R.id.action_container;
    @SuppressWarnings("unused")
    public static final int action_context_bar = R.id.action_context_bar;
    @SuppressWarnings("unused")
    public static final int action_divider = R.id.action_divider;
    @SuppressWarnings("unused")
    public static final int action_image = R.id.action_image;
    @SuppressWarnings("unused")
    public static final int action_menu_divider = R.id.action_menu_divider;
    @SuppressWarnings("unused")
    public static final int action_menu_presenter = R.id.action_menu_presenter;
    @SuppressWarnings("unused")
    public static final int action_mode_bar = R.id.action_mode_bar;
    @SuppressWarnings("unused")
    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
    @SuppressWarnings("unused")
    public static final int action_mode_close_button = R.id.action_mode_close_button;
    @SuppressWarnings("unused")
    public static final int action_text = R.id.action_text;
    /**
     * actions follows action_text because underscore (95) is below s (115) at the seventh
     * character.
     */
    @SuppressWarnings("unused")
    public static final int actions = R.id.actions;
    @SuppressWarnings("unused")
    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
    @SuppressWarnings("unused")
    public static final int activity_mock = R.id.activity_mock;
    @SuppressWarnings("unused")
    public static final int add = R.id.add;
    @SuppressWarnings("unused")
    public static final int alertTitle = R.id.alertTitle;
    @SuppressWarnings("unused")
    public static final int alerter_texts = R.id.alerter_texts;
    @SuppressWarnings("unused")
    public static final int aligned = R.id.aligned;
    @SuppressWarnings("unused")
    public static final int always = R.id.always;
    @SuppressWarnings("unused")
    public static final int animateToEnd = R.id.animateToEnd;
    @SuppressWarnings("unused")
    public static final int animateToStart = R.id.animateToStart;
    @SuppressWarnings("unused")
    public static final int asConfigured = R.id.asConfigured;
    @SuppressWarnings("unused")
    public static final int async = R.id.async;
    @SuppressWarnings("unused")
    public static final int auto = R.id.auto;
    @SuppressWarnings("unused")
    public static final int autoComplete = R.id.autoComplete;
    @SuppressWarnings("unused")
    public static final int autoCompleteToEnd = R.id.autoCompleteToEnd;
    @SuppressWarnings("unused")
    public static final int autoCompleteToStart = R.id.autoCompleteToStart;
    /**
     * avatar precedes avatar_card_view, avatar_layout and avatar_tv by the prefix rule, and those
     * three order as c < l < t after the underscore.
     */
    @SuppressWarnings("unused")
    public static final int avatar = R.id.avatar;
    @SuppressWarnings("unused")
    public static final int avatar_card_view = R.id.avatar_card_view;
    @SuppressWarnings("unused")
    public static final int avatar_layout = R.id.avatar_layout;
    @SuppressWarnings("unused")
    public static final int avatar_tv = R.id.avatar_tv;
    /**
     * back here, back_iv in the first run, left_back and tv_back are all distinct ids. Matching on
     * a shared word does not make their values related.
     */
    @SuppressWarnings("unused")
    public static final int back = R.id.back;
    @SuppressWarnings("unused")
    public static final int barrier = R.id.barrier;
    @SuppressWarnings("unused")
    public static final int baseline = R.id.baseline;
    @SuppressWarnings("unused")
    public static final int beginning = R.id.beginning;
    @SuppressWarnings("unused")
    public static final int bezierBannerView = R.id.bezierBannerView;
    @SuppressWarnings("unused")
    public static final int blocking = R.id.blocking;
    @SuppressWarnings("unused")
    public static final int bottom = R.id.bottom;
    /**
     * bottomLine precedes bottom_div and bottom_line because capital L (76) is below underscore
     * (95). bottomLine and bottom_line are separate ids.
     */
    @SuppressWarnings("unused")
    public static final int bottomLine = R.id.bottomLine;
    @SuppressWarnings("unused")
    public static final int bottom_div = R.id.bottom_div;
    @SuppressWarnings("unused")
    public static final int bottom_line = R.id.bottom_line;
    @SuppressWarnings("unused")
    public static final int bounce = R.id.bounce;
    /**
     * btnCancel, btnCheck, btnOk, btnSubmit and btnVideo all come before btn_accept_status because
     * their capital fourth letters sort below underscore. btnCancel precedes btnCheck because a
     * (97) < h (104).
     */
    @SuppressWarnings("unused")
    public static final int btnCancel = R.id.btnCancel;
    @SuppressWarnings("unused")
    public static final int btnCheck = R.id.btnCheck;
    @SuppressWarnings("unused")
    public static final int btnOk = R.id.btnOk;
    @SuppressWarnings("unused")
    public static final int btnSubmit = R.id.btnSubmit;
    @SuppressWarnings("unused")
    public static final int btnVideo = R.id.btnVideo;
    /**
     * btn_accept_status here and btn_accept in the first run are separate entries. Adding a suffix
     * creates a new R.id name and a new field, not a variant of the old one.
     */
    @SuppressWarnings("unused")
    public static final int btn_accept_status = R.id.btn_accept_status;
    /**
     * btn_cancel, btnCancel, tv_cancel, txt_cancel, cancel_button and picture_tv_cancel are six
     * separate ids. Picking among them depends on the resource spelling, not on meaning.
     */
    @SuppressWarnings("unused")
    public static final int btn_cancel = R.id.btn_cancel;
    @SuppressWarnings("unused")
    public static final int btn_commit = R.id.btn_commit;
    @SuppressWarnings("unused")
    public static final int btn_face = R.id.btn_face;
    @SuppressWarnings("unused")
    public static final int btn_more = R.id.btn_more;
    @SuppressWarnings("unused")
    public static final int btn_multimedia = R.id.btn_multimedia;
    @SuppressWarnings("unused")
    public static final int btn_neg = R.id.btn_neg;
    @SuppressWarnings("unused")
    public static final int btn_new_folder = R.id.btn_new_folder;
    @SuppressWarnings("unused")
    public static final int btn_pos = R.id.btn_pos;
    /**
     * btn_send here and btn_send_message in the first run are separate fields. A shorter name that
     * prefixes a longer one does not alias it.
     */
    @SuppressWarnings("unused")
    public static final int btn_send = R.id.btn_send;
    @SuppressWarnings("unused")
    public static final int btn_show_origin = R.id.btn_show_origin;
    @SuppressWarnings("unused")
    public static final int btn_voice = R.id.btn_voice;
    @SuppressWarnings("unused")
    public static final int btn_voice_or_text = R.id.btn_voice_or_text;
    @SuppressWarnings("unused")
    public static final int buttonPanel = R.id.buttonPanel;
    @SuppressWarnings("unused")
    public static final int button_divider = R.id.button_divider;
    @SuppressWarnings("unused")
    public static final int button_layout = R.id.button_layout;
    @SuppressWarnings("unused")
    public static final int cameraView = R.id.cameraView;
    @SuppressWarnings("unused")
    public static final int cancel_action = R.id.cancel_action;
    @SuppressWarnings("unused")
    public static final int cancel_button = R.id.cancel_button;
    @SuppressWarnings("unused")
    public static final int capture_layout = R.id.capture_layout;
    @SuppressWarnings("unused")
    public static final int cb_original = R.id.cb_original;
    @SuppressWarnings("unused")
    public static final int center = R.id.center;
    @SuppressWarnings("unused")
    public static final int centerCrop = R.id.centerCrop;
    @SuppressWarnings("unused")
    public static final int centerInside = R.id.centerInside;
    @SuppressWarnings("unused")
    public static final int chain = R.id.chain;
    @SuppressWarnings("unused")
    public static final int check = R.id.check;
    /**
     * check, checkbox and checked order by prefix first, then b (98) < e (101). check_view in the
     * first run is a further separate id.
     */
    @SuppressWarnings("unused")
    public static final int checkbox = R.id.checkbox;
    @SuppressWarnings("unused")
    public static final int checked = R.id.checked;
    @SuppressWarnings("unused")
    public static final int chip = R.id.chip;
    @SuppressWarnings("unused")
    public static final int chip1 = R.id.chip1;
    /**
     * chip, chip1, chip2, chip3 and chip_group order with the bare prefix first, then the digits,
     * and chip_group last because underscore (95) is above every digit (48 to 57).
     */
    @SuppressWarnings("unused")
    public static final int chip2 = R.id.chip2;
    @SuppressWarnings("unused")
    public static final int chip3 = R.id.chip3;
    @SuppressWarnings("unused")
    public static final int chip_group = R.id.chip_group;
    @SuppressWarnings("unused")
    public static final int chronometer = R.id.chronometer;
    @SuppressWarnings("unused")
    public static final int circle_center = R.id.circle_center;
    @SuppressWarnings("unused")
    public static final int clamp = R.id.clamp;
    @SuppressWarnings("unused")
    public static final int clear_text = R.id.clear_text;
    @SuppressWarnings("unused")
    public static final int clockwise = R.id.clockwise;
    @SuppressWarnings("unused")
    public static final int collapseActionView = R.id.collapseActionView;
    @SuppressWarnings("unused")
    public static final int collection_iv = R.id.collection_iv;
    @SuppressWarnings("unused")
    public static final int collection_tv = R.id.collection_tv;
    /**
     * confirm_button belongs to this run, while confirm_btn sits in the first run. The split into
     * two sorted runs puts near-duplicates in different places in the file.
     */
    @SuppressWarnings("unused")
    public static final int confirm_button = R.id.confirm_button;
    @SuppressWarnings("unused")
    public static final int content = R.id.content;
    @SuppressWarnings("unused")
    public static final int contentPanel = R.id.contentPanel;
    /**
     * content, contentPanel, content_container and content_layout follow the pattern used across
     * the class: the bare word, then capitalized extensions, then underscore extensions.
     */
    @SuppressWarnings("unused")
    public static final int content_container = R.id.content_container;
    @SuppressWarnings("unused")
    public static final int content_layout = R.id.content_layout;
    @SuppressWarnings("unused")
    public static final int contiguous = R.id.contiguous;
    @SuppressWarnings("unused")
    public static final int controls_shadow = R.id.controls_shadow;
    @SuppressWarnings("unused")
    public static final int controls_wrapper = R.id.controls_wrapper;
    @SuppressWarnings("unused")
    public static final int coordinator = R.id.coordinator;
    @SuppressWarnings("unused")
    public static final int cos = R.id.cos;
    @SuppressWarnings("unused")
    public static final int counterclockwise = R.id.counterclockwise;
    @SuppressWarnings("unused")
    public static final int custom = R.id.custom;
    @SuppressWarnings("unused")
    public static final int customPanel = R.id.customPanel;
    @SuppressWarnings("unused")
    public static final int custom_layout = R.id.custom_layout;
    @SuppressWarnings("unused")
    public static final int cut = R.id.cut;
    @SuppressWarnings("unused")
    public static final int dataBinding = R.id.dataBinding;
    @SuppressWarnings("unused")
    public static final int date_picker_actions = R.id.date_picker_actions;
    @SuppressWarnings("unused")
    public static final int day = R.id.day;
    @SuppressWarnings("unused")
    public static final int decelerate = R.id.decelerate;
    @SuppressWarnings("unused")
    public static final int decelerateAndComplete = R.id.decelerateAndComplete;
    @SuppressWarnings("unused")
    public static final int decor_content_parent = R.id.decor_content_parent;
    @SuppressWarnings("unused")
    public static final int default_activity_button = R.id.default_activity_button;
    /**
     * delete_iv, delete_quote_iv and delete_reply_iv order by q (113) < r (114) after the shared
     * prefix. delIV in the first run is unrelated to them.
     */
    @SuppressWarnings("unused")
    public static final int delete_iv = R.id.delete_iv;
    @SuppressWarnings("unused")
    public static final int delete_quote_iv = R.id.delete_quote_iv;
    @SuppressWarnings("unused")
    public static final int delete_reply_iv = R.id.delete_reply_iv;
    @SuppressWarnings("unused")
    public static final int deltaRelative = R.id.deltaRelative;
    @SuppressWarnings("unused")
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    @SuppressWarnings("unused")
    public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
    @SuppressWarnings("unused")
    public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
    @SuppressWarnings("unused")
    public static final int design_menu_item_text = R.id.design_menu_item_text;
    @SuppressWarnings("unused")
    public static final int design_navigation_view = R.id.design_navigation_view;
    @SuppressWarnings("unused")
    public static final int dialog_button = R.id.dialog_button;
    @SuppressWarnings("unused")
    public static final int disableHome = R.id.disableHome;
    @SuppressWarnings("unused")
    public static final int disjoint = R.id.disjoint;
    @SuppressWarnings("unused")
    public static final int div_four = R.id.div_four;
    /**
     * div_four, div_one, div_pos_neg, div_three and div_two are sorted by letters, not by number
     * words, so four comes before one; three precedes two because h (104) is below w (119).
     */
    @SuppressWarnings("unused")
    public static final int div_one = R.id.div_one;
    @SuppressWarnings("unused")
    public static final int div_pos_neg = R.id.div_pos_neg;
    @SuppressWarnings("unused")
    public static final int div_three = R.id.div_three;
    @SuppressWarnings("unused")
    public static final int div_two = R.id.div_two;
    /**
     * divider follows every div_ name because underscore (95) is below i (105) at the fourth
     * character.
     */
    @SuppressWarnings("unused")
    public static final int divider = R.id.divider;
    @SuppressWarnings("unused")
    public static final int down = R.id.down;
    @SuppressWarnings("unused")
    public static final int dragDown = R.id.dragDown;
    @SuppressWarnings("unused")
    public static final int dragEnd = R.id.dragEnd;
    @SuppressWarnings("unused")
    public static final int dragLeft = R.id.dragLeft;
    @SuppressWarnings("unused")
    public static final int dragRight = R.id.dragRight;
    @SuppressWarnings("unused")
    public static final int dragStart = R.id.dragStart;
    @SuppressWarnings("unused")
    public static final int dragUp = R.id.dragUp;
    @SuppressWarnings("unused")
    public static final int dropdown_menu = R.id.dropdown_menu;
    @SuppressWarnings("unused")
    public static final int easeIn = R.id.easeIn;
    @SuppressWarnings("unused")
    public static final int easeInOut = R.id.easeInOut;
    @SuppressWarnings("unused")
    public static final int easeOut = R.id.easeOut;
    @SuppressWarnings("unused")
    public static final int edit_query = R.id.edit_query;
    @SuppressWarnings("unused")
    public static final int elastic = R.id.elastic;
    @SuppressWarnings("unused")
    public static final int emoji_del_btn = R.id.emoji_del_btn;
    @SuppressWarnings("unused")
    public static final int emoji_del_iv = R.id.emoji_del_iv;
    @SuppressWarnings("unused")
    public static final int emoji_send_btn = R.id.emoji_send_btn;
    @SuppressWarnings("unused")
    public static final int emoji_send_tv = R.id.emoji_send_tv;
    @SuppressWarnings("unused")
    public static final int end = R.id.end;
    /**
     * end, endToStart and end_padder follow the usual order: the bare word, the capital T (84),
     * then underscore (95).
     */
    @SuppressWarnings("unused")
    public static final int endToStart = R.id.endToStart;
    @SuppressWarnings("unused")
    public static final int end_padder = R.id.end_padder;
    @SuppressWarnings("unused")
    public static final int et_chat = R.id.et_chat;
    /**
     * et_chat, et_main, et_search and et_second here and et_custom_type and et_edit in the first
     * run are separate ids. et_search precedes et_second because a (97) < c (99) at the fifth
     * character.
     */
    @SuppressWarnings("unused")
    public static final int et_main = R.id.et_main;
    @SuppressWarnings("unused")
    public static final int et_search = R.id.et_search;
    @SuppressWarnings("unused")
    public static final int et_second = R.id.et_second;
    @SuppressWarnings("unused")
    public static final int expand_activities_button = R.id.expand_activities_button;
    @SuppressWarnings("unused")
    public static final int expanded_menu = R.id.expanded_menu;
    @SuppressWarnings("unused")
    public static final int fab_expand_menu_button = R.id.fab_expand_menu_button;
    @SuppressWarnings("unused")
    public static final int fab_label = R.id.fab_label;
    @SuppressWarnings("unused")
    public static final int face_layout = R.id.face_layout;
    @SuppressWarnings("unused")
    public static final int fade = R.id.fade;
    @SuppressWarnings("unused")
    public static final int fileChoose = R.id.fileChoose;
    @SuppressWarnings("unused")
    public static final int fileIcon = R.id.fileIcon;
    @SuppressWarnings("unused")
    public static final int fileName = R.id.fileName;
    @SuppressWarnings("unused")
    public static final int file_tab = R.id.file_tab;
    @SuppressWarnings("unused")
    public static final int file_tab_tv = R.id.file_tab_tv;
    @SuppressWarnings("unused")
    public static final int fill = R.id.fill;
    @SuppressWarnings("unused")
    public static final int filled = R.id.filled;
    @SuppressWarnings("unused")
    public static final int fingerDragHelper = R.id.fingerDragHelper;
    @SuppressWarnings("unused")
    public static final int first_image = R.id.first_image;
    @SuppressWarnings("unused")
    public static final int fixed = R.id.fixed;
    @SuppressWarnings("unused")
    public static final int flClickShield = R.id.flClickShield;
    @SuppressWarnings("unused")
    public static final int flIconContainer = R.id.flIconContainer;
    @SuppressWarnings("unused")
    public static final int flRightIconContainer = R.id.flRightIconContainer;
    @SuppressWarnings("unused")
    public static final int flip = R.id.flip;
    @SuppressWarnings("unused")
    public static final int floating = R.id.floating;
    @SuppressWarnings("unused")
    public static final int fm_center_progress_container = R.id.fm_center_progress_container;
    @SuppressWarnings("unused")
    public static final int fm_image_show_origin_container = R.id.fm_image_show_origin_container;
    @SuppressWarnings("unused")
    public static final int folder_list = R.id.folder_list;
    @SuppressWarnings("unused")
    public static final int footer_div = R.id.footer_div;
    @SuppressWarnings("unused")
    public static final int footer_tv = R.id.footer_tv;
    @SuppressWarnings("unused")
    public static final int forever = R.id.forever;
    @SuppressWarnings("unused")
    public static final int forward_iv = R.id.forward_iv;
    @SuppressWarnings("unused")
    public static final int front = R.id.front;
    @SuppressWarnings("unused")
    public static final int ghost_view = R.id.ghost_view;
    @SuppressWarnings("unused")
    public static final int ghost_view_holder = R.id.ghost_view_holder;
    @SuppressWarnings("unused")
    public static final int gif_view = R.id.gif_view;
    @SuppressWarnings("unused")
    public static final int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;
    @SuppressWarnings("unused")
    public static final int gone = R.id.gone;
    @SuppressWarnings("unused")
    public static final int gpVideo = R.id.gpVideo;
    @SuppressWarnings("unused")
    public static final int group_divider = R.id.group_divider;
    @SuppressWarnings("unused")
    public static final int group_tab = R.id.group_tab;
    @SuppressWarnings("unused")
    public static final int group_tab_tv = R.id.group_tab_tv;
    @SuppressWarnings("unused")
    public static final int guideline = R.id.guideline;
    @SuppressWarnings("unused")
    public static final int gv_apps = R.id.gv_apps;
    @SuppressWarnings("unused")
    public static final int gv_emotion = R.id.gv_emotion;
    @SuppressWarnings("unused")
    public static final int headerLayout = R.id.headerLayout;
    @SuppressWarnings("unused")
    public static final int header_title = R.id.header_title;
    @SuppressWarnings("unused")
    public static final int header_tv = R.id.header_tv;
    @SuppressWarnings("unused")
    public static final int home = R.id.home;
    @SuppressWarnings("unused")
    public static final int homeAsUp = R.id.homeAsUp;
    @SuppressWarnings("unused")
    public static final int honorRequest = R.id.honorRequest;
    @SuppressWarnings("unused")
    public static final int hour = R.id.hour;
    @SuppressWarnings("unused")
    public static final int hsv_toolbar = R.id.hsv_toolbar;
    @SuppressWarnings("unused")
    public static final int ib_delete = R.id.ib_delete;
    /**
     * icon, ivIcon and iv_icon are three separate ids spelled with different styles. Only the
     * exact spelling chooses which one a caller reads.
     */
    @SuppressWarnings("unused")
    public static final int icon = R.id.icon;
    @SuppressWarnings("unused")
    public static final int icon_group = R.id.icon_group;
    /**
     * id_autolayout and the other id_ names follow idTV's pattern in reverse: idTV, in the first
     * run, would sort ahead of them because capital T (84) is below underscore (95).
     */
    @SuppressWarnings("unused")
    public static final int id_autolayout = R.id.id_autolayout;
    @SuppressWarnings("unused")
    public static final int id_error = R.id.id_error;
    @SuppressWarnings("unused")
    public static final int id_recycler = R.id.id_recycler;
    @SuppressWarnings("unused")
    public static final int id_tag_pageset = R.id.id_tag_pageset;
    @SuppressWarnings("unused")
    public static final int id_toolbar_left = R.id.id_toolbar_left;
    @SuppressWarnings("unused")
    public static final int id_toolbar_right = R.id.id_toolbar_right;
    @SuppressWarnings("unused")
    public static final int ifRoom = R.id.ifRoom;
    @SuppressWarnings("unused")
    public static final int ignore = R.id.ignore;
    @SuppressWarnings("unused")
    public static final int ignoreRequest = R.id.ignoreRequest;
    @SuppressWarnings("unused")
    public static final int image = R.id.image;
    @SuppressWarnings("unused")
    public static final int image_flash = R.id.image_flash;
    @SuppressWarnings("unused")
    public static final int image_preview = R.id.image_preview;
    @SuppressWarnings("unused")
    public static final int image_switch = R.id.image_switch;
    @SuppressWarnings("unused")
    public static final int image_url = R.id.image_url;
    @SuppressWarnings("unused")
    public static final int image_view_crop = R.id.image_view_crop;
    @SuppressWarnings("unused")
    public static final int image_view_logo = R.id.image_view_logo;
    @SuppressWarnings("unused")
    public static final int image_view_state_aspect_ratio = R.id.image_view_state_aspect_ratio;
    @SuppressWarnings("unused")
    public static final int image_view_state_rotate = R.id.image_view_state_rotate;
    @SuppressWarnings("unused")
    public static final int image_view_state_scale = R.id.image_view_state_scale;
    @SuppressWarnings("unused")
    public static final int imgCloseButton = R.id.imgCloseButton;
    @SuppressWarnings("unused")
    public static final int img_download = R.id.img_download;
    @SuppressWarnings("unused")
    public static final int info = R.id.info;
    @SuppressWarnings("unused")
    public static final int input_layout = R.id.input_layout;
    @SuppressWarnings("unused")
    public static final int invisible = R.id.invisible;
    @SuppressWarnings("unused")
    public static final int inward = R.id.inward;
    @SuppressWarnings("unused")
    public static final int italic = R.id.italic;
    @SuppressWarnings("unused")
    public static final int item_image_key = R.id.item_image_key;
    @SuppressWarnings("unused")
    public static final int item_pos = R.id.item_pos;
    @SuppressWarnings("unused")
    public static final int item_root = R.id.item_root;
    @SuppressWarnings("unused")
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    @SuppressWarnings("unused")
    public static final int iv = R.id.iv;
    /**
     * iv comes first, then ivArrow through ivUserAvatar, ordered by their capitals. ivIcon
     * precedes ivImage because c (99) < m (109), and ivPicture precedes ivPlay because i (105) < l
     * (108).
     */
    @SuppressWarnings("unused")
    public static final int ivArrow = R.id.ivArrow;
    @SuppressWarnings("unused")
    public static final int ivIcon = R.id.ivIcon;
    @SuppressWarnings("unused")
    public static final int ivImage = R.id.ivImage;
    @SuppressWarnings("unused")
    public static final int ivPicture = R.id.ivPicture;
    @SuppressWarnings("unused")
    public static final int ivPlay = R.id.ivPlay;
    @SuppressWarnings("unused")
    public static final int ivRightIcon = R.id.ivRightIcon;
    @SuppressWarnings("unused")
    public static final int ivUserAvatar = R.id.ivUserAvatar;
    /**
     * iv_array comes after every iv-plus-capital name because underscore (95) is above all
     * capitals.
     */
    @SuppressWarnings("unused")
    public static final int iv_array = R.id.iv_array;
    @SuppressWarnings("unused")
    public static final int iv_cancle = R.id.iv_cancle;
    @SuppressWarnings("unused")
    public static final int iv_dot = R.id.iv_dot;
    @SuppressWarnings("unused")
    public static final int iv_emoticon = R.id.iv_emoticon;
    @SuppressWarnings("unused")
    public static final int iv_file_checked = R.id.iv_file_checked;
    @SuppressWarnings("unused")
    public static final int iv_file_icon = R.id.iv_file_icon;
    @SuppressWarnings("unused")
    public static final int iv_folder_array = R.id.iv_folder_array;
    @SuppressWarnings("unused")
    public static final int iv_folder_entry = R.id.iv_folder_entry;
    @SuppressWarnings("unused")
    public static final int iv_group_avatar = R.id.iv_group_avatar;
    @SuppressWarnings("unused")
    public static final int iv_icon = R.id.iv_icon;
    @SuppressWarnings("unused")
    public static final int iv_photo = R.id.iv_photo;
    @SuppressWarnings("unused")
    public static final int iv_play = R.id.iv_play;
    @SuppressWarnings("unused")
    public static final int iv_room_avatar = R.id.iv_room_avatar;
    @SuppressWarnings("unused")
    public static final int iv_search = R.id.iv_search;
    @SuppressWarnings("unused")
    public static final int iv_video = R.id.iv_video;
    @SuppressWarnings("unused")
    public static final int jumpToEnd = R.id.jumpToEnd;
    @SuppressWarnings("unused")
    public static final int jumpToStart = R.id.jumpToStart;
    /**
     * lLayout_bg and lLayout_content come before labelGroup because capital L (76) is below
     * lower-case a (97) at the second character.
     */
    @SuppressWarnings("unused")
    public static final int lLayout_bg = R.id.lLayout_bg;
    @SuppressWarnings("unused")
    public static final int lLayout_content = R.id.lLayout_content;
    @SuppressWarnings("unused")
    public static final int labelGroup = R.id.labelGroup;
    @SuppressWarnings("unused")
    public static final int labeled = R.id.labeled;
    @SuppressWarnings("unused")
    public static final int largeLabel = R.id.largeLabel;
    /**
     * layout heads the layout_ names here by the prefix rule. layout_error here and layout_title,
     * layout_user and others in the first run belong to different sorted runs.
     */
    @SuppressWarnings("unused")
    public static final int layout = R.id.layout;
    @SuppressWarnings("unused")
    public static final int layout_aspect_ratio = R.id.layout_aspect_ratio;
    @SuppressWarnings("unused")
    public static final int layout_end = R.id.layout_end;
    @SuppressWarnings("unused")
    public static final int layout_end_icon = R.id.layout_end_icon;
    @SuppressWarnings("unused")
    public static final int layout_error = R.id.layout_error;
    @SuppressWarnings("unused")
    public static final int layout_rotate_wheel = R.id.layout_rotate_wheel;
    @SuppressWarnings("unused")
    public static final int layout_scale_wheel = R.id.layout_scale_wheel;
    @SuppressWarnings("unused")
    public static final int layout_status = R.id.layout_status;
    @SuppressWarnings("unused")
    public static final int layout_user_text = R.id.layout_user_text;
    @SuppressWarnings("unused")
    public static final int left = R.id.left;
    @SuppressWarnings("unused")
    public static final int leftToRight = R.id.leftToRight;
    @SuppressWarnings("unused")
    public static final int left_back = R.id.left_back;
    @SuppressWarnings("unused")
    public static final int line1 = R.id.line1;
    @SuppressWarnings("unused")
    public static final int line3 = R.id.line3;
    @SuppressWarnings("unused")
    public static final int linear = R.id.linear;
    @SuppressWarnings("unused")
    public static final int listMode = R.id.listMode;
    @SuppressWarnings("unused")
    public static final int list_file_path = R.id.list_file_path;
    @SuppressWarnings("unused")
    public static final int list_files = R.id.list_files;
    @SuppressWarnings("unused")
    public static final int list_item = R.id.list_item;
    @SuppressWarnings("unused")
    public static final int list_user = R.id.list_user;
    /**
     * llAlertBackground and llButtonContainer follow the list_ names because at the second
     * character l (108) is above i (105), and they precede the load_more_ names because l (108) is
     * below o (111).
     */
    @SuppressWarnings("unused")
    public static final int llAlertBackground = R.id.llAlertBackground;
    @SuppressWarnings("unused")
    public static final int llButtonContainer = R.id.llButtonContainer;
    @SuppressWarnings("unused")
    public static final int load_more_load_end_view = R.id.load_more_load_end_view;
    @SuppressWarnings("unused")
    public static final int load_more_load_fail_view = R.id.load_more_load_fail_view;
    @SuppressWarnings("unused")
    public static final int load_more_loading_view = R.id.load_more_loading_view;
    @SuppressWarnings("unused")
    public static final int loading = R.id.loading;
    @SuppressWarnings("unused")
    public static final int loading_iv = R.id.loading_iv;
    @SuppressWarnings("unused")
    public static final int loading_progress = R.id.loading_progress;
    @SuppressWarnings("unused")
    public static final int loading_text = R.id.loading_text;
    @SuppressWarnings("unused")
    public static final int longImg = R.id.longImg;
    @SuppressWarnings("unused")
    public static final int ltAddDot = R.id.ltAddDot;
    @SuppressWarnings("unused")
    public static final int ly_kvml = R.id.ly_kvml;
    @SuppressWarnings("unused")
    public static final int ly_root = R.id.ly_root;
    @SuppressWarnings("unused")
    public static final int ly_tool = R.id.ly_tool;
    @SuppressWarnings("unused")
    public static final int markwon_drawables_scheduler = R.id.markwon_drawables_scheduler;
    @SuppressWarnings("unused")
    public static final int masked = R.id.masked;
    @SuppressWarnings("unused")
    public static final int material_clock_display = R.id.material_clock_display;
    @SuppressWarnings("unused")
    public static final int material_clock_face = R.id.material_clock_face;
    @SuppressWarnings("unused")
    public static final int material_clock_hand = R.id.material_clock_hand;
    @SuppressWarnings("unused")
    public static final int material_clock_period_am_button = R.id.material_clock_period_am_button;
    @SuppressWarnings("unused")
    public static final int material_clock_period_pm_button = R.id.material_clock_period_pm_button;
    @SuppressWarnings("unused")
    public static final int material_clock_period_toggle = R.id.material_clock_period_toggle;
    @SuppressWarnings("unused")
    public static final int material_hour_text_input = R.id.material_hour_text_input;
    @SuppressWarnings("unused")
    public static final int material_hour_tv = R.id.material_hour_tv;
    @SuppressWarnings("unused")
    public static final int material_label = R.id.material_label;
    @SuppressWarnings("unused")
    public static final int material_minute_text_input = R.id.material_minute_text_input;
    @SuppressWarnings("unused")
    public static final int material_minute_tv = R.id.material_minute_tv;
    @SuppressWarnings("unused")
    public static final int material_textinput_timepicker = R.id.material_textinput_timepicker;
    @SuppressWarnings("unused")
    public static final int material_timepicker_cancel_button = R.id.material_timepicker_cancel_button;
    @SuppressWarnings("unused")
    public static final int material_timepicker_container = R.id.material_timepicker_container;
    @SuppressWarnings("unused")
    public static final int material_timepicker_edit_text = R.id.material_timepicker_edit_text;
    @SuppressWarnings("unused")
    public static final int material_timepicker_mode_button = R.id.material_timepicker_mode_button;
    @SuppressWarnings("unused")
    public static final int material_timepicker_ok_button = R.id.material_timepicker_ok_button;
    @SuppressWarnings("unused")
    public static final int material_timepicker_view = R.id.material_timepicker_view;
    @SuppressWarnings("unused")
    public static final int material_value_index = R.id.material_value_index;
    @SuppressWarnings("unused")
    public static final int media_actions = R.id.media_actions;
    @SuppressWarnings("unused")
    public static final int mention_member_title = R.id.mention_member_title;
    @SuppressWarnings("unused")
    public static final int menu_crop = R.id.menu_crop;
    @SuppressWarnings("unused")
    public static final int menu_loader = R.id.menu_loader;
    @SuppressWarnings("unused")
    public static final int merge_forward_iv = R.id.merge_forward_iv;
    @SuppressWarnings("unused")
    public static final int message = R.id.message;
    @SuppressWarnings("unused")
    public static final int message_layout = R.id.message_layout;
    @SuppressWarnings("unused")
    public static final int message_tab = R.id.message_tab;
    @SuppressWarnings("unused")
    public static final int message_tab_tv = R.id.message_tab_tv;
    @SuppressWarnings("unused")
    public static final int message_time_tv = R.id.message_time_tv;
    @SuppressWarnings("unused")
    public static final int middle = R.id.middle;
    @SuppressWarnings("unused")
    public static final int min = R.id.min;
    @SuppressWarnings("unused")
    public static final int mini = R.id.mini;
    @SuppressWarnings("unused")
    public static final int minor_tv = R.id.minor_tv;
    @SuppressWarnings("unused")
    public static final int mirror = R.id.mirror;
    @SuppressWarnings("unused")
    public static final int mixed = R.id.mixed;
    @SuppressWarnings("unused")
    public static final int month = R.id.month;
    @SuppressWarnings("unused")
    public static final int month_grid = R.id.month_grid;
    @SuppressWarnings("unused")
    public static final int month_navigation_bar = R.id.month_navigation_bar;
    @SuppressWarnings("unused")
    public static final int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;
    @SuppressWarnings("unused")
    public static final int month_navigation_next = R.id.month_navigation_next;
    @SuppressWarnings("unused")
    public static final int month_navigation_previous = R.id.month_navigation_previous;
    @SuppressWarnings("unused")
    public static final int month_title = R.id.month_title;
    @SuppressWarnings("unused")
    public static final int more_iv = R.id.more_iv;
    @SuppressWarnings("unused")
    public static final int motion_base = R.id.motion_base;
    @SuppressWarnings("unused")
    public static final int mtrl_anchor_parent = R.id.mtrl_anchor_parent;
    @SuppressWarnings("unused")
    public static final int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;
    @SuppressWarnings("unused")
    public static final int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;
    @SuppressWarnings("unused")
    public static final int mtrl_calendar_frame = R.id.mtrl_calendar_frame;
    @SuppressWarnings("unused")
    public static final int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;
    @SuppressWarnings("unused")
    public static final int mtrl_calendar_months = R.id.mtrl_calendar_months;
    @SuppressWarnings("unused")
    public static final int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;
    @SuppressWarnings("unused")
    public static final int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;
    @SuppressWarnings("unused")
    public static final int mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;
    @SuppressWarnings("unused")
    public static final int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;
    @SuppressWarnings("unused")
    public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;
    @SuppressWarnings("unused")
    public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
    @SuppressWarnings("unused")
    public static final int mtrl_motion_snapshot_view = R.id.mtrl_motion_snapshot_view;
    @SuppressWarnings("unused")
    public static final int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;
    @SuppressWarnings("unused")
    public static final int mtrl_picker_header = R.id.mtrl_picker_header;
    @SuppressWarnings("unused")
    public static final int mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;
    @SuppressWarnings("unused")
    public static final int mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;
    @SuppressWarnings("unused")
    public static final int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;
    @SuppressWarnings("unused")
    public static final int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;
    @SuppressWarnings("unused")
    public static final int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;
    @SuppressWarnings("unused")
    public static final int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;
    @SuppressWarnings("unused")
    public static final int mtrl_picker_title_text = R.id.mtrl_picker_title_text;
    @SuppressWarnings("unused")
    public static final int mtrl_view_tag_bottom_padding = R.id.mtrl_view_tag_bottom_padding;
    @SuppressWarnings("unused")
    public static final int multi_func_layout = R.id.multi_func_layout;
    @SuppressWarnings("unused")
    public static final int multiply = R.id.multiply;
    @SuppressWarnings("unused")
    public static final int musicSeekBar = R.id.musicSeekBar;
    @SuppressWarnings("unused")
    public static final int my_contact_ll = R.id.my_contact_ll;
    @SuppressWarnings("unused")
    public static final int navigation_header_container = R.id.navigation_header_container;
    @SuppressWarnings("unused")
    public static final int never = R.id.never;
    @SuppressWarnings("unused")
    public static final int none = R.id.none;
    @SuppressWarnings("unused")
    public static final int normal = R.id.normal;
    @SuppressWarnings("unused")
    public static final int notification_background = R.id.notification_background;
    @SuppressWarnings("unused")
    public static final int notification_main_column = R.id.notification_main_column;
    @SuppressWarnings("unused")
    public static final int notification_main_column_container = R.id.notification_main_column_container;
    @SuppressWarnings("unused")
    public static final int off = R.id.off;
    /**
     * off precedes on because f (102) is below n (110). The bare on then precedes
     * onAttachStateChangeListener and onDateChanged by the prefix rule.
     */
    @SuppressWarnings("unused")
    public static final int on = R.id.on;
    @SuppressWarnings("unused")
    public static final int onAttachStateChangeListener = R.id.onAttachStateChangeListener;
    @SuppressWarnings("unused")
    public static final int onDateChanged = R.id.onDateChanged;
    @SuppressWarnings("unused")
    public static final int options1 = R.id.options1;
    @SuppressWarnings("unused")
    public static final int options2 = R.id.options2;
    /**
     * options1, options2 and options3 precede optionspicker because the digits (49 to 51) sort
     * below p (112).
     */
    @SuppressWarnings("unused")
    public static final int options3 = R.id.options3;
    @SuppressWarnings("unused")
    public static final int optionspicker = R.id.optionspicker;
    /**
     * orgIV and orgTV follow optionspicker because r (114) is above p (112) at the second
     * character. orgLayout and org_title in the first run are further separate ids.
     */
    @SuppressWarnings("unused")
    public static final int orgIV = R.id.orgIV;
    @SuppressWarnings("unused")
    public static final int orgTV = R.id.orgTV;
    @SuppressWarnings("unused")
    public static final int outline = R.id.outline;
    @SuppressWarnings("unused")
    public static final int outmost_container = R.id.outmost_container;
    @SuppressWarnings("unused")
    public static final int outward = R.id.outward;
    @SuppressWarnings("unused")
    public static final int packed = R.id.packed;
    @SuppressWarnings("unused")
    public static final int parallax = R.id.parallax;
    @SuppressWarnings("unused")
    public static final int parent = R.id.parent;
    @SuppressWarnings("unused")
    public static final int parentPanel = R.id.parentPanel;
    @SuppressWarnings("unused")
    public static final int parentRelative = R.id.parentRelative;
    @SuppressWarnings("unused")
    public static final int parent_matrix = R.id.parent_matrix;
    @SuppressWarnings("unused")
    public static final int password_toggle = R.id.password_toggle;
    @SuppressWarnings("unused")
    public static final int path = R.id.path;
    @SuppressWarnings("unused")
    public static final int pathRelative = R.id.pathRelative;
    @SuppressWarnings("unused")
    public static final int pbProgress = R.id.pbProgress;
    @SuppressWarnings("unused")
    public static final int percent = R.id.percent;
    @SuppressWarnings("unused")
    public static final int photoView = R.id.photoView;
    /**
     * photoView and photo_view are two distinct fields. photoView is listed first because capital
     * V (86) is below underscore (95).
     */
    @SuppressWarnings("unused")
    public static final int photo_view = R.id.photo_view;
    @SuppressWarnings("unused")
    public static final int pic_tab = R.id.pic_tab;
    @SuppressWarnings("unused")
    public static final int pic_tab_tv = R.id.pic_tab_tv;
    /**
     * pictureLeftBack comes before picture_id_preview because capital L (76) is below underscore
     * (95).
     */
    @SuppressWarnings("unused")
    public static final int pictureLeftBack = R.id.pictureLeftBack;
    @SuppressWarnings("unused")
    public static final int picture_id_preview = R.id.picture_id_preview;
    @SuppressWarnings("unused")
    public static final int picture_recycler = R.id.picture_recycler;
    @SuppressWarnings("unused")
    public static final int picture_right = R.id.picture_right;
    @SuppressWarnings("unused")
    public static final int picture_send = R.id.picture_send;
    @SuppressWarnings("unused")
    public static final int picture_title = R.id.picture_title;
    /**
     * picture_tvMediaNum comes before picture_tv_cancel because capital M (77) is below underscore
     * (95). tvMediaNum later in this run is a different id.
     */
    @SuppressWarnings("unused")
    public static final int picture_tvMediaNum = R.id.picture_tvMediaNum;
    @SuppressWarnings("unused")
    public static final int picture_tv_cancel = R.id.picture_tv_cancel;
    @SuppressWarnings("unused")
    public static final int picture_tv_ok = R.id.picture_tv_ok;
    @SuppressWarnings("unused")
    public static final int picture_tv_photo = R.id.picture_tv_photo;
    @SuppressWarnings("unused")
    public static final int picture_tv_video = R.id.picture_tv_video;
    @SuppressWarnings("unused")
    public static final int pin = R.id.pin;
    @SuppressWarnings("unused")
    public static final int position = R.id.position;
    @SuppressWarnings("unused")
    public static final int postLayout = R.id.postLayout;
    @SuppressWarnings("unused")
    public static final int preview_image = R.id.preview_image;
    @SuppressWarnings("unused")
    public static final int preview_pager = R.id.preview_pager;
    @SuppressWarnings("unused")
    public static final int progress_bar = R.id.progress_bar;
    @SuppressWarnings("unused")
    public static final int progress_circular = R.id.progress_circular;
    @SuppressWarnings("unused")
    public static final int progress_horizontal = R.id.progress_horizontal;
    @SuppressWarnings("unused")
    public static final int progress_view = R.id.progress_view;
    @SuppressWarnings("unused")
    public static final int quote_layout = R.id.quote_layout;
    @SuppressWarnings("unused")
    public static final int quote_tv = R.id.quote_tv;
    @SuppressWarnings("unused")
    public static final int radio = R.id.radio;
    @SuppressWarnings("unused")
    public static final int rectangles = R.id.rectangles;
    @SuppressWarnings("unused")
    public static final int repeat = R.id.repeat;
    @SuppressWarnings("unused")
    public static final int reply_layout = R.id.reply_layout;
    @SuppressWarnings("unused")
    public static final int reply_start = R.id.reply_start;
    @SuppressWarnings("unused")
    public static final int reply_tv = R.id.reply_tv;
    @SuppressWarnings("unused")
    public static final int reverseSawtooth = R.id.reverseSawtooth;
    @SuppressWarnings("unused")
    public static final int right = R.id.right;
    @SuppressWarnings("unused")
    public static final int rightToLeft = R.id.rightToLeft;
    @SuppressWarnings("unused")
    public static final int right_icon = R.id.right_icon;
    @SuppressWarnings("unused")
    public static final int right_side = R.id.right_side;
    @SuppressWarnings("unused")
    public static final int rlAlbum = R.id.rlAlbum;
    @SuppressWarnings("unused")
    public static final int rlSeekBar = R.id.rlSeekBar;
    @SuppressWarnings("unused")
    public static final int rl_bottom = R.id.rl_bottom;
    @SuppressWarnings("unused")
    public static final int rl_input = R.id.rl_input;
    @SuppressWarnings("unused")
    public static final int rl_multi_and_send = R.id.rl_multi_and_send;
    @SuppressWarnings("unused")
    public static final int rlt_item = R.id.rlt_item;
    @SuppressWarnings("unused")
    public static final int rootView = R.id.rootView;
    /**
     * rootView, rootViewBg and root_cl follow the prefix rule and then capital V (86) before
     * underscore (95).
     */
    @SuppressWarnings("unused")
    public static final int rootViewBg = R.id.rootViewBg;
    @SuppressWarnings("unused")
    public static final int root_cl = R.id.root_cl;
    @SuppressWarnings("unused")
    public static final int rotate_scroll_wheel = R.id.rotate_scroll_wheel;
    @SuppressWarnings("unused")
    public static final int rounded = R.id.rounded;
    @SuppressWarnings("unused")
    public static final int row_index_key = R.id.row_index_key;
    @SuppressWarnings("unused")
    public static final int rv_gallery = R.id.rv_gallery;
    @SuppressWarnings("unused")
    public static final int rv_topbar = R.id.rv_topbar;
    @SuppressWarnings("unused")
    public static final int sLayout_content = R.id.sLayout_content;
    @SuppressWarnings("unused")
    public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
    @SuppressWarnings("unused")
    public static final int save_overlay_view = R.id.save_overlay_view;
    @SuppressWarnings("unused")
    public static final int sawtooth = R.id.sawtooth;
    @SuppressWarnings("unused")
    public static final int scale = R.id.scale;
    @SuppressWarnings("unused")
    public static final int scale_scroll_wheel = R.id.scale_scroll_wheel;
    @SuppressWarnings("unused")
    public static final int screen = R.id.screen;
    @SuppressWarnings("unused")
    public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
    @SuppressWarnings("unused")
    public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
    @SuppressWarnings("unused")
    public static final int scrollable = R.id.scrollable;
    @SuppressWarnings("unused")
    public static final int search_badge = R.id.search_badge;
    @SuppressWarnings("unused")
    public static final int search_bar = R.id.search_bar;
    @SuppressWarnings("unused")
    public static final int search_button = R.id.search_button;
    @SuppressWarnings("unused")
    public static final int search_close_btn = R.id.search_close_btn;
    @SuppressWarnings("unused")
    public static final int search_edit_frame = R.id.search_edit_frame;
    @SuppressWarnings("unused")
    public static final int search_go_btn = R.id.search_go_btn;
    @SuppressWarnings("unused")
    public static final int search_mag_icon = R.id.search_mag_icon;
    /**
     * search_more_tv, search_online_iv and search_online_tv are here, while search_online_id_tv is
     * in the first run. Within a single run it would precede search_online_iv, because d (100) is
     * below v (118).
     */
    @SuppressWarnings("unused")
    public static final int search_more_tv = R.id.search_more_tv;
    @SuppressWarnings("unused")
    public static final int search_online_iv = R.id.search_online_iv;
    @SuppressWarnings("unused")
    public static final int search_online_tv = R.id.search_online_tv;
    @SuppressWarnings("unused")
    public static final int search_plate = R.id.search_plate;
    @SuppressWarnings("unused")
    public static final int search_src_text = R.id.search_src_text;
    @SuppressWarnings("unused")
    public static final int search_title_bar = R.id.search_title_bar;
    @SuppressWarnings("unused")
    public static final int search_voice_btn = R.id.search_voice_btn;
    @SuppressWarnings("unused")
    public static final int searching_layout = R.id.searching_layout;
    @SuppressWarnings("unused")
    public static final int searching_ll = R.id.searching_ll;
    @SuppressWarnings("unused")
    public static final int second = R.id.second;
    @SuppressWarnings("unused")
    public static final int select_bar_layout = R.id.select_bar_layout;
    @SuppressWarnings("unused")
    public static final int select_dialog_listview = R.id.select_dialog_listview;
    @SuppressWarnings("unused")
    public static final int selected = R.id.selected;
    @SuppressWarnings("unused")
    public static final int selection_type = R.id.selection_type;
    @SuppressWarnings("unused")
    public static final int sh_progress_text = R.id.sh_progress_text;
    @SuppressWarnings("unused")
    public static final int sh_progress_view = R.id.sh_progress_view;
    @SuppressWarnings("unused")
    public static final int shortcut = R.id.shortcut;
    @SuppressWarnings("unused")
    public static final int showCustom = R.id.showCustom;
    @SuppressWarnings("unused")
    public static final int showHome = R.id.showHome;
    @SuppressWarnings("unused")
    public static final int showTitle = R.id.showTitle;
    @SuppressWarnings("unused")
    public static final int sin = R.id.sin;
    @SuppressWarnings("unused")
    public static final int slide = R.id.slide;
    @SuppressWarnings("unused")
    public static final int smallLabel = R.id.smallLabel;
    @SuppressWarnings("unused")
    public static final int snackbar_action = R.id.snackbar_action;
    @SuppressWarnings("unused")
    public static final int snackbar_text = R.id.snackbar_text;
    @SuppressWarnings("unused")
    public static final int spacer = R.id.spacer;
    @SuppressWarnings("unused")
    public static final int special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;
    @SuppressWarnings("unused")
    public static final int spline = R.id.spline;
    @SuppressWarnings("unused")
    public static final int split_action_bar = R.id.split_action_bar;
    @SuppressWarnings("unused")
    public static final int spread = R.id.spread;
    @SuppressWarnings("unused")
    public static final int spread_inside = R.id.spread_inside;
    @SuppressWarnings("unused")
    public static final int square = R.id.square;
    @SuppressWarnings("unused")
    public static final int src_atop = R.id.src_atop;
    @SuppressWarnings("unused")
    public static final int src_in = R.id.src_in;
    @SuppressWarnings("unused")
    public static final int src_over = R.id.src_over;
    @SuppressWarnings("unused")
    public static final int srl_classics_arrow = R.id.srl_classics_arrow;
    @SuppressWarnings("unused")
    public static final int srl_classics_center = R.id.srl_classics_center;
    @SuppressWarnings("unused")
    public static final int srl_classics_progress = R.id.srl_classics_progress;
    @SuppressWarnings("unused")
    public static final int srl_classics_title = R.id.srl_classics_title;
    @SuppressWarnings("unused")
    public static final int srl_classics_update = R.id.srl_classics_update;
    @SuppressWarnings("unused")
    public static final int srl_tag = R.id.srl_tag;
    @SuppressWarnings("unused")
    public static final int ssl_explanation = R.id.ssl_explanation;
    @SuppressWarnings("unused")
    public static final int ssl_fingerprint = R.id.ssl_fingerprint;
    @SuppressWarnings("unused")
    public static final int ssl_fingerprint_title = R.id.ssl_fingerprint_title;
    @SuppressWarnings("unused")
    public static final int ssl_user_id = R.id.ssl_user_id;
    @SuppressWarnings("unused")
    public static final int standard = R.id.standard;
    @SuppressWarnings("unused")
    public static final int start = R.id.start;
    @SuppressWarnings("unused")
    public static final int startHorizontal = R.id.startHorizontal;
    @SuppressWarnings("unused")
    public static final int startToEnd = R.id.startToEnd;
    @SuppressWarnings("unused")
    public static final int startVertical = R.id.startVertical;
    @SuppressWarnings("unused")
    public static final int state_aspect_ratio = R.id.state_aspect_ratio;
    @SuppressWarnings("unused")
    public static final int state_rotate = R.id.state_rotate;
    @SuppressWarnings("unused")
    public static final int state_scale = R.id.state_scale;
    @SuppressWarnings("unused")
    public static final int staticLayout = R.id.staticLayout;
    @SuppressWarnings("unused")
    public static final int staticPostLayout = R.id.staticPostLayout;
    @SuppressWarnings("unused")
    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    @SuppressWarnings("unused")
    public static final int stop = R.id.stop;
    @SuppressWarnings("unused")
    public static final int stretch = R.id.stretch;
    @SuppressWarnings("unused")
    public static final int sub_title = R.id.sub_title;
    @SuppressWarnings("unused")
    public static final int submenuarrow = R.id.submenuarrow;
    @SuppressWarnings("unused")
    public static final int submit_area = R.id.submit_area;
    @SuppressWarnings("unused")
    public static final int surfaceView = R.id.surfaceView;
    @SuppressWarnings("unused")
    public static final int tabMode = R.id.tabMode;
    @SuppressWarnings("unused")
    public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;
    @SuppressWarnings("unused")
    public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
    @SuppressWarnings("unused")
    public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;
    @SuppressWarnings("unused")
    public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
    @SuppressWarnings("unused")
    public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
    @SuppressWarnings("unused")
    public static final int tag_transition_group = R.id.tag_transition_group;
    @SuppressWarnings("unused")
    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    @SuppressWarnings("unused")
    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    @SuppressWarnings("unused")
    public static final int test_checkbox_android_button_tint = R.id.test_checkbox_android_button_tint;
    @SuppressWarnings("unused")
    public static final int test_checkbox_app_button_tint = R.id.test_checkbox_app_button_tint;
    @SuppressWarnings("unused")
    public static final int test_radiobutton_android_button_tint = R.id.test_radiobutton_android_button_tint;
    @SuppressWarnings("unused")
    public static final int test_radiobutton_app_button_tint = R.id.test_radiobutton_app_button_tint;
    @SuppressWarnings("unused")
    public static final int text = R.id.text;
    /**
     * text and text2 precede textSpacerNoButtons because the digit 2 (50) is below capital S (83).
     * The text_ names precede textinput_ because underscore (95) is below i (105).
     */
    @SuppressWarnings("unused")
    public static final int text2 = R.id.text2;
    @SuppressWarnings("unused")
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
    @SuppressWarnings("unused")
    public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
    @SuppressWarnings("unused")
    public static final int text_input_end_icon = R.id.text_input_end_icon;
    @SuppressWarnings("unused")
    public static final int text_input_error_icon = R.id.text_input_error_icon;
    @SuppressWarnings("unused")
    public static final int text_input_start_icon = R.id.text_input_start_icon;
    @SuppressWarnings("unused")
    public static final int text_view_crop = R.id.text_view_crop;
    @SuppressWarnings("unused")
    public static final int text_view_rotate = R.id.text_view_rotate;
    @SuppressWarnings("unused")
    public static final int text_view_scale = R.id.text_view_scale;
    @SuppressWarnings("unused")
    public static final int textinput_counter = R.id.textinput_counter;
    @SuppressWarnings("unused")
    public static final int textinput_error = R.id.textinput_error;
    @SuppressWarnings("unused")
    public static final int textinput_helper_text = R.id.textinput_helper_text;
    @SuppressWarnings("unused")
    public static final int textinput_placeholder = R.id.textinput_placeholder;
    @SuppressWarnings("unused")
    public static final int textinput_prefix_text = R.id.textinput_prefix_text;
    @SuppressWarnings("unused")
    public static final int textinput_suffix_text = R.id.textinput_suffix_text;
    @SuppressWarnings("unused")
    public static final int textureView = R.id.textureView;
    @SuppressWarnings("unused")
    public static final int time = R.id.time;
    @SuppressWarnings("unused")
    public static final int timepicker = R.id.timepicker;
    @SuppressWarnings("unused")
    public static final int title = R.id.title;
    /**
     * title, titleDividerNoCustom, titleViewBg and then title_bar_center follow capital D (68) <
     * capital V (86) < underscore (95).
     */
    @SuppressWarnings("unused")
    public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
    @SuppressWarnings("unused")
    public static final int titleViewBg = R.id.titleViewBg;
    @SuppressWarnings("unused")
    public static final int title_bar_center = R.id.title_bar_center;
    @SuppressWarnings("unused")
    public static final int title_div = R.id.title_div;
    @SuppressWarnings("unused")
    public static final int title_template = R.id.title_template;
    @SuppressWarnings("unused")
    public static final int toolbar = R.id.toolbar;
    @SuppressWarnings("unused")
    public static final int toolbar_title = R.id.toolbar_title;
    /**
     * top follows toolbar_title because at the third character o (111) is below p (112). topic_tab
     * comes after top_line because underscore (95) is below i (105).
     */
    @SuppressWarnings("unused")
    public static final int top = R.id.top;
    @SuppressWarnings("unused")
    public static final int topPanel = R.id.topPanel;
    @SuppressWarnings("unused")
    public static final int top_div = R.id.top_div;
    @SuppressWarnings("unused")
    public static final int top_line = R.id.top_line;
    @SuppressWarnings("unused")
    public static final int topic_tab = R.id.topic_tab;
    @SuppressWarnings("unused")
    public static final int topic_tab_tv = R.id.topic_tab_tv;
    @SuppressWarnings("unused")
    public static final int touch_outside = R.id.touch_outside;
    @SuppressWarnings("unused")
    public static final int transition_current_scene = R.id.transition_current_scene;
    @SuppressWarnings("unused")
    public static final int transition_layout_save = R.id.transition_layout_save;
    @SuppressWarnings("unused")
    public static final int transition_position = R.id.transition_position;
    @SuppressWarnings("unused")
    public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
    @SuppressWarnings("unused")
    public static final int transition_transform = R.id.transition_transform;
    @SuppressWarnings("unused")
    public static final int triangle = R.id.triangle;
    @SuppressWarnings("unused")
    public static final int tv = R.id.tv;
    /**
     * tv opens a long group. tvCamera precedes tvCheck because a (97) < h (104), and tvText
     * precedes tvTitle because e (101) < i (105).
     */
    @SuppressWarnings("unused")
    public static final int tvCamera = R.id.tvCamera;
    @SuppressWarnings("unused")
    public static final int tvCheck = R.id.tvCheck;
    @SuppressWarnings("unused")
    public static final int tvMediaNum = R.id.tvMediaNum;
    @SuppressWarnings("unused")
    public static final int tvText = R.id.tvText;
    @SuppressWarnings("unused")
    public static final int tvTitle = R.id.tvTitle;
    /**
     * tv_PlayPause, tv_Quit and tv_Stop come before tv_add_or_delete_contact because their capital
     * first letters after the underscore sort below lower-case a.
     */
    @SuppressWarnings("unused")
    public static final int tv_PlayPause = R.id.tv_PlayPause;
    @SuppressWarnings("unused")
    public static final int tv_Quit = R.id.tv_Quit;
    @SuppressWarnings("unused")
    public static final int tv_Stop = R.id.tv_Stop;
    @SuppressWarnings("unused")
    public static final int tv_add_or_delete_contact = R.id.tv_add_or_delete_contact;
    @SuppressWarnings("unused")
    public static final int tv_back = R.id.tv_back;
    @SuppressWarnings("unused")
    public static final int tv_call = R.id.tv_call;
    @SuppressWarnings("unused")
    public static final int tv_content = R.id.tv_content;
    @SuppressWarnings("unused")
    public static final int tv_display_name = R.id.tv_display_name;
    @SuppressWarnings("unused")
    public static final int tv_duration = R.id.tv_duration;
    @SuppressWarnings("unused")
    public static final int tv_emoticon = R.id.tv_emoticon;
    @SuppressWarnings("unused")
    public static final int tv_empty = R.id.tv_empty;
    @SuppressWarnings("unused")
    public static final int tv_empty_error = R.id.tv_empty_error;
    @SuppressWarnings("unused")
    public static final int tv_error_message = R.id.tv_error_message;
    @SuppressWarnings("unused")
    public static final int tv_file_name = R.id.tv_file_name;
    @SuppressWarnings("unused")
    public static final int tv_folder_name = R.id.tv_folder_name;
    @SuppressWarnings("unused")
    public static final int tv_fourth_title = R.id.tv_fourth_title;
    @SuppressWarnings("unused")
    public static final int tv_gif = R.id.tv_gif;
    @SuppressWarnings("unused")
    public static final int tv_header = R.id.tv_header;
    @SuppressWarnings("unused")
    public static final int tv_images_count = R.id.tv_images_count;
    @SuppressWarnings("unused")
    public static final int tv_indicator = R.id.tv_indicator;
    @SuppressWarnings("unused")
    public static final int tv_isGif = R.id.tv_isGif;
    @SuppressWarnings("unused")
    public static final int tv_loading = R.id.tv_loading;
    @SuppressWarnings("unused")
    public static final int tv_long_chart = R.id.tv_long_chart;
    @SuppressWarnings("unused")
    public static final int tv_musicStatus = R.id.tv_musicStatus;
    @SuppressWarnings("unused")
    public static final int tv_musicTime = R.id.tv_musicTime;
    @SuppressWarnings("unused")
    public static final int tv_musicTotal = R.id.tv_musicTotal;
    @SuppressWarnings("unused")
    public static final int tv_name = R.id.tv_name;
    @SuppressWarnings("unused")
    public static final int tv_ok = R.id.tv_ok;
    @SuppressWarnings("unused")
    public static final int tv_path = R.id.tv_path;
    @SuppressWarnings("unused")
    public static final int tv_prompt = R.id.tv_prompt;
    @SuppressWarnings("unused")
    public static final int tv_room_avatar = R.id.tv_room_avatar;
    @SuppressWarnings("unused")
    public static final int tv_room_name = R.id.tv_room_name;
    @SuppressWarnings("unused")
    public static final int tv_search_subtitle = R.id.tv_search_subtitle;
    @SuppressWarnings("unused")
    public static final int tv_search_title = R.id.tv_search_title;
    @SuppressWarnings("unused")
    public static final int tv_selected = R.id.tv_selected;
    /**
     * tv_send_messages here and tv_send_message in the first run are different fields. Deleting a
     * trailing letter still compiles and reads the other id.
     */
    @SuppressWarnings("unused")
    public static final int tv_send_messages = R.id.tv_send_messages;
    @SuppressWarnings("unused")
    public static final int tv_session_id = R.id.tv_session_id;
    @SuppressWarnings("unused")
    public static final int tv_session_time = R.id.tv_session_time;
    @SuppressWarnings("unused")
    public static final int tv_sign = R.id.tv_sign;
    @SuppressWarnings("unused")
    public static final int tv_signature_info = R.id.tv_signature_info;
    @SuppressWarnings("unused")
    public static final int tv_status_info = R.id.tv_status_info;
    @SuppressWarnings("unused")
    public static final int tv_subtitle = R.id.tv_subtitle;
    @SuppressWarnings("unused")
    public static final int tv_text_toast = R.id.tv_text_toast;
    @SuppressWarnings("unused")
    public static final int tv_third_title = R.id.tv_third_title;
    @SuppressWarnings("unused")
    public static final int tv_user_subtext = R.id.tv_user_subtext;
    @SuppressWarnings("unused")
    public static final int txt_cancel = R.id.txt_cancel;
    @SuppressWarnings("unused")
    public static final int txt_msg = R.id.txt_msg;
    @SuppressWarnings("unused")
    public static final int txt_title = R.id.txt_title;
    @SuppressWarnings("unused")
    public static final int ucrop = R.id.ucrop;
    @SuppressWarnings("unused")
    public static final int ucrop_frame = R.id.ucrop_frame;
    @SuppressWarnings("unused")
    public static final int ucrop_photobox = R.id.ucrop_photobox;
    @SuppressWarnings("unused")
    public static final int unchecked = R.id.unchecked;
    @SuppressWarnings("unused")
    public static final int uniform = R.id.uniform;
    @SuppressWarnings("unused")
    public static final int unlabeled = R.id.unlabeled;
    @SuppressWarnings("unused")
    public static final int up = R.id.up;
    @SuppressWarnings("unused")
    public static final int useLogo = R.id.useLogo;
    @SuppressWarnings("unused")
    public static final int userLayout = R.id.userLayout;
    @SuppressWarnings("unused")
    public static final int user_info_rl = R.id.user_info_rl;
    /**
     * utvBottomIconView, utvLeftIconView, utvRightIconView and utvTopIconView are ordered by their
     * capital letters B < L < R < T, not by any layout meaning.
     */
    @SuppressWarnings("unused")
    public static final int utvBottomIconView = R.id.utvBottomIconView;
    @SuppressWarnings("unused")
    public static final int utvLeftIconView = R.id.utvLeftIconView;
    @SuppressWarnings("unused")
    public static final int utvRightIconView = R.id.utvRightIconView;
    @SuppressWarnings("unused")
    public static final int utvTopIconView = R.id.utvTopIconView;
    @SuppressWarnings("unused")
    public static final int vAlertContentContainer = R.id.vAlertContentContainer;
    @SuppressWarnings("unused")
    public static final int video = R.id.video;
    @SuppressWarnings("unused")
    public static final int video_line = R.id.video_line;
    @SuppressWarnings("unused")
    public static final int video_play_preview = R.id.video_play_preview;
    @SuppressWarnings("unused")
    public static final int video_view = R.id.video_view;
    @SuppressWarnings("unused")
    public static final int viewBorder = R.id.viewBorder;
    /**
     * viewBorder and viewPager precede view_bottom_divider because capitals B (66) and P (80) are
     * below underscore (95).
     */
    @SuppressWarnings("unused")
    public static final int viewPager = R.id.viewPager;
    @SuppressWarnings("unused")
    public static final int view_bottom_divider = R.id.view_bottom_divider;
    @SuppressWarnings("unused")
    public static final int view_count_tag = R.id.view_count_tag;
    @SuppressWarnings("unused")
    public static final int view_eiv = R.id.view_eiv;
    @SuppressWarnings("unused")
    public static final int view_epv = R.id.view_epv;
    /**
     * view_eiv, view_epv and view_etv differ only in their middle letter and order as i (105) < p
     * (112) < t (116). Each one is an independent id.
     */
    @SuppressWarnings("unused")
    public static final int view_etv = R.id.view_etv;
    @SuppressWarnings("unused")
    public static final int view_index_tag = R.id.view_index_tag;
    @SuppressWarnings("unused")
    public static final int view_offset_helper = R.id.view_offset_helper;
    @SuppressWarnings("unused")
    public static final int view_overlay = R.id.view_overlay;
    @SuppressWarnings("unused")
    public static final int view_spit = R.id.view_spit;
    @SuppressWarnings("unused")
    public static final int view_tag = R.id.view_tag;
    @SuppressWarnings("unused")
    public static final int view_top_divider = R.id.view_top_divider;
    /**
     * view_tree_lifecycle_owner, view_tree_saved_state_registry_owner and
     * view_tree_view_model_store_owner follow view_top_divider because o (111) is below r (114) at
     * the seventh character.
     */
    @SuppressWarnings("unused")
    public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
    @SuppressWarnings("unused")
    public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
    @SuppressWarnings("unused")
    public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
    /**
     * visible follows the view_ names because e (101) is below s (115) at the third character.
     */
    @SuppressWarnings("unused")
    public static final int visible = R.id.visible;
    @SuppressWarnings("unused")
    public static final int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;
    @SuppressWarnings("unused")
    public static final int voice_layout = R.id.voice_layout;
    @SuppressWarnings("unused")
    public static final int web_view = R.id.web_view;
    @SuppressWarnings("unused")
    public static final int withText = R.id.withText;
    @SuppressWarnings("unused")
    public static final int withinBounds = R.id.withinBounds;
    @SuppressWarnings("unused")
    public static final int wrap = R.id.wrap;
    /**
     * wrap_content precedes the wrapper_ names because underscore (95) is below p (112) at the
     * fifth character.
     */
    @SuppressWarnings("unused")
    public static final int wrap_content = R.id.wrap_content;
    @SuppressWarnings("unused")
    public static final int wrapper_controls = R.id.wrapper_controls;
    @SuppressWarnings("unused")
    public static final int wrapper_reset_rotate = R.id.wrapper_reset_rotate;
    @SuppressWarnings("unused")
    public static final int wrapper_rotate_by_angle = R.id.wrapper_rotate_by_angle;
    @SuppressWarnings("unused")
    public static final int wrapper_states = R.id.wrapper_states;
    @SuppressWarnings("unused")
    public static final int year = R.id.year;
    /**
     * zero_corner_chip ends the second run, as z (122) is the highest lower-case letter. A new
     * name goes after it only if it compares higher by the same character-code rule.
     */
    @SuppressWarnings("unused")
    public static final int zero_corner_chip = R.id.zero_corner_chip;

}
