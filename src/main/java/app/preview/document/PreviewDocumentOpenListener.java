/*
 * Adapts the document activity to FileOpenCallback so that saving a file goes through
 * FileSaveUtils.
 */
package app.preview.document;

import app.preview.action.FileOpenCallback;
import app.preview.action.FileSaveUtils;

import ai.ralnerel.eachchat.android.preview.document.PreviewDocumentActivity;

import android.app.Activity;

import java.io.File;

public class PreviewDocumentOpenListener implements FileOpenCallback {

    private final PreviewDocumentActivity activity;

    public PreviewDocumentOpenListener(PreviewDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void saveFile(Activity activity, File file, String fileName) {
        // The Activity parameter shadows the field, so FileSaveUtils receives this callback and
        // the caller's activity, not the stored one.
        FileSaveUtils.saveFile(this, activity, file, fileName);
    }
}
