/*
 * Takes the latest stored sequence id for one group and, unless it is zero, asks the message
 * service to clear that group's history up to it. The request runs on a new thread. On success,
 * the same step also deletes the group's local messages and its last-message record. The Boolean
 * outcome is then passed on the main thread to ClearHistoryResultObserver, which reaches the view
 * through this observer's presenter.
 */
package app.chat.info;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.im.model.ClearHistoryInput;

import app.chat.store.MessageStoreHelper;
import app.chat.store.GroupStore;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ClearHistoryObserver extends SimpleObserver<Long> {
    public final String groupId;
    public final GroupInfoPresenterImpl presenter;

    public ClearHistoryObserver(GroupInfoPresenterImpl presenter, String groupId) {
        this.presenter = presenter;
        this.groupId = groupId;
    }

    @Override
    public void onNext(Long sequenceId) {
        // A zero id sends no request; the only action is to close the loading dialog opened by
        // GroupInfoPresenterImpl.clearHistory.
        if (sequenceId == 0) {
            GroupInfoPresenterImpl.getView(presenter).dismiss();
            return;
        }
        ClearHistoryInput clearHistoryInput = new ClearHistoryInput();
        clearHistoryInput.setGroupId(groupId);
        clearHistoryInput.setSequenceId(sequenceId);
        ApiService.getMessageService()
                    .clearHistory(clearHistoryInput)
                    .subscribeOn(Schedulers.newThread())
                    .map(response -> {
                        // Local messages are deleted only after the server reports success, so a
                        // failed request leaves stored messages and the last message untouched.
                        if (response.isSuccess()) {
                            MessageStoreHelper.deleteByGroupId(groupId);
                            GroupStore.clearLastMessage(groupId);
                        }
                        return response.isSuccess();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ClearHistoryResultObserver(this));
    }
}
