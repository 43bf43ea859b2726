/*
 * Gathers string resource ids under fields named after their resources, so callers read their
 * texts through this table instead of the R class. Each field is set once from the matching
 * R.string entry. The class holds no state and no methods.
 */
package app.resources;

import ai.ralnerel.eachchat.R;

/**
 * String resource ids, named as their callers use them.
 */
public final class AppStrings {
    /**
     * Each value is a resource id, not text: resolve it with Context.getString, or pass it to a
     * setter that takes a resource id, such as TextView.setText(int). Turning the id itself into a
     * String would show a number.
     */
    public static final int cancel = R.string.cancel;
    public static final int search_chat_record = R.string.search_chat_record;
    public static final int search_message_record = R.string.search_message_record;
    public static final int confirm = R.string.confirm;
    public static final int content = R.string.content;
    public static final int hint = R.string.hint;
    public static final int network_error = R.string.network_error;
    public static final int picture_message_content = R.string.picture_message_content;
    public static final int file_message_content = R.string.file_message_content;
    public static final int picture = R.string.picture;
    public static final int photograph = R.string.photograph;
    public static final int title_voice_call = R.string.title_voice_call;
    public static final int copy_text_msg_success = R.string.copy_text_msg_success;
    public static final int click_to_reload = R.string.click_to_reload;
    public static final int please_choose = R.string.please_choose;
    public static final int file_upload_not_support = R.string.file_upload_not_support;
    public static final int message_menu_forward = R.string.message_menu_forward;
    public static final int open_with_browser = R.string.open_with_browser;
    public static final int webView_copy_link = R.string.webView_copy_link;
    public static final int webView_refresh = R.string.webView_refresh;
    public static final int no_support_apps = R.string.no_support_apps;
    public static final int send_message_failed = R.string.send_message_failed;
    public static final int matrix_empty_tip = R.string.matrix_empty_tip;
    public static final int cannot_chat_with_yourself = R.string.cannot_chat_with_yourself;
    public static final int security_warning_info = R.string.security_warning_info;
    public static final int warning = R.string.warning;
    public static final int continue_down = R.string.continue_down;
    public static final int back = R.string.back;
    public static final int cannot_access_folder = R.string.cannot_access_folder;
    public static final int team_chat = R.string.team_chat;
    public static final int unknown_message = R.string.unknown_message;
    public static final int file = R.string.file;
    /**
     * The two file-picker messages are separate resources, so choosing between them means choosing
     * the id.
     */
    public static final int file_picker_no_more_files = R.string.file_picker_no_more_files;
    public static final int file_picker_no_more_files_without_permissions = R.string.file_picker_no_more_files_without_permissions;
    public static final int file_select_checked = R.string.file_select_checked;
    public static final int file_select_unchecked = R.string.file_select_unchecked;
    public static final int folder = R.string.folder;
    public static final int new_folder_fail = R.string.new_folder_fail;
    public static final int new_folder_hint = R.string.new_folder_hint;
    public static final int new_folder_success = R.string.new_folder_success;
    /**
     * Field names follow the resource names exactly as spelled. Renaming a field leaves the
     * resource alone, while renaming a resource also means changing its R.string reference here.
     */
    public static final int permission_defined = R.string.permission_defined;
    public static final int hold_to_record = R.string.hold_to_record;
    public static final int release_to_end = R.string.release_to_end;
}
