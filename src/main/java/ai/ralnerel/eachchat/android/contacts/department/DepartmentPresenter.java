/*
 * Connects the department view to DepartmentModel: building the presenter starts a load at once,
 * initData reloads for another id, and loadData forwards the model's result unchanged to the view.
 */
package ai.ralnerel.eachchat.android.contacts.department;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;

import java.util.List;

public class DepartmentPresenter implements DepartmentContract.Presenter {

    private DepartmentContract.View mView;
    private DepartmentModel mModel;

    public DepartmentPresenter(DepartmentContract.View view, String departmentId) {
        this.mView = view;
        // The model gets this presenter so its result comes back through loadData.
        this.mModel = new DepartmentModel(this);
        this.mModel.initData(departmentId);
    }

    @Override
    public void loadData(List<IDisplayBean> data, boolean isAllUser, int showMembersTagPos) {
        mView.showData(data, isAllUser, showMembersTagPos);
    }

    @Override
    public void initData(String departmentId) {
        mModel.initData(departmentId);
    }
}
