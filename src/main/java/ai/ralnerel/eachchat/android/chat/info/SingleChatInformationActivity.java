/*
 * Shows the details of a one-to-one chat: the other person's avatar next to an add tile, the mute
 * and pin switches, and the search, file, clear-history and new-group-chat actions. init reads the
 * member ids and an optional group id, picks the first id that is not the current user as the
 * other party, and asks a GroupInfoPresenterImpl to load the group and that user. The presenter
 * answers through showGroup and showUser, which update the views on the UI thread. When no group
 * id was passed, switch updates identify the chat by the other user's id, and search looks the
 * group up by that user.
 */
package ai.ralnerel.eachchat.android.chat.info;

import app.backup.prefs.AlertDialogBuilder;
import app.backup.prefs.BaseCompatActivity;
import app.backup.prefs.ContentLayout;
import app.chat.info.GroupInfoPresenter;
import app.chat.info.GroupInfoPresenterImpl;
import app.chat.info.GroupInfoView;
import app.chat.store.GroupStore;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.contacts.search.SearchLauncher;
import app.glide.GlideWrapper;
import app.select.SelectLauncher;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.SwitchView;
import ai.ralnerel.eachchat.android.chat.files.GroupFileListActivity;
import ai.ralnerel.eachchat.android.contact.info.UserInfoActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.analysys.allgro.plugin.ASMProbeHelp;

import java.util.ArrayList;
import java.util.List;

@ContentLayout(R.layout.activity_single_chat_information)
public class SingleChatInformationActivity extends BaseCompatActivity implements GroupInfoView {
    public TitleBar titleBar;
    public LinearLayout llGroupChatMembers;
    public SwitchView svMuteNotifications;
    public SwitchView svStickyOnTop;

    public GroupInfoPresenter presenter;
    /**
     * Stays null when every id equals the current user, for example with ids [me]; loadUser and
     * the new-group list then receive null.
     */
    public String otherUserId;
    /**
     * May be null or empty: init does not require it, and the search click fills it in from
     * GroupStore when it can.
     */
    public String groupId;
    public User user;

    public static void start(Context context, String groupId, ArrayList<String> users) {
        Intent intent = new Intent(context, SingleChatInformationActivity.class);
        intent.putStringArrayListExtra("key_user_id", users);
        intent.putExtra("key_group_id", groupId);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // Unlike on the group screen, the presenter and the title bar are set up before the intent
        // is checked.
        presenter = new GroupInfoPresenterImpl(this);
        setupTitleBar();
        Intent intent = getIntent();
        List<String> userIds = intent.getStringArrayListExtra("key_user_id");
        groupId = intent.getStringExtra("key_group_id");
        // Only a missing or empty id list closes the screen; a missing group id is allowed.
        if (userIds == null || userIds.size() == 0) {
            finish();
            return;
        }

        // Get otherUserId
        for (int i = 0; i < userIds.size(); i++) {
            String id = userIds.get(i);
            if (!UserCache.getUserId().equals(id)) {
                otherUserId = id;
                break;
            }
        }

        presenter.loadGroup(groupId);
        presenter.loadUser(otherUserId);
    }

    public void setupTitleBar() {
        titleBar.setCenterTitleRes(R.string.chat_information)
                .setLeftClickListener(v -> finish());
    }

    @Override
    public void showUser(User user) {
        runOnUiThread(() -> {

            // The row is cleared and the add tile rebuilt before the null check, so a null user
            // leaves only the add tile and keeps any earlier value of the user field.
            llGroupChatMembers.removeAllViews();

            ImageView ivMemberAdd = addMemberAvatarView();
            ivMemberAdd.setOnClickListener(v -> startCreateGroupChat());
            GlideWrapper.getRequests(this).load(R.mipmap.ic_group_members_add).into(ivMemberAdd);

            if (user == null) return;
            this.user = user;
            ImageView imageView = addMemberAvatarView();
            User.loadAvatar(this, user.getAvatarUrl(), imageView);
            imageView.setOnClickListener(v -> UserInfoActivity.start(user.getId()));
        });
    }

    @Override
    public void showUsers(List<User> users) {

    }

    @Override
    public void showGroup(Group group) {
        runOnUiThread(() -> {
            if (group == null) {
                return;
            }
            // Only the two switches reflect the group; no other group fields are shown.
            svMuteNotifications.setChecked(group.isDisturb());
            svStickyOnTop.setChecked(group.isTop());
        });
    }

    @Override
    public void close() {
        finish();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_create_group_chat:
                startCreateGroupChat();
                break;
            case R.id.sv_mute_notifications:
            case R.id.sv_sticky_on_top:
                handleSwitch((SwitchView) view);
                break;
            case R.id.tv_search_chat_history:
                // Without a group id, the group is looked up by the other user and cached in
                // groupId for later clicks. If none is found, the search still launches with the
                // empty id.
                if (TextUtils.isEmpty(groupId)) {
                    Group group = GroupStore.findGroupByUser(otherUserId, false);
                    if (group != null) {
                        groupId = group.getGroupId();
                    }
                }
                SearchLauncher.launchWithCount(this, groupId, null, 100, null);
                break;
            case R.id.tv_file_management:
                // Passes groupId as it is, with no lookup, so it can be empty here.
                GroupFileListActivity.start(this, groupId);
                break;
            case R.id.tv_clear_chat_history: {
                AlertDialogBuilder builder = new AlertDialogBuilder(this).build()
                        .setTitle(R.string.clear_message_history_tip);
                builder.setPositiveButton(R.string.confirm, dialog -> presenter.clearHistory(groupId));
                builder.setNegativeButton(R.string.cancel, null).show();
                break;
            }
            default:
                break;
        }
        // Analytics click tracking
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false);
        } catch (Throwable e) {
        }
    }

    /**
     * Chooses how the presenter identifies the chat: with a group id, id stays null; without one,
     * the other user's id is sent. The other flag is sent as false. Example: with no group and
     * other user u2, turning mute on gives setGroupStatus(groupId, u2, 2, false, true).
     */
    public void handleSwitch(SwitchView view) {
        String id = null;
        if (TextUtils.isEmpty(groupId)) {
            id = otherUserId;
        }
        switch (view.getId()) {
            case R.id.sv_mute_notifications:
                presenter.setGroupStatus(groupId, id, 2,
                        false, view.isChecked());
                break;
            case R.id.sv_sticky_on_top:
                presenter.setGroupStatus(groupId, id, 1,
                        view.isChecked(), false);
                break;
        }
    }

    /**
     * The selector starts with the other user first and the current user second; otherUserId can
     * be null here.
     */
    public void startCreateGroupChat() {
        // Start a group chat with the other user and the current user
        ArrayList<String> _userId = new ArrayList<>();
        _userId.add(otherUserId);
        _userId.add(UserCache.getUserId());
        SelectLauncher.launchWithUsers(this, _userId);
    }

    /**
     * Appends a square, clickable tile sized from the shared avatar dimension and returns it, so
     * showUser's call order puts the add tile first.
     */
    public ImageView addMemberAvatarView() {
        ImageView imageView = new ImageView(this);
        imageView.setBackground(getResources().getDrawable(R.drawable.selector_click));
        llGroupChatMembers.addView(imageView);

        int size = (int) getResources().getDimension(R.dimen.group_members_avatar_size);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }
}
