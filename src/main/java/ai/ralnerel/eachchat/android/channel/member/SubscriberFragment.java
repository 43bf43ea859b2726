/*
 * Shows every member of the channel in one list: the owner first, then managers, then ordinary
 * members, each with a role label. bindData attaches the row click handler and builds the rows on
 * a background thread from the stored channel and user records. On the main thread it gives the
 * rows to the shared adapter along with the owner ID, the manager IDs and the viewer's manager
 * flag. addUser either rebuilds the list or appends plain members, and addUser2Channel posts the
 * IDs of everyone already in the channel as an event flagged false.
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

import com.ralnerel.ai.channel.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubscriberFragment extends BaseMemberFragment {

    @Override
    public void bindData() {
        // The more icon opens the member dialog in non-manager mode, which is the false argument.
        // A tap on the row root opens the user profile screen for that row's user ID.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            int id = view.getId();
            UserWrap item = (UserWrap) adapter1.getItem(position);
            if (id == R.id.more_iv) {
                ChannelMemberDialog.showDialog(this, getChannel(), item.getUser(), false, callback);
            } else if (id == R.id.root) {
                ComponentName componentName = new ComponentName(Service.getApplicationId(), "ai.ralnerel.yql.android.user.UserInfoActivity");
                Intent intent = new Intent();
                intent.setComponent(componentName);
                intent.putExtra("key_user_id", item.getUser().getId());
                startActivity(intent);
            }
        });
        Observable.create((ObservableEmitter<List<UserWrap>> e) -> {
            ChannelBean channelBean = getChannel();
            List<UserWrap> mList = new ArrayList<>();
            // The owner and manager rows are built the same way as on the manager tab, so both
            // tabs arrive at the same managerLastPos.
            if (!TextUtils.isEmpty(channelBean.getOwner())) {
                User user = UserStoreHelper.getSimpleUserById(channelBean.getOwner());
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
            // managerLastPos is taken before the ordinary members are added, so it marks where
            // they start; with an owner and two resolvable managers, members begin at index 3.
            managerLastPos = mList.size();
            // IDs are not de-duplicated across the three lists, so an ID that is both a manager
            // and in getUserIds produces two rows.
            if (channelBean.getUserIds() != null) {
                for (String userId : channelBean.getUserIds()) {
                    User user = UserStoreHelper.getSimpleUserById(userId);
                    if (user != null) {
                        UserWrap userWrap = new UserWrap(user, getString(R.string.common_member));
                        mList.add(userWrap);
                    }
                }
            }
            e.onNext(mList);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<UserWrap>>() {
                    @Override
                    public void onNext(List<UserWrap> users) {
                        // The rows arrive asynchronously, so this guard skips the adapter update
                        // if the screen is already closing.
                        if (isFinishing()) {
                            return;
                        }
                        adapter.setOwnerId(getChannel().getOwner());
                        boolean isManager = getChannel().getManagerUserIds() != null && getChannel().getManagerUserIds().contains(AppGlobals.getUserId());
                        adapter.setManager(isManager);
                        adapter.setManagerIds(getChannel().getManagerUserIds());
                        adapter.setNewData(users);
                    }
                });
    }

    @Override
    public void addUser(List<User> users, boolean isManager) {
        // Null or empty input changes nothing, even for a manager addition.
        if (users == null || users.size() == 0) {
            return;
        }
        // A manager addition reruns bindData, which reloads the whole list from the store and
        // attaches the click handler again. Other additions are appended with the ordinary member
        // label and no reload.
        if (isManager) {
            bindData();
        } else {
            List<UserWrap> mUsers = new ArrayList<>();
            for (User user : users) {
                UserWrap userWrap = new UserWrap(user, getString(R.string.common_member));
                mUsers.add(userWrap);
            }
            adapter.addData(mUsers);
        }
    }

    @Override
    public void addUser2Channel() {
        ChannelBean channel = getChannel();
        if (channel == null) {
            return;
        }
        // The list holds everyone already in the channel: the owner if one is set, then managers,
        // then members, in that order and with duplicates kept.
        List<String> userIds = new ArrayList<>();
        if (!TextUtils.isEmpty(channel.getOwner())) {
            userIds.add(channel.getOwner());
        }
        if (channel.getManagerUserIds() != null) {
            userIds.addAll(channel.getManagerUserIds());
        }
        if (channel.getUserIds() != null) {
            userIds.addAll(channel.getUserIds());
        }
        // The trailing false marks the request as coming from the subscriber list, where the
        // manager tab passes true.
        EventBus.getDefault().post(new AddTeamMemberEvent(userIds, getActivity(), channel.getChannelId(), false));
    }
}
