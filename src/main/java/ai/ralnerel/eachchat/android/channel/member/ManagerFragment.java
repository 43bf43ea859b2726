/*
 * Shows the channel's owner and managers as one list and handles taps on its rows. bindData
 * attaches the row click handler, then builds the rows on a background thread from the stored
 * channel and user records. On the main thread it hands the rows to the shared adapter, together
 * with the owner ID, the manager IDs and whether the current user is a manager. addUser appends
 * newly added managers to the end of the list, and addUser2Channel posts the IDs already in the
 * owner and manager roles as an event flagged true.
 */
package ai.ralnerel.eachchat.android.channel.member;

import app.resources.AppGlobals;
import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.event.conversation.AddTeamMemberEvent;
import app.rx.SimpleObserver;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.channel.service.Service;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnerel.ai.channel.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ManagerFragment extends BaseMemberFragment {

    @Override
    public void bindData() {
        // A tap on the row's more icon opens the member dialog in manager mode, which is the true
        // argument. A tap on the row root opens a user profile screen in another component of the
        // application, keyed by the row user's ID.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                UserWrap item = (UserWrap) adapter.getItem(position);
                if (id == R.id.more_iv) {
                    ChannelMemberDialog.showDialog(ManagerFragment.this, getChannel(), item.getUser(), true, callback);
                } else if (id == R.id.root){
                    ComponentName componentName = new ComponentName(Service.getApplicationId(), "ai.ralnerel.yql.android.user.UserInfoActivity");
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    intent.putExtra("key_user_id", item.getUser().getId());
                    startActivity(intent);
                }
            }
        });
        // The store lookups run on a new thread for each call, so they stay off the main thread.
        // Rows come out in a fixed order: the owner first, then the managers in the order of
        // getManagerUserIds.
        Observable.create((ObservableEmitter<List<UserWrap>> e) -> {
            ChannelBean channelBean = getChannel();
            List<UserWrap> mList = new ArrayList<>();
            if (!TextUtils.isEmpty(channelBean.getOwner())) {
                User user = UserStoreHelper.getSimpleUserById(channelBean.getOwner());
                // An ID with no stored user is skipped without notice, so there can be fewer rows
                // than IDs.
                if (user != null) {
                    UserWrap userWrap = new UserWrap(user, getString(R.string.owner));
                    mList.add(userWrap);
                }
            }

            if (channelBean.getManagerUserIds() != null) {
                for (String userId : channelBean.getManagerUserIds()) {
                    User user = UserStoreHelper.getSimpleUserById(userId);
                    if (user != null) {
                        UserWrap userWrap = new UserWrap(user, getString(R.string.managers));
                        mList.add(userWrap);
                    }
                }
            }
            // managerLastPos counts the owner and manager rows just built; with an owner and two
            // resolvable managers it becomes 3.
            managerLastPos = mList.size();
            e.onNext(mList);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<UserWrap>>() {
                    @Override
                    public void onNext(List<UserWrap> users) {
                        // The result arrives asynchronously, so the screen may already be closing;
                        // the early return leaves the adapter untouched in that case.
                        if (isFinishing()) {
                            return;
                        }
                        // Only membership in the manager list sets this flag, so an owner who is
                        // not also listed as a manager gets false here.
                        boolean isManager = getChannel().getManagerUserIds() != null && getChannel().getManagerUserIds().contains(AppGlobals.getUserId());
                        adapter.setManager(isManager);
                        adapter.setManagerIds(getChannel().getManagerUserIds());
                        adapter.setOwnerId(getChannel().getOwner());
                        adapter.setNewData(users);
                    }
                });
    }

    @Override
    public void addUser(List<User> users, boolean isManager) {
        // When isManager is false the call does nothing, so only manager additions are appended to
        // this list.
        if (!isManager) {
            return;
        }
        // Null or empty input leaves the list unchanged.
        if (users == null || users.size() == 0) {
            return;
        }
        List<UserWrap> mUsers = new ArrayList<>();
        // Each new user is labelled as a manager and appended after the current rows, with no
        // reload and no check for a row that is already present.
        for (User user : users) {
            UserWrap userWrap = new UserWrap(user, getString(R.string.managers));
            mUsers.add(userWrap);
        }
        adapter.addData(mUsers);
    }

    @Override
    public void addUser2Channel() {
        ChannelBean channel = getChannel();
        // Without a loaded channel no event is posted.
        if (channel == null) {
            return;
        }
        List<String> userIds = new ArrayList<>();
        if (!TextUtils.isEmpty(channel.getOwner())) {
            userIds.add(channel.getOwner());
        }
        if (channel.getManagerUserIds() != null) {
            userIds.addAll(channel.getManagerUserIds());
        }
        // The trailing true marks the request as coming from the manager list. The ID list holds
        // the owner, if one is set, followed by all managers, with duplicates kept.
        EventBus.getDefault().post(new AddTeamMemberEvent(userIds, getActivity(), channel.getChannelId(), true));
    }
}
