/*
 * Re-exports layout ids from ai.ralnerel.eachchat.R.layout under unchanged names, so code in
 * app.attachment can name these layouts through LayoutRes. Each field copies exactly one R.layout
 * value when the class is initialised. Nothing is looked up or checked at run time, and a layout
 * missing from R makes the matching line fail to compile.
 */
package app.attachment;

import ai.ralnerel.eachchat.R;

/**
 * Layout resource ids, named as their callers use them.
 */
public final class LayoutRes {
    /**
     * Entries are sorted by name, which groups them by prefix: activity screens, chat message
     * rows, dialogs, the fragment, headers, list items and the float alerts. Adding a new layout
     * in its sorted place keeps that grouping.
     */
    public static final int activity_call = R.layout.activity_call;
    public static final int activity_common_select = R.layout.activity_common_select;
    public static final int activity_create_room = R.layout.activity_create_room;
    public static final int activity_feature_setting = R.layout.activity_feature_setting;
    public static final int activity_forward_matrix_message = R.layout.activity_forward_matrix_message;
    public static final int activity_forward_search = R.layout.activity_forward_search;
    public static final int activity_full_srceen_text = R.layout.activity_full_srceen_text;
    public static final int activity_import_recovery_key = R.layout.activity_import_recovery_key;
    public static final int activity_key_backup = R.layout.activity_key_backup;
    public static final int activity_mention_member = R.layout.activity_mention_member;
    public static final int activity_merge_list = R.layout.activity_merge_list;
    public static final int activity_public_join = R.layout.activity_public_join;
    public static final int activity_public_room = R.layout.activity_public_room;
    public static final int activity_report_room = R.layout.activity_report_room;
    public static final int activity_room_file = R.layout.activity_room_file;
    public static final int activity_room_member = R.layout.activity_room_member;
    public static final int activity_search_history = R.layout.activity_search_history;
    public static final int activity_search_member = R.layout.activity_search_member;
    public static final int activity_search_public_room = R.layout.activity_search_public_room;
    public static final int activity_search_room = R.layout.activity_search_room;
    public static final int activity_search_room_file = R.layout.activity_search_room_file;
    public static final int activity_set_encryption_control = R.layout.activity_set_encryption_control;
    public static final int activity_set_room_alias = R.layout.activity_set_room_alias;
    public static final int activity_set_room_name = R.layout.activity_set_room_name;
    public static final int activity_set_room_topic = R.layout.activity_set_room_topic;
    public static final int activity_start_chat = R.layout.activity_start_chat;
    public static final int activity_video_call_matrix = R.layout.activity_video_call_matrix;
    public static final int activity_video_play = R.layout.activity_video_play;
    /**
     * Three ids for text message rows that differ only in their suffix, left, right and tiled. Any
     * choice among them is made by the callers, not here.
     */
    public static final int chat_msg_text_left_item = R.layout.chat_msg_text_left_item;
    public static final int chat_msg_text_right_item = R.layout.chat_msg_text_right_item;
    public static final int chat_msg_text_tiled_item = R.layout.chat_msg_text_tiled_item;
    public static final int dialog_forward_with_message = R.layout.dialog_forward_with_message;
    public static final int dialog_mention_member = R.layout.dialog_mention_member;
    /**
     * fragment_room_home is the only fragment_ entry. A layout becomes reachable through LayoutRes
     * only once a field for it is added, since nothing maps names automatically.
     */
    public static final int fragment_room_home = R.layout.fragment_room_home;
    public static final int header_create_room = R.layout.header_create_room;
    public static final int header_forward_message = R.layout.header_forward_message;
    public static final int header_start_chat = R.layout.header_start_chat;
    public static final int item_chat_contacts_header = R.layout.item_chat_contacts_header;
    public static final int item_choose_member = R.layout.item_choose_member;
    public static final int item_complain = R.layout.item_complain;
    public static final int item_forward_message = R.layout.item_forward_message;
    public static final int item_public_room = R.layout.item_public_room;
    public static final int item_room_file = R.layout.item_room_file;
    public static final int item_room_member = R.layout.item_room_member;
    /**
     * The two layout_alert_float_ ids close the list. Each field reads R.layout under its own
     * name, so renaming a layout file means renaming the field and its R reference here, or this
     * line stops compiling.
     */
    public static final int layout_alert_float_video = R.layout.layout_alert_float_video;
    public static final int layout_alert_float_voice = R.layout.layout_alert_float_voice;
}
