/*
 * Action sheet listener for the voice detail screen; the clicked index is ignored, so every item
 * opens the delete dialog.
 */
package app.preview2;

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog;
import ai.ralnerel.eachchat.android.preview.VoiceDetailActivity;

public class VoiceDetailActionListener implements ActionSheetDialog.OnItemClickListener {

    private final VoiceDetailActivity activity;

    public VoiceDetailActionListener(VoiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int which) {
        activity.showDeleteDialog();
    }
}
