/*
 * Base for fragments that show channel members in one list in which manager rows are inserted at
 * managerLastPos. Subclasses fill the list in bindData, which runs once the view exists and again
 * after an owner transfer. ChannelMemberDialog posts MemberEvents for manager changes, member
 * removal and owner transfer, and this class applies them to the adapter. The callback field lets
 * that dialog remove users directly or push a refreshed channel to ManagerMemberActivity.
 */
package ai.ralnerel.eachchat.android.channel.member;

import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnerel.ai.channel.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseMemberFragment extends BaseFragment {
    private RecyclerView recyclerView;
    /**
     * Count of manager rows at the head of the adapter data, which is also the index for the next
     * manager insert. It starts at 0 for an empty list and changes with every manager row added or
     * removed.
     */
    public int managerLastPos = 0;

    public MemberAdapter adapter;
    public ChannelMemberDialog.Callback callback = new ChannelMemberDialog.Callback() {
        @Override
        public void removeUser(User user) {
            if (isFinishing()) {
                return;
            }
            // Removal relies on UserWrap equality, so the user and section label must match a row.
            // The count drops only when a manager row was actually removed, which keeps
            // managerLastPos aligned.
            if (adapter.getData().remove(new UserWrap(user, getString(R.string.managers)))) {
                managerLastPos--;
            }
            adapter.getData().remove(new UserWrap(user, getString(R.string.common_member)));
            adapter.notifyDataSetChanged();
        }

        @Override
        public void refreshChannel(ChannelBean channelBean) {
            ((ManagerMemberActivity) getActivity()).updateChannel(channelBean);
        }

        @Override
        public void setManager(User user, boolean isAdd) {
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_manager, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MemberAdapter();
        recyclerView.setAdapter(adapter);
        bindData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime rather than its view's, and paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public abstract void bindData();
    public abstract void addUser(List<User> users, boolean needSelectOwner);
    public abstract void addUser2Channel();

    /**
     * 设置 or 取消管理人
     * @param user 操作人
     * @param isAdd 是否是添加
     */
    public void setManager(User user, boolean isAdd) {
        // Example: with two managers (managerLastPos 2), adding a user inserts its manager row at
        // index 2 and raises the count to 3. In a SubscriberFragment, the user's ordinary row is
        // removed first. Removing acts only if the manager row exists. In a SubscriberFragment,
        // the user then goes back to the end as an ordinary member.
        UserWrap managerUser = new UserWrap(user, getString(R.string.managers));
        UserWrap commonUser = new UserWrap(user, getString(R.string.common_member));
        boolean isSubscriber = this instanceof SubscriberFragment;
        if (isAdd) {
            if (isSubscriber) {
                adapter.getData().remove(commonUser);
            }
            adapter.addData(managerLastPos, managerUser);
            managerLastPos++;
        } else {
            if (adapter.getData().contains(managerUser)) {
                adapter.getData().remove(managerUser);
                managerLastPos--;
                if (isSubscriber) {
                    adapter.addData(commonUser);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public ChannelBean getChannel() {
        return ((ManagerMemberActivity)getActivity()).getChannel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberUpdate(MemberEvent event) {
        if (isFinishing()) {
            return;
        }
        if (event.getUser() == null) {
            return;
        }
        // These type strings must match the ones ChannelMemberDialog posts. set_manager toggles a
        // manager row, set_member drops the user from both sections, and set_owner reloads
        // everything.
        if (TextUtils.equals(event.getType(), "set_manager")) {
            setManager(event.getUser(), event.isValue());
        } else if (TextUtils.equals(event.getType(), "set_member")) {
            UserWrap managerUser = new UserWrap(event.getUser(), getString(R.string.managers));
            UserWrap common = new UserWrap(event.getUser(), getString(R.string.common_member));
            if (adapter.getData().remove(managerUser)) {
                managerLastPos--;
            }
            adapter.getData().remove(common);
            adapter.notifyDataSetChanged();
        } else if (TextUtils.equals(event.getType(), "set_owner")) {
            // 转让群主
            // 重新加载数据
            bindData();
        }
    }
}
