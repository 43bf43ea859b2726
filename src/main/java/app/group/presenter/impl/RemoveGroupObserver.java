/*
 * Shows the outcome of removing a group on the presenter's view, as a success text or as an
 * error-flagged failure text.
 */
package app.group.presenter.impl;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;

public class RemoveGroupObserver extends SimpleObserver<Boolean> {

    public final GroupPresenterImpl presenter;

    public RemoveGroupObserver(GroupPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Boolean isSuccess) {
        // This observer calls no dismiss on the view before the message.
        GroupPresenterImpl.getView(presenter).showMessage(isSuccess ? YQLApplication.getApplication().getString(R.string.remove_group_success) : YQLApplication.getApplication().getString(R.string.remove_group_fail), !isSuccess);
    }
}
