/*
 * Turns the result of a remove-member request into one showRemoveResult call on the presenter's
 * view. Success passes a null error, a failed response passes its message or the network-exception
 * text when the message is empty, and a stream error passes the network-exception text.
 */
package app.group.members;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.net.response.Response;

import android.text.TextUtils;

public class RemoveMemberObserver extends SimpleObserver<Response> {

    public final RemoveMemberPresenterImpl presenter;

    public final User user;

    public RemoveMemberObserver(RemoveMemberPresenterImpl presenter, User user) {
        this.presenter = presenter;
        this.user = user;
    }

    @Override
    public void onNext(Response response) {
        // It stays null when the response reports success, and that null is what reaches the view.
        String errorStr = null;
        if (!response.isSuccess()) {
            String message = response.getMessage();
            if (TextUtils.isEmpty(message)) {
                message = YQLApplication.getApplication().getString(R.string.network_exception);
            }
            errorStr = message;
        }
        RemoveMemberPresenterImpl.getView(presenter).showRemoveResult(user, errorStr);
    }

    @Override
    public void onError(Throwable e) {
        // The base class handles the error first, then the view gets the generic network-exception
        // text.
        super.onError(e);
        RemoveMemberPresenterImpl.getView(presenter).showRemoveResult(user, YQLApplication.getApplication().getString(R.string.network_exception));
    }
}
