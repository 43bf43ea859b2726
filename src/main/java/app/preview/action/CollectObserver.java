/*
 * Main-thread observer for the result of collecting a file. When the Response reports success it
 * shows a success toast from resources. Otherwise it shows an error toast that carries the
 * Response message as given.
 */
package app.preview.action;

import app.rx.SimpleObserver;
import app.util.ToastUtils2;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.net.response.Response;

import android.app.Activity;

public class CollectObserver extends SimpleObserver<Response> {
    public final FileActionsView view;
    public final Activity activity;
    public CollectObserver(FileActionsView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onNext(Response response) {
        if (response.isSuccess()) {
            ToastUtils2.showToast(activity, activity.getString(R.string.collection_success));
        } else {
            ToastUtils2.showError(activity, response.getMessage());
        }
    }
}
