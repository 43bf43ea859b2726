/*
 * Shows a group's members with the owner in a fixed header and the rest in an index-sorted list,
 * and lets a member be removed or opened. init reads the group id, builds the title bar and list,
 * starts loadMembers and creates the removal presenter. loadMembers reads the group on a
 * background thread and passes the sorted list to MembersLoadObserver. A successful removal in
 * showRemoveResult reloads the list, as does a result for request code 2. The owner and ownerId
 * fields are written by the loader and read by updateOwnerHeader.
 */
package ai.ralnerel.eachchat.android.chat.member;

import app.backup.prefs.BaseCompatActivity;
import app.backup.prefs.ContentLayout;
import app.util.ToastUtils2;
import app.group.members.ManageClickListener;
import app.group.members.MembersIndexListener;
import app.group.members.MembersLoadObserver;
import app.group.members.RemoveMemberPresenter;
import app.group.members.RemoveMemberPresenterImpl;
import app.group.members.RemoveMemberView;
import app.group.members.UserSelectObserver;
import app.search.adapter.ItemIdHolder;
import app.chat.store.GroupStore;
import app.contacts.store.UserStoreHelper;
import app.model.flag.FlagHolder;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.chat.member.adapter.GroupMembersManageAdapter;
import ai.ralnerel.eachchat.android.contact.info.UserInfoActivity;
import ai.ralnerel.eachchat.android.base.ui.view.IndexView;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentLayout(R.layout.activity_group_members_manage)
public class GroupMembersManageActivity extends BaseCompatActivity  implements RemoveMemberView  {
    public TitleBar titleBar;
    public RecyclerView recyclerView;
    public IndexView mIndexView;
    public TextView mIndexTV;

    public LinearLayoutManager layoutManager;
    public GroupMembersManageAdapter membersAdapter;
    public View headerView;
    public RemoveMemberPresenter presenter;

    public String groupId, ownerId;
    public User owner;

    /**
     * The group id travels as the "group_id" extra, the only input init reads.
     */
    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, GroupMembersManageActivity.class);
        intent.putExtra("group_id", groupId);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        groupId = getIntent().getStringExtra("group_id");
        // Without a group id nothing is set up and the screen closes at once; null and "" are
        // treated alike.
        if (TextUtils.isEmpty(groupId)) {
            finish();
            return;
        }
        setupTitleBar();
        setupRecyclerView();
        loadMembers(true);
        presenter = new RemoveMemberPresenterImpl(this);
    }

    public void setupTitleBar() {
        titleBar.setCenterTitle(getString(R.string.group_chat_members)).setLeftClickListener(v -> finish()).addAction(new ManageClickListener(this, R.mipmap.ic_search));
    }

    public void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        membersAdapter = new GroupMembersManageAdapter();
        ViewGroup root = findViewById(R.id.root);
        // The header reuses the member row layout and is added before the adapter is set, so it
        // sits above all members; updateOwnerHeader fills it with the owner.
        headerView = getLayoutInflater().inflate(R.layout.item_group_members_manage, root, false);
        membersAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(membersAdapter);

        // Only the delete icon triggers removal; any other registered child, such as the row root,
        // opens the member's profile.
        membersAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            User user = (User) adapter.getData().get(position);

            if (id == R.id.del_icon) {
                presenter.removeMember(user, groupId);
            } else {
                UserInfoActivity.start(user.getId());
            }
        });

        mIndexView.setOnCharIndexChangedListener(new MembersIndexListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if(resultCode != RESULT_OK || data == null) {
            return;
        }

        // Request code 2 is the only one handled, and a missing "key_users_param" list also skips
        // the reload.
        if (requestCode == 2) {
            List<User> usersResults = data.getParcelableArrayListExtra("key_users_param");
            if (usersResults == null) {
                return;
            }
            loadMembers(false);
        }
    }

    @Override
    public void showRemoveResult(User user, String errorStr) {
        // A result arriving after the screen began closing is dropped.
        if (isFinishing())   return;

        dismiss();
        // An empty or null error string means success: the list is reloaded and a FlagHolder event
        // is posted on the default EventBus for other subscribers.
        if (!TextUtils.isEmpty(errorStr)) {
            ToastUtils2.show(this, errorStr);
        } else {
            loadMembers(false);
            EventBus.getDefault().post(new FlagHolder());
        }
    }

    /**
     * isFirst is only passed on to MembersLoadObserver. show2("") is called before the background
     * lookup starts.
     */
    public final void loadMembers(boolean isFirst) {
        if (isFinishing())  return;

        show2("");
        o_create: ;
        // The lookup runs on the Schedulers.newThread() thread and delivers on the main thread. ownerId
        // and owner are written from that background thread.
        Observable.create((ObservableOnSubscribe<List<User>>) emitter -> {
            Group group = GroupStore.findGroup(groupId);
            List<User> users = null;
            if (group != null) {
                ownerId = group.getOwner();
                List<String> ids = group.getUserIds();
                // The helper is given the owner id so the owner comes back at index 0, which the
                // next step relies on. For example, ids [a, b, c] with owner b return b first; b
                // moves to the header and a and c stay in the list.
                users = UserStoreHelper.getUsersByIdsWithOwnerFirst(ids, ownerId);
            }

            // The owner heads the loaded list; it is shown in the header instead of the list.
            if (users == null) {
                users = new ArrayList<>();
                owner = null;
            } else {
                owner = users.get(0);
                users.remove(0);
            }
            // Collections.sort uses User's natural ordering, so the remaining members arrive in
            // that order whatever order the group stores its ids in.
            Collections.sort(users);
            emitter.onNext(users);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MembersLoadObserver(this, isFirst));
    }

    /**
     * Resolves the id carried by an ItemIdHolder event to a user off the main thread. An unknown
     * id yields an empty User rather than no emission, so UserSelectObserver still receives a
     * value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelMember(ItemIdHolder event) {
        if (isFinishing())  return;

        Observable.create((ObservableOnSubscribe<User>) emitter -> {
            User u = UserStoreHelper.getSimpleUserById(event.getId());
            if (u == null) {
                u = new User();
            }
            emitter.onNext(u);
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserSelectObserver(this));
    }

    /**
     * With no owner, the header is reset to the default avatar, an empty name and no click action.
     * With an owner, the delete icon and divider are hidden and the owner label is shown, because
     * the header uses the same row layout as ordinary members.
     */
    public final void updateOwnerHeader() {
        ImageView avatar = headerView.findViewById(R.id.iv_user_avatar);
        TextView nameTV = headerView.findViewById(R.id.tv_user_name);
        if (owner == null) {
            avatar.setImageResource(R.mipmap.default_person_icon);
            nameTV.setText("");
            headerView.setOnClickListener(null);
            return;
        }
        User.loadAvatar(avatar.getContext(), owner.getAvatar(), avatar);
        headerView.findViewById(R.id.del_icon).setVisibility(View.GONE);
        nameTV.setText(owner.getDisplayName());
        headerView.findViewById(R.id.div_line).setVisibility(View.GONE);
        headerView.findViewById(R.id.tv_group_owner).setVisibility(View.VISIBLE);
        headerView.setOnClickListener(v -> UserInfoActivity.start(owner.getId()));
    }

}
