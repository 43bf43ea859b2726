/*
 * Shows a group chat's details and lets the user act on them: the name, the avatar, the
 * announcement, a row of member avatars, the mute, pin and collect switches, and the search,
 * clear, quit, dissolve, transfer and file actions. The launching intent carries the group id and
 * the member id list. init checks them, builds a GroupInfoPresenterImpl and asks it to load the
 * group and the users; the presenter answers through showGroup and showUsers, which apply their
 * results on the UI thread. Most actions are gated on the cached group field, so they do nothing
 * until a group has been shown. Clicks arrive through onClick, and EventBus events delivered on
 * the main thread refresh the group, the announcement and the avatar.
 */
package ai.ralnerel.eachchat.android.chat.info;

import app.backup.prefs.AlertDialogBuilder;
import app.backup.prefs.BaseCompatActivity;
import app.backup.prefs.ContentLayout;
import app.chat.info.GroupInfoPresenter;
import app.chat.info.GroupInfoPresenterImpl;
import app.chat.info.GroupInfoView;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.event.ContentBean;
import app.event.ContentHolder;
import app.event.GroupHolder;
import app.glide.GlideWrapper;
import app.preview.PreviewLauncher;
import app.contacts.search.SearchLauncher;
import app.select.SelectLauncher;
import app.glide.GlideUtils;
import app.util.ToastUtils2;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.SwitchView;
import ai.ralnerel.eachchat.android.chat.files.GroupFileListActivity;
import ai.ralnerel.eachchat.android.chat.member.GroupMembersManageActivity;
import ai.ralnerel.eachchat.android.chat.transfer.TransferGroupOwnerActivity;
import ai.ralnerel.eachchat.android.contact.info.UserInfoActivity;
import ai.ralnerel.eachchat.android.group.notice.GroupAnnouncementActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.analysys.allgro.plugin.ASMProbeHelp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view fields below are filled in, and later set to null, by
 * GroupChatInformationActivity_ViewBinding, which also attaches the listeners to the clickable
 * views.
 */
@ContentLayout(R.layout.activity_group_chat_information)
public class GroupChatInformationActivity extends BaseCompatActivity implements GroupInfoView {
    public TitleBar titleBar;
    public TextView tvGroupChatName;
    public TextView tvGroupAnnouncement;
    public LinearLayout llGroupChatMembers;
    public SwitchView svMuteNotifications;
    public SwitchView svStickyOnTop;
    public SwitchView svSaveToCollection;
    public View dissolveBtn;
    public View quitGroupLayout;
    public ImageView ivGroupAvatar;
    public View viewLineTransferGroupOwner;
    public TextView tvTransferGroupOwner;
    public TextView tvGroupMembersCount;
    /**
     * Created in init only after the intent passes its checks, so it stays null when the screen
     * finishes early.
     */
    public GroupInfoPresenter presenter;
    /**
     * Member ids from the intent. onUpdate swaps in a copy of the group's list, and the member
     * count, the add-member selection and user loading all read this field.
     */
    public ArrayList<String> userIds;
    public String groupId;
    /**
     * Null until showGroup receives a non-null group. While it is null, the switches, search,
     * announcement, avatar preview and member management all return without acting.
     */
    public Group group;
    /**
     * Holds whatever list showUsers last received, including a null or empty list.
     */
    public List<User> members;

    /**
     * Packs the id and the list under the keys init reads. A null or empty list, or an empty id,
     * makes the new screen finish at once.
     */
    public static void start(Context context, String id, ArrayList<String> users) {
        Intent intent = new Intent(context, GroupChatInformationActivity.class);
        intent.putStringArrayListExtra("key_user_id", users);
        intent.putExtra("key_group_id", id);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        userIds = intent.getStringArrayListExtra("key_user_id");
        groupId = intent.getStringExtra("key_group_id");
        // This guard runs before anything touches the views or the presenter. For example, an
        // intent with ids [a, b] but no group id finishes here, and the return keeps setupViews
        // from reading userIds.
        if (userIds == null || userIds.size() < 1 || TextUtils.isEmpty(groupId)) {
            finish();
            return;
        }
        setupViews();

        // The views are set up before loading, so the member count shows while the presenter
        // works. The group and the users are requested separately and answered through showGroup
        // and showUsers.
        presenter = new GroupInfoPresenterImpl(this);
        presenter.loadGroup(groupId);
        presenter.loadUsers(userIds);
    }

    public void setupViews() {
        // The count is the size of the id list, not of the loaded users: three ids show 3 even if
        // fewer users come back.
        tvGroupMembersCount.setText(String.valueOf(userIds.size()));
        titleBar.setCenterTitleRes(R.string.group_info)
                .setLeftClickListener(v -> finish());
    }

    @Override
    public void showUser(User user) {

    }

