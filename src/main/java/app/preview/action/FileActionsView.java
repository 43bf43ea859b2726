/*
 * View contract for the file action flow. Besides MessageView messages, it supplies the event to
 * collect, the attachment to forward and the saver used once storage permission is granted.
 */
package app.preview.action;

import android.app.Activity;
import android.view.View;

import app.backup.prefs.MessageView;

import java.io.File;

import org.matrix.android.sdk.api.session.content.ContentAttachmentData;
import org.matrix.android.sdk.api.session.events.model.Event;

public interface FileActionsView extends MessageView<Void> {
    void showFileActions(View itemView, Activity activity, String favoriteId, File file, String fileName);
    Event getEvent();
    ContentAttachmentData getAttachment();
    FileOpenCallback getSaver();
}
