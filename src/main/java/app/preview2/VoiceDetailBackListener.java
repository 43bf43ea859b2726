/*
 * Title-bar icon action whose handler calls showFavoriteMenu() on the voice detail activity,
 * whatever view is passed.
 */
package app.preview2;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.preview.VoiceDetailActivity;

import android.view.View;

public class VoiceDetailBackListener extends TitleBar.IconAction {
    private final VoiceDetailActivity activity;

    public VoiceDetailBackListener(VoiceDetailActivity activity, int id) {
        super(id);
        this.activity = activity;
    }

    @Override
    public void onAction(View view) {
        activity.showFavoriteMenu();
    }
}
