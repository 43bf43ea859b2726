/*
 * Shows the outcome of deleting a group on the presenter's view. The view is dismissed first, then
 * the delete success or failure text is shown.
 */
package app.group.presenter.impl;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;

/**
 * delete Group observer
 */
public class DeleteGroupObserver extends SimpleObserver<Boolean> {

	public final GroupPresenterImpl presenter;

	public DeleteGroupObserver(GroupPresenterImpl presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onNext(Boolean result) {
		GroupPresenterImpl.getView(presenter).dismiss();
		// The second argument is true only when the deletion failed.
		GroupPresenterImpl.getView(presenter).showMessage(result ? YQLApplication.getApplication().getString(R.string.delete_success) : YQLApplication.getApplication().getString(R.string.delete_fail), !result);
	}
}
