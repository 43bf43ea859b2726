/*
 * Title bar icon action for CombineMessageActivity: when the icon is tapped it calls the
 * activity's static openForwardDialog with the activity it was built with.
 */
package app.chat.combine;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.chat.forward.combine.CombineMessageActivity;

import android.view.View;

public class CombineBackListener extends TitleBar.IconAction {
    public final CombineMessageActivity activity;

    public CombineBackListener(CombineMessageActivity activity, int resId) {
        super(resId);
        this.activity = activity;
    }

    @Override
    public void onAction(View view) {
        CombineMessageActivity.openForwardDialog(activity);
    }
}
