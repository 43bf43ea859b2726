/*
 * Turns the status code of a collection request into a toast on the home activity: 200 shows the
 * success message, and any other code shows the failure message.
 */
package app.home;

import app.rx.SimpleObserver;
import app.util.ToastUtils2;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.home.HomeActivity;

public class CollectionResultSubscriber extends SimpleObserver<Integer> {
    private final HomeActivity activity;

    public CollectionResultSubscriber(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Integer responseStatusCode) {
        // No toast is raised once the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        if (responseStatusCode == 200) {
            ToastUtils2.showSuccess(activity, R.string.collection_success);
        } else {
            ToastUtils2.showError(activity, R.string.collection_fail);
        }
    }
}
