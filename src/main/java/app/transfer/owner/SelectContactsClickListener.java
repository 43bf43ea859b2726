/*
 * Title-bar icon action that, when tapped, opens SearchLauncher's group chooser for the transfer
 * screen's group id, passing fixed flags and the value 100 unchanged.
 */
package app.transfer.owner;

import app.contacts.search.SearchLauncher;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.chat.transfer.TransferGroupOwnerActivity;

import android.view.View;

public class SelectContactsClickListener extends TitleBar.IconAction {
    public final TransferGroupOwnerActivity activity;

    public SelectContactsClickListener(TransferGroupOwnerActivity activity, int iconRes) {
        super(iconRes);
        this.activity = activity;
    }

    @Override
    public void onAction(View view) {
        SearchLauncher.launchGroupChoose(activity, activity.groupId, false, true, 100);
    }
}
