/*
 * Selection operation that does no work of its own on confirm: it reports success to the presenter
 * at once and gives no title or loading text.
 */
package ai.ralnerel.eachchat.android.select.operation;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;

import java.util.List;

public class ReturnDataModel extends AbsModel {

    @Override
    public void onConfirm(List<IDisplayBean> beans) {
        mPresenter.operationSuccess();
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getLoadingInfo() {
        return null;
    }
}
