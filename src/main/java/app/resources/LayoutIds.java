/*
 * Gathers layout resource ids under fields named after their layout files, each set from the
 * matching R.layout entry, so screens, list items, dialogs and popups can be inflated without
 * naming the R class. The class holds no state and no methods.
 */
package app.resources;

import ai.ralnerel.eachchat.R;

/**
 * Layout resource ids, named as their callers use them.
 */
public final class LayoutIds {
    /**
     * Each id is meant for setContentView, LayoutInflater.inflate or a data-binding inflate call.
     * A layout used with data binding must have a layout root in its XML, or no binding class is
     * generated for it.
     */
    public static final int activity_chat_search_layout = R.layout.activity_chat_search_layout;
    public static final int activity_file_picker = R.layout.activity_file_picker;
    public static final int activity_forward_matrix_message = R.layout.activity_forward_matrix_message;
    public static final int activity_forward_search = R.layout.activity_forward_search;
    public static final int activity_fragment_container = R.layout.activity_fragment_container;
    public static final int activity_search_all = R.layout.activity_search_all;
    public static final int activity_webview = R.layout.activity_webview;
    public static final int chat_more_func_item = R.layout.chat_more_func_item;
    public static final int each_chat_view_func_emoticon = R.layout.each_chat_view_func_emoticon;
    /**
     * Whether a layout carries data-binding variables depends on its XML, not on anything in this
     * class.
     */
    public static final int empty_layout = R.layout.empty_layout;
    public static final int hide_layout_more_view = R.layout.hide_layout_more_view;
    public static final int home_more_popup = R.layout.home_more_popup;
    public static final int item_app = R.layout.item_app;
    public static final int item_emoticon = R.layout.item_emoticon;
    public static final int item_file_list = R.layout.item_file_list;
    public static final int item_file_path = R.layout.item_file_path;
    public static final int item_room_file = R.layout.item_room_file;
    public static final int layout_web_error = R.layout.layout_web_error;
    public static final int loading_data_dialog = R.layout.loading_data_dialog;
    public static final int loading_dialog = R.layout.loading_dialog;
    public static final int loadmore_view = R.layout.loadmore_view;
    public static final int m_base_contact_more_function_popup_layout = R.layout.m_base_contact_more_function_popup_layout;
    public static final int m_base_home_more_function_popup_layout = R.layout.m_base_home_more_function_popup_layout;
    /**
     * titile follows the layout file's own spelling; R.layout names must match the file names
     * under res/layout, so correcting it here alone would not compile.
     */
    public static final int mention_member_titile_bar = R.layout.mention_member_titile_bar;
    public static final int search_title_bar = R.layout.search_title_bar;
    public static final int searching_layout = R.layout.searching_layout;
    public static final int view_alertdialog = R.layout.view_alertdialog;
    public static final int view_dialog_with_edit = R.layout.view_dialog_with_edit;
    public static final int view_new_actionsheet = R.layout.view_new_actionsheet;
    /**
     * Field order is only a listing. Resource ids carry no order that code should rely on, so look
     * each layout up by name.
     */
    public static final int yql_key_board = R.layout.yql_key_board;
}
