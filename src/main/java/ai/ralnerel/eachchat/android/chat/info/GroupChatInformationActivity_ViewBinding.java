/*
 * Binds the group information layout to GroupChatInformationActivity. The constructor looks up
 * each view under a root view, stores it in the activity's public fields, and attaches a listener
 * object built with this binding and the activity. Views that get a listener are also kept in
 * fields here, so that unbind can detach them. The constructor must run against an inflated layout
 * that contains every id it asks for, and unbind may run only once; after it, the activity's view
 * fields are null.
 */
package ai.ralnerel.eachchat.android.chat.info;

import app.chat.info.GroupChatNameClickListener;
import app.chat.info.GroupChatQuitClickListener;
import app.chat.info.GroupChatAvatarClickListener;
import app.chat.info.GroupChatFileManagementClickListener;
import app.chat.info.GroupChatMuteNotificationsClickListener;
import app.chat.info.GroupChatStickyOnTopClickListener;
import app.chat.info.GroupChatSaveToCollectionClickListener;
import app.chat.info.GroupChatDissolveClickListener;
import app.chat.info.GroupChatTransferOwnerClickListener;
import app.chat.info.GroupChatAnnouncementClickListener;
import app.chat.info.GroupChatSearchHistoryClickListener;
import app.chat.info.GroupChatClearHistoryClickListener;
import app.chat.info.GroupChatMembersClickListener;
import butterknife.internal.Utils;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.base.ui.view.SwitchView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

