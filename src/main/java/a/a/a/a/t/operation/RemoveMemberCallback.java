/*
 * Reports the delete-member result. A success finishes the presenter, while a failure or a thrown
 * error passes its message, possibly null, to onError.
 */
package a.a.a.a.t.operation;

import ai.ralnerel.eachchat.android.base.net.response.Response;

import app.rx.SimpleObserver;

public class RemoveMemberCallback extends SimpleObserver<Response> {
    public final RemoveMemberOperation parent;
    public RemoveMemberCallback(RemoveMemberOperation parent) {
        this.parent=parent;
    }
    @Override
    public void onNext(Response response) {
        if (response.isSuccess()) {
            parent.presenter.onFinish();
        } else {
            parent.presenter.onError(response.getMessage());
        }
    }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        parent.presenter.onError(e.getMessage());
    }
}
