/*
 * Receives the member list for the transfer screen. A null or empty list closes the activity.
 * Otherwise the list is stored on the activity first, then its title bar, recycler view and letter
 * index are set up, and the index is shown.
 */
package app.transfer.owner;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.chat.transfer.TransferGroupOwnerActivity;

import android.view.View;

import java.util.List;

public class UsersObserver extends SimpleObserver<List<User>> {
    public final TransferGroupOwnerActivity activity;

    public UsersObserver(TransferGroupOwnerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(List<User> users) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.dismiss();
        if (users == null || users.size() < 1) {
            activity.finish();
        } else {
            activity.users = users;
            activity.initTitleBar();
            activity.initRecyclerView();
            activity.mIndexView.setCHARSAsync(users);
            activity.mIndexView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors close the screen without the finishing check that onNext uses.
        super.onError(e);
        activity.finish();
    }
}
