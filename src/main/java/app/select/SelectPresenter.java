/*
 * Presenter between the selection screen and a SelectOperation model that SelectOperationFactory
 * chooses from the launching intent. The constructor links the model back to this presenter, and
 * the model reports results through the SelectCallback methods. onUsersChanged shows the model's
 * loading message and passes the selection to model.onConfirm. Each result callback first returns
 * if the view is finishing. It then dismisses the view before showing an error, a success message
 * with navigation to the new group, or a hint, or before closing.
 */
package app.select;

import a.a.a.a.t.operation.SelectOperation;
import a.a.a.a.t.operation.SelectOperationFactory;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;

import android.content.Intent;

import java.util.List;

public class SelectPresenter implements SelectCallback {

    public SelectView view;

    public SelectOperation model;

    public SelectPresenter(SelectView view, Intent intent) {
        this.view = view;
        SelectOperationFactory factory = new SelectOperationFactory();
        model = factory.createOperation(intent);
        // Has to run after the model is created, so the model can call back into this presenter.
        model.setPresenter(this);
    }

    @Override
    public void onError(String error) {
        // Returning here keeps a screen that is being torn down from receiving dismiss or message
        // calls.
        if (view.isFinishing()) {
            return;
        }
        view.dismiss();
        view.showMessage(error, true);
    }

    @Override
    public void onGroupCreated(String groupId) {
        if (view.isFinishing()) {
            return;
        }
        view.dismiss();
        view.showMessage(YQLApplication.getApplication().getString(R.string.create_group_success), false);
        view.navigateToGroup(groupId);
    }

    @Override
    public void onFinish() {
        if (view.isFinishing()) {
            return;
        }
        view.dismiss();
        view.close();
    }

    @Override
    public void onUserSelected(String title, String content) {
        if (view.isFinishing()) {
            return;
        }
        view.dismiss();
        view.showHint(title, content);
    }

    @Override
    public void onUsersChanged(List<IDisplayBean> selectedUsers) {
        view.show2(model.getLoadingMessage());
        model.onConfirm(selectedUsers);
    }

    @Override
    public String getGroupId() {
        return model.getTitle();
    }

    @Override
    public Intent buildResultIntent(List<IDisplayBean> selectedStaffs, Intent resultIntent) {
        return model.buildResultIntent(selectedStaffs, resultIntent);
    }
}
