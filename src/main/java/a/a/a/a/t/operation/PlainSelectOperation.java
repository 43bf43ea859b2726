/*
 * A pick that needs no server call. onConfirm reports finish at once without checking the list,
 * and the title and loading message are null.
 */
package a.a.a.a.t.operation;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;

import java.util.List;

public class PlainSelectOperation extends SelectOperation {
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onConfirm(List<IDisplayBean> users) {
        presenter.onFinish();
    }

    @Override
    public String getLoadingMessage() {
        return null;
    }

}
