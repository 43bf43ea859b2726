/*
 * Shows the result of a history clear on the main thread. The loading dialog is closed first, then
 * a success or failure message appears. On success, a DeleteBean event is also posted on the
 * default EventBus for other listeners. The view is reached through the parent
 * ClearHistoryObserver's presenter.
 */
package app.chat.info;

import app.event.DeleteBean;
import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;

import org.greenrobot.eventbus.EventBus;

public class ClearHistoryResultObserver extends SimpleObserver<Boolean> {
    public final ClearHistoryObserver parent;

    public ClearHistoryResultObserver(ClearHistoryObserver parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Boolean result) {
        GroupInfoPresenterImpl.getView(parent.presenter).dismiss();
        if (result) {
            GroupInfoPresenterImpl.getView(parent.presenter).showMessage(YQLApplication.getApplication().getString(R.string.clear_message_success), false);
            EventBus.getDefault().post(new DeleteBean());
        } else
            GroupInfoPresenterImpl.getView(parent.presenter).showMessage(YQLApplication.getApplication().getString(R.string.clear_message_fail), false);
    }
}
