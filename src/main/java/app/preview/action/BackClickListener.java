/*
 * Title-bar icon action that keeps the preview start activity it was built for and passes the
 * given icon resource id up to TitleBar.IconAction.
 */
package app.preview.action;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.preview.start.PreviewStartActivity;

import android.view.View;

public class BackClickListener extends TitleBar.IconAction {
    public final PreviewStartActivity activity;
    public BackClickListener(PreviewStartActivity activity, int iconResId) {
        super(iconResId);
        this.activity = activity;
    }

    @Override
    public void onAction(View view) {

    }
}
