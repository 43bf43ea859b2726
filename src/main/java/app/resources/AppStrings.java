package app.resources;

import ai.ralnerel.eachchat.R;

/**
 * String resource ids, named as their callers use them.
 */
public final class AppStrings {
    public static final int cancel = R.string.cancel;
    public static final int confirm = R.string.confirm;
    public static final int content = R.string.content;
    public static final int hint = R.string.hint;
    public static final int network_error = R.string.network_error;
    public static final int picture_message_content = R.string.picture_message_content;
    public static final int file_message_content = R.string.file_message_content;
}
