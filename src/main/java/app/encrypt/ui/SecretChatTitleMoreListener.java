/*
 * Title bar icon action on the secret chat screen that opens the secret chat details screen. It
 * passes the other user's id and the activity's group id, both read at tap time.
 */
package app.encrypt.ui;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.encrypt.SecretChatActivity;
import ai.ralnerel.eachchat.android.encrypt.SecretChatMoreActivity;

import android.view.View;

public class SecretChatTitleMoreListener extends TitleBar.IconAction {
    public final SecretChatActivity activity;

    public SecretChatTitleMoreListener(SecretChatActivity activity, int resId) {
        super(resId);
        this.activity = activity;
    }

    @Override
    public void onAction(View view) {
        SecretChatMoreActivity.launch(activity, activity.getOtherUserId(), activity.groupId);
    }
}
