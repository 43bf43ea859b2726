/*
 * Copies R.string ids for app.collection, one constant per string under the same name. Each holds
 * only the id. The text is looked up from the resources when used, so the shown language follows
 * the device's resource configuration.
 */
package app.collection;

import ai.ralnerel.eachchat.R;

/**
 * String resource ids, named as their callers use them.
 */
public final class StringRes {
    /**
     * If a string is removed from the resources, compilation fails at its line here, because its
     * R.string field no longer exists.
     */
    public static final int can_not_forward = R.string.can_not_forward;
    public static final int cancel = R.string.cancel;
    public static final int choose_pic = R.string.choose_pic;
    public static final int collection_error_type = R.string.collection_error_type;
    public static final int collection_image = R.string.collection_image;
    public static final int collection_text_from = R.string.collection_text_from;
    public static final int delete = R.string.delete;
    public static final int delete_collection_tip = R.string.delete_collection_tip;
    public static final int delete_fail = R.string.delete_fail;
    public static final int delete_from_favorites = R.string.delete_from_favorites;
    public static final int delete_success = R.string.delete_success;
    public static final int file = R.string.file;
    public static final int footer_menu_collection = R.string.footer_menu_collection;
    public static final int forward = R.string.forward;
    public static final int groups = R.string.groups;
    public static final int have_chosen_images = R.string.have_chosen_images;
    public static final int image_detail = R.string.image_detail;
    public static final int message = R.string.message;
    public static final int network_exception = R.string.network_exception;
    public static final int picture = R.string.picture;
    public static final int search_collection = R.string.search_collection;
    public static final int subject = R.string.subject;
    public static final int sure = R.string.sure;
    public static final int text_detail = R.string.text_detail;
    public static final int voice_msg = R.string.voice_msg;
}
