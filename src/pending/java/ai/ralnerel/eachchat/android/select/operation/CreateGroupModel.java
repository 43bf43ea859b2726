/*
 * Starts a chat with the chosen users. It first adds users from the parameter id list on a
 * background thread. On the main thread it then opens a private chat if only one user remains, or
 * otherwise builds a group name and id array and calls the group create API. A created group is
 * saved locally with a last-message time and text before the presenter gets createSuccess with its
 * id. Server failures and errors reach operationFail.
 */
package ai.ralnerel.eachchat.android.select.operation;

import ai.ralnerel.eachchat.android.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.api.ApiService;
import ai.ralnerel.eachchat.android.api.CreateGroupInput;
import ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.db.GroupStoreHelper;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.rx.SimpleObserver;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import app.contacts.store.UserStoreHelper;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CreateGroupModel extends AbsModel {

    @Override
    public String getTitle() {
        return YQLApplication.getContext().getString(R.string.popup_more_start_private_chat);
    }

    @Override
    public void onConfirm(List<IDisplayBean> users) {
        // Null or empty selections fail at once. This also keeps users.get(0) below valid, because
        // the background step only adds to the list.
        if (users == null || users.size() == 0) {
            mPresenter.operationFail(YQLApplication.getContext().getString(ai.ralnerel.eachchat.R.string.group_member_not_selected));
            return;
        }
        // Works on the caller's list itself: users from the param ids are appended to it, so the
        // caller's list grows as well.
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            for (String userId : getParam().getUserIds()) {
                // The current user is skipped, so it is never added from the param ids.
                if (TextUtils.equals(userId, UserCache.getUserId())) {
                    continue;
                }
                // Ids with no stored user are dropped silently.
                User user = UserStoreHelper.getSimpleUserById(userId);
                if (user != null) {
                    users.add(new DepartmentUserBean(user));
                }
            }
            emitter.onNext(new Object());
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Object>() {
            @Override
            public void onNext(Object o) {
                // One user in total means a private chat with that user instead of a group.
                if (users.size() <= 1) {
                    mPresenter.startPrivateChat(users.get(0).getId(), users.get(0).getMainContent());
                    return;
                }
                // ids has one slot per list entry. An entry matching the current user is skipped,
                // which leaves its slot null.
                String[] ids = new String[users.size()];
                StringBuilder name = new StringBuilder();
                for (int index = 0; index < users.size(); index++) {
                    if (TextUtils.equals(users.get(index).getId(), UserCache.getUserId())) {
                        continue;
                    }
                    ids[index] = users.get(index).getId();
                    // Only indices 0 to 4 add names. For example "Ann(Sales)", "Bo" and "Cy" give
                    // "Ann、Bo、Cy", since each name is cut at its first "(" and names are joined
                    // with "、".
                    if (index <= 4) {
                        if (!TextUtils.isEmpty(name)) {
                            name.append("、");
                            name.append(users.get(index).getMainContent().split("\\(")[0]);
                        } else {
                            name.append(users.get(index).getMainContent().split("\\(")[0]);
                        }
                    }
                }
                // Lists with more than four entries get the et string appended after the names,
                // for example six users give five names plus that suffix.
                if (users.size() > 4) {
                    name.append(YQLApplication.getContext().getString(ai.ralnerel.eachchat.R.string.et));
                }
                CreateGroupInput input = new CreateGroupInput();
                input.setGroupName(name.toString());
                input.setUserIds(ids);

                // The map runs on the new thread chosen by subscribeOn. On success it stamps the
                // group with the current time and the create-success text and saves it, before the
                // main thread sees the response.
                ApiService.getGroupService().create(input).map(response -> {
                    if (response.isSuccess() && response.getObj() != null) {
                        Group group = response.getObj();
                        group.setLastMsgTime(String.valueOf(System.currentTimeMillis()));
                        group.setLastMsgContent(YQLApplication.getContext().getString(ai.ralnerel.eachchat.R.string.create_group_success));
                        GroupStoreHelper.insertOrUpdate(group);
                    }
                    return response;
                }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<Response<Group, Object>>() {

                    @Override
                    public void onNext(Response<Group, Object> response) {
                        // Success needs both the success flag and a group object; otherwise the
                        // server message is passed on.
                        if (response.isSuccess() && response.getObj() != null) {
                            //群创建成功
                            mPresenter.createSuccess(response.getObj().getGroupId());
                        } else {
                            mPresenter.operationFail(response.getMessage());
                        }
                    }

                    // Network or mapping errors pass the throwable's message to the presenter.
                    @Override
                    public void onError(Throwable e) {
                        mPresenter.operationFail(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Shown while the group is being created.
     */
    @Override
    public String getLoadingInfo() {
        return YQLApplication.getContext().getString(ai.ralnerel.eachchat.R.string.loading_create_group);
    }


}