    @Override
    public void showUsers(List<User> users) {
        // Posts to the UI thread so the presenter can call back from any thread; the views are
        // only touched inside the runnable.
        runOnUiThread(() -> {
            members = users;
            // members is stored before this check, so an empty result still replaces the old list
            // but leaves the avatar row as it was.
            if (users == null || users.size() < 1)
                return;
            // Clearing the row first keeps repeated calls, such as the reload after onUpdate, from
            // stacking duplicate avatars.
            llGroupChatMembers.removeAllViews();

            // The add tile is added first, so it is the row's first child, ahead of the members in
            // list order. Its click hands the current userIds to the selector.
            ImageView ivMemberAdd = addMemberAvatarView();
            ivMemberAdd.setOnClickListener(v -> SelectLauncher.launchForGroup(this, groupId, userIds));
            GlideWrapper.getRequests(this).load(R.mipmap.ic_group_members_add).into(ivMemberAdd);

            for (User user : users) {
                // Null entries are skipped without a placeholder, so the row can hold fewer
                // avatars than the list has entries.
                if (user == null)
                    continue;
                ImageView imageView = addMemberAvatarView();
                User.loadAvatar(this, user.getAvatarUrl(), imageView);
                imageView.setOnClickListener(v -> {
                    UserInfoActivity.start(user.getId());
                });
            }
        });
    }

