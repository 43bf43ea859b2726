package app.preview.document;

import ai.ralnerel.eachchat.android.preview.document.PreviewDocumentActivity;
import ai.ralnerel.eachchat.android.preview.document.PreviewDocumentActivity_ViewBinding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks from doClick(View) to activity.onClick(), which takes no view, so every bound view
 * runs the same handler.
 */
public class PreviewDocumentClickListener extends DebouncingOnClickListener {

    private final PreviewDocumentActivity_ViewBinding binding;
    private final PreviewDocumentActivity activity;

    public PreviewDocumentClickListener(PreviewDocumentActivity_ViewBinding binding, PreviewDocumentActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
