/*
 * Handles the result of leaving a group. The view is dismissed in both cases. Success posts a new
 * UnreadCounter event and shows no message, while failure shows the network error.
 */
package app.group.presenter.impl;

import app.model.unread.UnreadCounter;
import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;

import org.greenrobot.eventbus.EventBus;

public class QuitGroupObserver extends SimpleObserver<Boolean> {

    public final GroupPresenterImpl presenter;

    public QuitGroupObserver(GroupPresenterImpl presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onNext(Boolean result) {

        GroupPresenterImpl.getView(presenter).dismiss();
        if (result){
            EventBus.getDefault().post(new UnreadCounter());
        }else {
            // The true flag marks this as an error message.
            GroupPresenterImpl.getView(presenter).showMessage(YQLApplication.getApplication().getString(R.string.network_error), true);
        }


    }


}
