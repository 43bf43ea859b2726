/*
 * Shows the user's group conversations in a list fed by a cursor loader over the group content
 * provider, with pull-to-refresh, a title bar and floating buttons for starting chats. The loader
 * started in onActivityCreated delivers cursors to onLoadFinished, which swaps them into the
 * adapter and toggles the empty view. EventBus events, registered in onCreate and unregistered in
 * onDestroy, drive the rest on the main thread: presenter reloads, ending refreshes, connection
 * status updates and list redraws. A MessageSync is created per view, synced on resume and on each
 * connection event, and released when replaced or on destroy.
 */
package ai.ralnerel.eachchat.android.group.home;

import app.event.InviteBean;
import app.event.RevokeBean;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.chat.home.ChatNavigator;
import app.chat.menu.MessageMenus;
import app.group.ui.GroupFragmentTitleClickListener;
import app.group.ui.GroupItemActionsListener;
import app.group.ui.GroupListAdapter;
import app.group.ui.GroupPresenter;
import app.group.ui.GroupView;
import app.group.ui.NetworkTipsHelper;
import app.group.presenter.impl.GroupPresenterImpl;
import app.home.MessageSync;
import app.chat.message.state.ConnectStatus;
import app.chat.message.state.EmptyMarker;
import app.select.SelectLauncher;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.YQLApplication;
import ai.ralnerel.eachchat.android.base.YQLProvider;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.home.HomeActivity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.scwang.smart.refresh.header.ClassicsHeader;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, GroupPresenter {

    public GroupView presenter;
    public TitleBar titleBar;
    public ListView groupListView;
    public FloatingActionsMenu floatingMenu;
    public GroupListAdapter adapter;
    public View emptyView;
    public RefreshLayout refreshLayout;
    public MessageSync messageSync;
    public NetworkTipsHelper mqttStatusView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.new_home_message_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        groupListView = view.findViewById(R.id.group_list);
        adapter = new GroupListAdapter(getContext());
        mqttStatusView = new NetworkTipsHelper(view);
        mqttStatusView.updateNetworkTips();
        // The fragment can outlive its view, so a MessageSync left from an earlier view is
        // released before the new one replaces it, keeping one alive at a time.
        if (messageSync != null) {
            messageSync.release();
        }
        messageSync = new MessageSync();
        messageSync.sync();
        groupListView.setAdapter(adapter);
        // Item views carry the group, its id and its name as tags; a click with no group, an empty
        // id or a detached fragment does nothing, otherwise the group's encryption flag is passed
        // along when the chat opens.
        adapter.setOnItemClickListener(v -> {
            Group group = (Group) v.getTag(R.id.group_data);
            String groupId = (String) v.getTag(R.id.group_id);
            if (group == null || TextUtils.isEmpty(groupId) || getActivity() == null) return;

            String groupName = (String) v.getTag(R.id.group_name);
            boolean encrypted = group.isEncryption();
            ChatNavigator.startGroupChat(getActivity(), groupId, groupName, encrypted);
        });
        adapter.setOnItemLongClickListener(groupLongClickListener);
        emptyView = view.findViewById(R.id.empty_view);

        ClassicsHeader classicsHeader = view.findViewById(R.id.classicHeader);
        classicsHeader.setEnableLastTime(false);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        // Pulling down asks the host to refresh; when the host is not HomeActivity the cast fails,
        // and that error is caught and printed instead of crashing.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            try {
                ((HomeActivity) getActivity()).refreshFragment(true);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
        initTitleBar(view);
        view.findViewById(R.id.encryed_chat_fb).setOnClickListener(l -> {
            SelectLauncher.launchWithCurrentUserFromFragment(this);
        });
        view.findViewById(R.id.group_chat_fb).setOnClickListener(l -> {
            // The group chat picker starts with the current user already selected.
            ArrayList<String> selectedUserList = new ArrayList<>();
            selectedUserList.add(UserCache.getUserId());
            SelectLauncher.launchWithUsers(getActivity(), selectedUserList);
        });

        floatingMenu = view.findViewById(R.id.floating_menu);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Collapses the floating menu so it is not left open when the screen comes back.
        if (floatingMenu != null) {
            floatingMenu.collapse();
        }
    }

    public void updateTitleIcon() {
        // Shows the speaker-off icon only while speaker mode is off; with it on, 0 is passed in
        // place of an icon id.
        int iconID = !UserCache.getSpeakerMode() ? R.mipmap.turn_off_speaker_icon : 0;
        titleBar.setCenterRightIcon(iconID);
    }

    public final void initTitleBar(View view) {
        titleBar = view.findViewById(R.id.title_bar);
        titleBar.setCenterTitleRes(R.string.footer_menu_message);
        titleBar.addAction(new GroupFragmentTitleClickListener(GroupFragment.this, R.mipmap.ic_search));
        updateTitleIcon();

        FragmentActivity activity = getActivity();
        // Outside HomeActivity the left slot of the title bar is hidden; inside it the slot shows
        // the ic_home_top_me icon with no title.
        if (activity instanceof HomeActivity) {
            titleBar.setLeftTitle(null)
                    .setLeftVisible(true)
                    .setLeftIcon(R.mipmap.ic_home_top_me);
            titleBar.setLeftClickListener((view1) -> {
            });
        } else {
            titleBar.setLeftVisible(false);
        }
    }

    /**
     * Always returns false, whether or not a menu was shown; a missing group tag skips the menu,
     * and errors while showing it are printed rather than thrown.
     */
    public View.OnLongClickListener groupLongClickListener = v -> {

        try {
            Group group = (Group) v.getTag(R.id.group_data);
            if (group == null) return false;
            showGroupMenu(group);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loader id 0 with this fragment as callbacks; the cursor it produces arrives later in
        // onLoadFinished.
        LoaderManager.getInstance(this).initLoader(0, null, this);
        // presenter stays null until this step, and reloadPresenter calls it.
        presenter = new GroupPresenterImpl(this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        return createGroupCursorLoader();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null cursor leaves the adapter's current cursor in place. Otherwise an empty result
        // shows the empty view and ends the refresh as unsuccessful, while any rows hide it and
        // end the refresh as successful.
        if (data == null) return;
        adapter.changeCursor(data);
        emptyView.setVisibility(data.getCount() == 0 ? View.VISIBLE : View.GONE);
        refreshLayout.finishRefresh(data.getCount() != 0);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        adapter.changeCursor(null);
    }

    // Skips groups with status bit 2 set; sorts by status bit 1, then by latest message time
    public final CursorLoader createGroupCursorLoader() {
        // For example, status 6 (binary 110) has bit 2 set and is excluded; status 2 (binary 010)
        // is kept and listed before status 0 or 1, whatever their message times.
        return new CursorLoader(YQLApplication.getApplication(), YQLProvider.GROUP_URI,
                null, "(status >> 2 & 1) == 0",
                null, "(status >> 1 & 1) DESC , last_message_time desc");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGroupEvent(EmptyMarker event) {
        reloadPresenter();
    }

    @Override
    public void setSortMode(int count) {
        if (isFinishing())
            return;
        if (count == 0) {
            titleBar.setCenterTitle(getActivity().getString(R.string.footer_menu_message));
        } else {
            String centerTitle = String.format(Locale.getDefault(), "%s(%d)",
                    getActivity().getString(R.string.footer_menu_message), count);
            titleBar.setCenterTitle(centerTitle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (messageSync != null) {
            messageSync.sync();
        }
    }

    @Override
    public void show2(String msg) {
        showLoading(msg);
    }

    public void reloadPresenter() {
        presenter.onShareGroup();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPullDownEvent(RevokeBean event) {
        if (isFinishing()) return;
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMQTTChange(ConnectStatus event) {
        if (isFinishing()) {
            Log.e("MQTT", "isFinishing");
            return;
        }
        // Every connection event re-syncs messages and updates the network tips, passing whether a
        // pull-to-refresh is in progress.
        messageSync.sync();
        mqttStatusView.updateStatus(event.getConnectStatus(), event.isFetchDone(), refreshLayout.isRefreshing());

        // The host is asked to refresh, with false rather than the true used by pull-to-refresh,
        // only when data is not yet fetched, a fetch is needed, the status is 0 and the host is
        // HomeActivity.
        if (!event.isFetchDone() && event.isNeedFetchData() && event.getConnectStatus() == 0
                && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).refreshFragment(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGroups(InviteBean event) {
        if (isFinishing()) return;
        adapter.notifyDataSetChanged();
    }

    public void showGroupMenu(Group group) {
        FragmentActivity act = getActivity();
        if (act == null) return;

        MessageMenus utils = new MessageMenus();
        // The menu is anchored to HomeActivity's menuAnchor, so this cast requires that host; menu
        // actions go to a listener bound to this fragment and the group.
        utils.showGroupMenu(act, ((HomeActivity) act).menuAnchor, group, new GroupItemActionsListener(this, group));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 10007 is handled; the first returned entry must be
        // a User, and a chat with that user is then opened. Every result, handled or not, is still
        // passed to the superclass.
        if (requestCode == 10007 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<Parcelable> list = data.getParcelableArrayListExtra("key_users_param");
                if (null != list && list.size() > 0) {
                    Parcelable parcelableUser = list.get(0);
                    if (parcelableUser instanceof User) {
                        User selected = (User) parcelableUser;
                        ChatNavigator.startUserChat(getActivity(), selected.getId(), null, true);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (messageSync != null) {
            messageSync.release();
        }
    }

}
