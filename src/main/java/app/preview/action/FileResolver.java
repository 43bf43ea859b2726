/*
 * Finds a local file for a message or a URL, and can also save files.
 */
package app.preview.action;

import ai.ralnerel.eachchat.android.im.model.Message;

import java.io.File;

public interface FileResolver extends FileOpenCallback {
    File resolveMessageFile(String requesterId, Message message);
    File resolveUrlFile(String url);
}
