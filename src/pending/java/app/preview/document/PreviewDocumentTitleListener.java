package app.preview.document;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.preview.document.PreviewDocumentActivity;

import android.view.View;

public class PreviewDocumentTitleListener extends TitleBar.TitleBarClickListener {
    private final PreviewDocumentActivity activity;

    public PreviewDocumentTitleListener(PreviewDocumentActivity activity, int id) {
        super(id);
        this.activity = activity;
    }

    @Override
    public void onAction(View view) {
        // Starts empty so showFileActions gets "" rather than null when no attachment data is
        // present.
        String fileName = "";
        if (PreviewDocumentActivity.getAttachmentData(activity) != null) {
            fileName = PreviewDocumentActivity.getAttachmentData(activity).getFileName();
        }
        // Passes the more view, favorite id, file and name to the file action menu.
        activity.showFileActions(
                PreviewDocumentActivity.getMoreView(activity),
                activity,
                PreviewDocumentActivity.getFavoriteId(activity),
                PreviewDocumentActivity.getFile(activity),
                fileName
        );
    }
}
