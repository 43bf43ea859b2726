/*
 * Handles the Boolean result of quitGroup on the main thread. The dialog is closed first. False
 * shows an error message. True posts a GroupHolder holding null on the default EventBus, then
 * closes the view unless it is already finishing.
 */
package app.chat.info;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;

import app.event.GroupHolder;
import org.greenrobot.eventbus.EventBus;

public class QuitGroupObserver extends SimpleObserver<Boolean> {
    public final GroupInfoPresenterImpl presenter;

    public QuitGroupObserver(GroupInfoPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Boolean result) {
        GroupInfoPresenterImpl.getView(presenter).dismiss();
        if (!result)
            GroupInfoPresenterImpl.getView(presenter).showMessage(YQLApplication.getApplication().getString(R.string.quit_group_errot), true);
        else {
            // The event is posted before the finishing check, so listeners learn of the quit even
            // when close is skipped.
            EventBus.getDefault().post(new GroupHolder(null));
            if (GroupInfoPresenterImpl.getView(presenter).isFinishing()) {
                return;
            }
            GroupInfoPresenterImpl.getView(presenter).close();
        }
    }
}
