/*
 * Gives the app's generated R.layout ids used by the contact screens a second home, so code can
 * take them from this class. Each field holds the same int as its R.layout counterpart and is read
 * when the class is first used. A screen built on BaseVmActivity can return one of these from
 * getLayoutId, which hands it to DataBindingUtil.setContentView.
 */
package app.binding;

import ai.ralnerel.eachchat.R;

/**
 * Layout resource ids of the contact screens, named as their callers use them.
 */
public final class ContactLayoutRes {
    /**
     * An int here only names a layout. Inflating it or setting it as content is left to the
     * caller, and a mismatched binding type fails there, not here.
     */
    public static final int activity_base64_preview = R.layout.activity_base64_preview;
    public static final int activity_contact_add_home = R.layout.activity_contact_add_home;
    public static final int activity_contact_add_search = R.layout.activity_contact_add_search;
    public static final int activity_contact_edit_add = R.layout.activity_contact_edit_add;
    /**
     * The _v2 entries are layouts with their own ids. Nothing in this class picks between a layout
     * and its _v2 twin; the caller names the one it wants.
     */
    public static final int activity_contact_edit_add_v2 = R.layout.activity_contact_edit_add_v2;
    public static final int activity_contact_info = R.layout.activity_contact_info;
    public static final int activity_contact_info_v2 = R.layout.activity_contact_info_v2;
    public static final int activity_contact_manage = R.layout.activity_contact_manage;
    public static final int activity_contact_settings = R.layout.activity_contact_settings;
    public static final int activity_group_invite = R.layout.activity_group_invite;
    public static final int activity_more_user_info = R.layout.activity_more_user_info;
    public static final int activity_my_contact_search_layout = R.layout.activity_my_contact_search_layout;
    public static final int activity_my_contacts_layout = R.layout.activity_my_contacts_layout;
    public static final int activity_reporting_relationship = R.layout.activity_reporting_relationship;
    public static final int activity_room_invite_detail = R.layout.activity_room_invite_detail;
    public static final int activity_search_select_member = R.layout.activity_search_select_member;
    public static final int activity_select_member = R.layout.activity_select_member;
    public static final int activity_select_org_member = R.layout.activity_select_org_member;
    public static final int activity_select_search = R.layout.activity_select_search;
    public static final int activity_selected_member = R.layout.activity_selected_member;
    public static final int activity_user_info = R.layout.activity_user_info;
    public static final int activity_user_info_settings = R.layout.activity_user_info_settings;
    /**
     * Layouts used as list headers, rows or footers are listed here with the screen layouts. Only
     * the caller decides whether an id is inflated as a whole screen or as one row.
     */
    public static final int contact_header = R.layout.contact_header;
    public static final int dialog_input_type = R.layout.dialog_input_type;
    public static final int fragment_group_chat_list = R.layout.fragment_group_chat_list;
    public static final int fragment_group_chat_list_search = R.layout.fragment_group_chat_list_search;
    public static final int fragment_select_contact = R.layout.fragment_select_contact;
    public static final int fragment_select_member = R.layout.fragment_select_member;
    public static final int fragment_select_my_contact_layout = R.layout.fragment_select_my_contact_layout;
    public static final int fragment_select_search = R.layout.fragment_select_search;
    public static final int header_invite = R.layout.header_invite;
    public static final int item_contact_add = R.layout.item_contact_add;
    public static final int item_group_chat = R.layout.item_group_chat;
    public static final int item_my_contacts_layout = R.layout.item_my_contacts_layout;
    public static final int item_reporting_relationship = R.layout.item_reporting_relationship;
    public static final int item_room_invite = R.layout.item_room_invite;
    public static final int item_select_header = R.layout.item_select_header;
    public static final int item_select_member = R.layout.item_select_member;
    public static final int layout_mobile_email = R.layout.layout_mobile_email;
    public static final int layout_search_user_online = R.layout.layout_search_user_online;
    public static final int m_contact_item_search_member_footer_layout = R.layout.m_contact_item_search_member_footer_layout;
    public static final int m_contact_item_search_member_gap_layout = R.layout.m_contact_item_search_member_gap_layout;
    public static final int m_contact_item_search_member_header_layout = R.layout.m_contact_item_search_member_header_layout;
    public static final int type_item = R.layout.type_item;
}