public class GroupChatInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  public GroupChatInformationActivity target;

  /**
   * Each of these fields keeps a view whose listener unbind must remove. Several of them, such as
   * the announcement and search views, are held only here and never reach the activity.
   */
  public View viewMuteNotifications;
  public View viewStickyOnTop;
  public View viewSaveToCollection;
  public View viewDissolveBtn;
  public View viewTransferGroupOwner;
  public View viewGroupAnnouncement;
  public View viewSearchChatHistory;
  public View viewClearChatHistory;
  public View viewGroupChatMembers;
  public View viewGroupName;
  public View viewQuitGroupChat;
  public View viewGroupAvatar;
  public View viewFileManagement;

  /**
   * Utils.findRequiredView fails with the given description when an id is missing from source, so
   * a layout lacking any of these ids breaks binding at this point rather than later.
   */
  public GroupChatInformationActivity_ViewBinding(GroupChatInformationActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvGroupChatName = Utils.findRequiredViewAsType(source, R.id.tv_group_chat_name, "field 'tvGroupChatName'", TextView.class);
    target.tvGroupAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_group_announcement, "field 'tvGroupAnnouncement'", TextView.class);
    target.llGroupChatMembers = Utils.findRequiredViewAsType(source, R.id.ll_group_chat_members, "field 'llGroupChatMembers'", LinearLayout.class);
    // Reused for views that need both a typed activity field and a click listener: each is found
    // once, cast, remembered, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.sv_mute_notifications, "field 'svMuteNotifications' and method 'onClick'");
    // castView checks the view's type, so a layout that puts a different kind of view under this
    // id fails here.
    target.svMuteNotifications = Utils.castView(view, R.id.sv_mute_notifications, "field 'svMuteNotifications'", SwitchView.class);
    viewMuteNotifications = view;
    view.setOnClickListener(new GroupChatMuteNotificationsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.sv_sticky_on_top, "field 'svStickyOnTop' and method 'onClick'");
    target.svStickyOnTop = Utils.castView(view, R.id.sv_sticky_on_top, "field 'svStickyOnTop'", SwitchView.class);
    viewStickyOnTop = view;
    view.setOnClickListener(new GroupChatStickyOnTopClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.sv_save_to_collection, "field 'svSaveToCollection' and method 'onClick'");
    target.svSaveToCollection = Utils.castView(view, R.id.sv_save_to_collection, "field 'svSaveToCollection'", SwitchView.class);
    viewSaveToCollection = view;
    view.setOnClickListener(new GroupChatSaveToCollectionClickListener(this, target));
    // dissolveBtn is a plain View field, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.btn_dissolve_group_chat, "field 'dissolveBtn' and method 'onClick'");
    target.dissolveBtn = view;
    viewDissolveBtn = view;
    view.setOnClickListener(new GroupChatDissolveClickListener(this, target));
    // The quit layout and the transfer divider get fields but no listeners, so unbind sets them to
    // null without detaching anything.
    target.quitGroupLayout = Utils.findRequiredView(source, R.id.quit_group_layout, "field 'quitGroupLayout'");
    target.ivGroupAvatar = Utils.findRequiredViewAsType(source, R.id.iv_group_avatar, "field 'ivGroupAvatar'", ImageView.class);
    target.viewLineTransferGroupOwner = Utils.findRequiredView(source, R.id.view_line_transfer_group_owner, "field 'viewLineTransferGroupOwner'");
    view = Utils.findRequiredView(source, R.id.tv_transfer_group_owner, "field 'tvTransferGroupOwner' and method 'onClick'");
    target.tvTransferGroupOwner = Utils.castView(view, R.id.tv_transfer_group_owner, "field 'tvTransferGroupOwner'", TextView.class);
    viewTransferGroupOwner = view;
    view.setOnClickListener(new GroupChatTransferOwnerClickListener(this, target));
    target.tvGroupMembersCount = Utils.findRequiredViewAsType(source, R.id.tv_group_members_count, "field 'tvGroupMembersCount'", TextView.class);
    // From here on, the views are only click targets: each gets a listener and a reference here,
    // but no field in the activity.
    view = Utils.findRequiredView(source, R.id.layout_group_announcement, "method 'onClick'");
    viewGroupAnnouncement = view;
    view.setOnClickListener(new GroupChatAnnouncementClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_search_chat_history, "method 'onClick'");
    viewSearchChatHistory = view;
    view.setOnClickListener(new GroupChatSearchHistoryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_clear_chat_history, "method 'onClick'");
    viewClearChatHistory = view;
    view.setOnClickListener(new GroupChatClearHistoryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_group_chat_members, "method 'onClick'");
    viewGroupChatMembers = view;
    view.setOnClickListener(new GroupChatMembersClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_group_name, "method 'onClick'");
    viewGroupName = view;
    view.setOnClickListener(new GroupChatNameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_quit_group_chat, "method 'onClick'");
    viewQuitGroupChat = view;
    view.setOnClickListener(new GroupChatQuitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_group_avatar, "method 'onClick'");
    viewGroupAvatar = view;
    view.setOnClickListener(new GroupChatAvatarClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_file_management, "method 'onClick'");
    viewFileManagement = view;
    view.setOnClickListener(new GroupChatFileManagementClickListener(this, target));
  }

  @Override
  public void unbind() {
    GroupChatInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvGroupChatName = null;
    target.tvGroupAnnouncement = null;
    target.llGroupChatMembers = null;
    target.svMuteNotifications = null;
    target.svStickyOnTop = null;
    target.svSaveToCollection = null;
    target.dissolveBtn = null;
    target.quitGroupLayout = null;
    target.ivGroupAvatar = null;
    target.viewLineTransferGroupOwner = null;
    target.tvTransferGroupOwner = null;
    target.tvGroupMembersCount = null;

    // Removing the listener drops the view's reference to the listener object, which was built
    // with this binding and the activity.
    viewMuteNotifications.setOnClickListener(null);
    viewMuteNotifications = null;
    viewStickyOnTop.setOnClickListener(null);
    viewStickyOnTop = null;
    viewSaveToCollection.setOnClickListener(null);
    viewSaveToCollection = null;
    viewDissolveBtn.setOnClickListener(null);
    viewDissolveBtn = null;
    viewTransferGroupOwner.setOnClickListener(null);
    viewTransferGroupOwner = null;
    viewGroupAnnouncement.setOnClickListener(null);
    viewGroupAnnouncement = null;
    viewSearchChatHistory.setOnClickListener(null);
    viewSearchChatHistory = null;
    viewClearChatHistory.setOnClickListener(null);
    viewClearChatHistory = null;
    viewGroupChatMembers.setOnClickListener(null);
    viewGroupChatMembers = null;
    viewGroupName.setOnClickListener(null);
    viewGroupName = null;
    viewQuitGroupChat.setOnClickListener(null);
    viewQuitGroupChat = null;
    viewGroupAvatar.setOnClickListener(null);
    viewGroupAvatar = null;
    viewFileManagement.setOnClickListener(null);
    viewFileManagement = null;
  }
}