    /**
     * Appends a square, clickable ImageView to the member row and returns it for the caller to
     * fill, so the order of calls sets the order of the tiles.
     */
    public ImageView addMemberAvatarView() {
        ImageView imageView = new ImageView(this);
        imageView.setBackground(getResources().getDrawable(R.drawable.selector_click));
        llGroupChatMembers.addView(imageView);

        // getDimension gives a pixel size as a float; the cast drops the fraction.
        int size = (int) getResources().getDimension(R.dimen.group_members_avatar_size);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    /**
     * Sends the new switch state to the presenter, paired with the other flag taken from the
     * cached group; without a group nothing is sent. Example: on a pinned group, turning mute on
     * gives setGroupStatus(groupId, null, 2, true, true); on a muted group, turning pin off gives
     * (groupId, null, 1, false, true).
     */
    public void handleSwitch(SwitchView view) {
        if (group == null)
            return;
        switch (view.getId()) {
            case R.id.sv_mute_notifications:
                presenter.setGroupStatus(groupId, null, 2,
                        group.isTop(), view.isChecked());
                break;
            case R.id.sv_sticky_on_top:
                presenter.setGroupStatus(groupId, null, 1,
                        view.isChecked(), group.isDisturb());
                break;
            case R.id.sv_save_to_collection:
                // Toggle whether the group is saved to the collection
                if (!group.isCollected()) {
                    // The branch follows the cached isCollected value, not the switch's checked
                    // state. An uncollected group is saved by sending its current name and avatar,
                    // and a collected one is removed.
                    presenter.updateGroup(groupId, group.getGroupName(), group.getGroupAvatar());
                } else {
                    presenter.deleteGroup(groupId);
                }
                break;
        }
    }


    @Override
    public void showGroup(Group group) {
        runOnUiThread(() -> {
            // A null group is ignored, and the previously cached group, if any, stays in use.
            if (group == null) {
                return;
            }
            this.group = group;
            tvGroupChatName.setText(group.getGroupName());
            GlideUtils.loadUrl(this, ivGroupAvatar, group.getGroupAvatar(), R.mipmap.default_person_icon);
            svMuteNotifications.setChecked(group.isDisturb());
            svStickyOnTop.setChecked(group.isTop());
            String notice = group.getGroupNotice();
            // A null or empty notice is replaced by the "not set" string.
            if (TextUtils.isEmpty(notice)) {
                notice = getString(R.string.group_announcement_not_set);
            }
            tvGroupAnnouncement.setText(notice);

            boolean showTransferGroupOwner = false;

            // When the group has exactly one member, an owner's dissolve button is hidden and a
            // non-owner's keeps its current visibility; otherwise, dissolve shows only for the
            // owner. Transfer shows only for the owner of a group whose id list is missing or has
            // more than one entry: for example, the owner of three members sees both buttons, and
            // a sole owner sees neither.
            if ((group.getUserIds() != null && group.getUserIds().size() == 1)) {
                if (TextUtils.equals(group.getOwner(), UserCache.getUserId()))
                    dissolveBtn.setVisibility(View.GONE);
            } else {
                dissolveBtn.setVisibility(TextUtils.equals(group.getOwner(), UserCache.getUserId()) ? View.VISIBLE : View.GONE);
                showTransferGroupOwner = TextUtils.equals(group.getOwner(), UserCache.getUserId());
            }

            svSaveToCollection.setChecked(group.isCollected());

            // The transfer label and its divider line share one flag, so they appear and disappear
            // together.
            tvTransferGroupOwner.setVisibility(showTransferGroupOwner ? View.VISIBLE : View.GONE);
            viewLineTransferGroupOwner.setVisibility(showTransferGroupOwner ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * Dispatches each bound click by view id. Every case falls through to the analytics call at
     * the end, except the member-management case with no group, which tracks the click itself
     * before returning.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sv_mute_notifications:
            case R.id.sv_sticky_on_top:
            case R.id.sv_save_to_collection:
                handleSwitch((SwitchView) view);
                break;
            case R.id.layout_group_name:
                // Tapping the name row only shows a fixed toast.
                ToastUtils2.show(this, "Removed, if you see this message, please contact us");
                break;
            case R.id.tv_search_chat_history:
                // Search needs the cached group so it can pass the group's name along with the id.
                if (group == null)
                    break;
                SearchLauncher.launchWithKeyword(this, groupId, group.getGroupName(), null, 100);
                break;
            case R.id.tv_clear_chat_history: {
                AlertDialogBuilder builder = new AlertDialogBuilder(this).build()
                        .setTitle(R.string.clear_message_history_tip);
                // History is cleared only from the dialog's confirm button; the cancel button is
                // given no action.
                builder.setPositiveButton(R.string.confirm, dialog -> presenter.clearHistory(groupId));
                builder.setNegativeButton(R.string.cancel, null).show();
                break;
            }
            case R.id.btn_quit_group_chat: {
                AlertDialogBuilder builder = new AlertDialogBuilder(this).build()
                        .setTitle(R.string.quit_group_chat)
                        .setMessage(getString(R.string.confirm_quit_group_chat));
                builder.setPositiveButton(R.string.confirm, dialog -> presenter.quitGroup(groupId));
                builder.setNegativeButton(R.string.cancel, null).show();
                break;
            }
            case R.id.btn_dissolve_group_chat: {
                AlertDialogBuilder builder = new AlertDialogBuilder(this).build()
                        .setTitle(R.string.dissolve_group_chat)
                        .setMessage(getString(R.string.confirm_dissolve_group_chat));
                builder.setPositiveButton(R.string.confirm, dialog -> presenter.quitGroup(groupId));
                builder.setNegativeButton(R.string.cancel, null).show();
                break;
            }
            case R.id.layout_group_announcement:
                if (group == null)
                    break;
                GroupAnnouncementActivity.start(this, group.getGroupId());
                break;
            case R.id.layout_group_avatar: {
                if (group == null)
                    break;
                ImageVideoPreviewBean previews = new ImageVideoPreviewBean();
                previews.setUrl(group.getGroupAvatar());
                Rect rect = new Rect();
                // The avatar's on-screen rectangle is taken at click time and passed as the
                // preview's bounds, along with the avatar URL.
                ivGroupAvatar.getGlobalVisibleRect(rect);
                previews.setBounds(rect);
                PreviewLauncher.launchGroupPreview(this, Collections.singletonList(previews), groupId);
                break;
            }
            case R.id.layout_group_chat_members: {
                // The early return skips the shared tracking call at the end, so the click is
                // tracked here first.
                Group group = this.group;
                if (group == null) {
                    try {
                        ASMProbeHelp.getInstance().trackViewOnClick(view, false);
                    } catch (Throwable e) {
                    }
                    return;
                }
                GroupMembersManageActivity.start(this, group.getGroupId());
                break;
            }
            case R.id.tv_transfer_group_owner: {
                TransferGroupOwnerActivity.start(this, groupId);
                break;
            }
            case R.id.tv_file_management:
                GroupFileListActivity.start(this, groupId);
                break;
            default:
                break;
        }
        // Analytics click tracking
        try {
            // Any Throwable from tracking is caught and dropped, so analytics cannot interrupt a
            // click.
            ASMProbeHelp.getInstance().trackViewOnClick(view, false);
        } catch (Throwable e) {
        }
    }

    /**
     * Runs on the main thread. It replaces userIds when the event carries a list, refreshes the
     * count and group views, then
     * reloads members. Events with a null group or empty group id are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(GroupHolder holder) {
        Group group = holder.group;
        if (group == null || TextUtils.isEmpty(group.getGroupId())) {
            return;
        }
        // The list is copied, so later changes to the event's list do not alter userIds; a null
        // list keeps the old ids.
        if (group.getUserIds() != null)
            userIds = new ArrayList<>(group.getUserIds());
        // Order matters here: setupViews refreshes the count from the new ids, showGroup caches
        // the group, and loadUsers requests avatars for the same ids.
        setupViews();
        showGroup(group);
        presenter.loadUsers(userIds);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAnnouncement(ContentBean contentHolder) {
        // Empty content is ignored, so the previous announcement text stays rather than switching
        // back to the "not set" label.
        if (isFinishing() || contentHolder == null || TextUtils.isEmpty(contentHolder.content))
            return;
        tvGroupAnnouncement.setText(contentHolder.content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGroupAvatar(ContentHolder contentHolder) {
        if (isFinishing() || contentHolder == null)
            return;
        // The new avatar is read but never applied; the handler always ends in a NullPointerException
        contentHolder.getContent();
        throw null;
    }
}
