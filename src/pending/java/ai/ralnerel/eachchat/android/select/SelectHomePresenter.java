/*
 * Presenter for the selection screen. It delegates the work to an AbsModel that ModelManager picks
 * from the launch Intent, and relays the model's outcomes to the view. onConfirm shows the model's
 * loading text and starts the operation. The model later calls one of the result callbacks. Each
 * callback does nothing while the view is finishing; otherwise it hides the loading state and then
 * shows a toast, opens a chat or closes.
 */
package ai.ralnerel.eachchat.android.select;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.select.operation.AbsModel;
import ai.ralnerel.eachchat.android.select.operation.ModelManager;

import android.content.Intent;

import java.util.List;

public class SelectHomePresenter implements ISelectHomeContract.Presenter {

    private ISelectHomeContract.View mView;
    private AbsModel mOperationModel;
    public SelectHomePresenter(ISelectHomeContract.View view, Intent intent) {
        this.mView = view;
        // The model is chosen and bound to this presenter at construction, so every later call
        // relies on ModelManager returning a model for this Intent.
        mOperationModel = new ModelManager().getOperation(intent);
        mOperationModel.setPresenter(this);
    }

    @Override
    public void operationFail(String msg) {
        if(mView.isFinishing()) {
            return;
        }
        mView.dismissLoading();
        mView.showToast(msg, true);
    }

    @Override
    public void createSuccess(String groupId) {
        if(mView.isFinishing()) {
            return;
        }
        mView.dismissLoading();
        mView.showToast(YQLApplication.getContext().getString(R.string.create_group_success), false);
        mView.startGroupChat(groupId);
    }

    @Override
    public void operationSuccess() {
        if(mView.isFinishing()) {
            return;
        }
        mView.dismissLoading();
        mView.close();
    }

    @Override
    public void startPrivateChat(String userId, String otherUserId) {
        if(mView.isFinishing()) {
            return;
        }
        mView.dismissLoading();
        mView.startPrivateChat(userId, otherUserId);
    }

    @Override
    public void onConfirm(List<IDisplayBean> iDisplayBeanList) {
        mView.showLoading(mOperationModel.getLoadingInfo());
        mOperationModel.onConfirm(iDisplayBeanList);
    }

    @Override
    public String getTitleName() {
        return mOperationModel.getTitle();
    }

    @Override
    public Intent getResultIntent(List<IDisplayBean> iDisplayBeanList, Intent intent){
        return  mOperationModel.getResultIntent(iDisplayBeanList, intent);
    }
}
