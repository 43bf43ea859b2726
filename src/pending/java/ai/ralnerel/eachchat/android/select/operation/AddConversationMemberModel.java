/*
 * Adds the chosen users to a discussion inside a team, using the team id and conversation id from
 * the selection parameters. onConfirm validates its input, gathers the ids and calls the team
 * manager's addConversationMembers on a new thread. It then turns the boolean result into
 * operationSuccess or operationFail on the main thread.
 */
package ai.ralnerel.eachchat.android.select.operation;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import app.rx.SimpleObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddConversationMemberModel extends AbsModel {
    @Override
    public String getTitle() {
        return YQLApplication.getContext().getString(R.string.choose_group_member);
    }

    @Override
    public void onConfirm(List<IDisplayBean> users) {
        // Empty or null selections fail with the add-to-discussion message.
        if (users == null || users.size() == 0) {
            mPresenter.operationFail(YQLApplication.getContext().getString(R.string.add_member_to_discuss_fail));
            return;
        }
        // A team id of 0 is treated as missing and gives the same failure as an empty selection.
        if (getParam().getTeamId() == 0) {
            //参数有误。添加成员到讨论失败
            mPresenter.operationFail(YQLApplication.getContext().getString(R.string.add_member_to_discuss_fail));
            return;
        }
        List<String> userIds = new ArrayList<>();
        for (IDisplayBean user : users) {
            userIds.add(user.getId());
        }

        // Both the team id and the conversation id are passed through from the param as they are.
        // The single boolean emitted is observed on the main thread.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> emitter.onNext(YQLApplication.getServiceManager().getTeamManager().addConversationMembers(getParam().getTeamId(), getParam().getConversationId(), userIds)))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // True reports success; false reports the add-to-discussion failure message.
                if (aBoolean) {
                    mPresenter.operationSuccess();
                } else {
                    //数据更新失败。添加成员到讨论失败
                    mPresenter.operationFail(YQLApplication.getContext().getString(R.string.add_member_to_discuss_fail));
                }
            }
        });
    }

    /**
     * Returns null, so this operation supplies no loading text.
     */
    @Override
    public String getLoadingInfo() {
        return null;
    }
}
