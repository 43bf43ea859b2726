/*
 * Title-bar icon action that opens the activity's file action menu, passing moreView, favoriteId
 * and file straight from the activity's fields along with the attachment's name.
 */
package app.preview.document;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.preview.document.PreviewDocumentActivity;

import android.view.View;

public class PreviewDocumentTitleListener extends TitleBar.IconAction {
    private final PreviewDocumentActivity activity;

    public PreviewDocumentTitleListener(PreviewDocumentActivity activity, int id) {
        super(id);
        this.activity = activity;
    }

    @Override
    public void onAction(View view) {
        // Starts empty so that a missing attachment still passes a non-null name to
        // showFileActions.
        String fileName = "";
        if (activity.attachment != null) {
            fileName = activity.attachment.getName();
        }
        activity.showFileActions(
                activity.moreView,
                activity,
                activity.favoriteId,
                activity.file,
                fileName
        );
    }
}
