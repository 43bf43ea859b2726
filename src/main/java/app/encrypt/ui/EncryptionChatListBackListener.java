/*
 * Title bar icon action for the encryption chat list screen. When tapped, it opens the select
 * screen for the current user, unless the activity is already finishing or destroyed.
 */
package app.encrypt.ui;

import app.select.SelectLauncher;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.encrypt.EncryptionChatListActivity;

import android.view.View;

public class EncryptionChatListBackListener extends TitleBar.IconAction {
    public final EncryptionChatListActivity activity;

    public EncryptionChatListBackListener(EncryptionChatListActivity activity, int resId) {
        super(resId);
        this.activity = activity;
    }

    @Override
    public void onAction(View view) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        SelectLauncher.launchWithCurrentUser(activity);
    }
}
