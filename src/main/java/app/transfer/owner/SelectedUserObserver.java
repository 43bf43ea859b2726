/*
 * Reacts to a user picked on the transfer screen by asking the activity to show its confirmation
 * dialog for that user.
 */
package app.transfer.owner;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.chat.transfer.TransferGroupOwnerActivity;

import android.text.TextUtils;

public class SelectedUserObserver extends SimpleObserver<User> {
    public final TransferGroupOwnerActivity activity;

    public SelectedUserObserver(TransferGroupOwnerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(User user) {
        // A user with a null or empty id is ignored, so no dialog opens.
        if (TextUtils.isEmpty(user.getId())) {
            return;
        }
        activity.showConfirmDialog(user);
    }
}
