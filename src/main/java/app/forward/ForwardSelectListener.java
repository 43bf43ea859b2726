/*
 * Title bar icon action that opens the multi-type search from the forward screen, passing the type
 * codes 1 and 7, the flag true and the value 1; nothing is launched once the activity is
 * finishing.
 */
package app.forward;

import app.contacts.search.SearchLauncher;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.chat.forward.ForwardMessageActivity;

import android.view.View;

public class ForwardSelectListener extends TitleBar.IconAction {

    public final ForwardMessageActivity activity;

    public ForwardSelectListener(ForwardMessageActivity activity, int icon) {
        super(icon);
        this.activity = activity;
    }

    @Override
    public void onAction(View view) {
        if (activity.isFinishing()) return;
        SearchLauncher.launchMultiType(activity, new int[] {1, 7}, true, 1);
    }
}
