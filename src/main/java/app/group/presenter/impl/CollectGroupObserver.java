/*
 * Reports the result of collecting a group to the presenter's view. The view is dismissed, then a
 * success or failure message is shown.
 */
package app.group.presenter.impl;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;

public class CollectGroupObserver extends SimpleObserver<Boolean> {

    public final GroupPresenterImpl presenter;

    public CollectGroupObserver(GroupPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Boolean result) {
        GroupPresenterImpl.getView(presenter).dismiss();
        // The second argument is true on failure, which marks the message as an error.
        GroupPresenterImpl.getView(presenter).showMessage(result ? YQLApplication.getApplication().getString(R.string.collection_success) : YQLApplication.getApplication().getString(R.string.collection_fail), !result);
    }
}
