/*
 * Binds rows of a group cursor into the group list. Each row becomes a Group whose data fills a
 * cached holder of the row's views: name, time, preview text, unread badge, avatar, check mark and
 * encryption icon. Bound rows carry the group's id, name, avatar and Group object as keyed tags,
 * and receive the click and long-click listeners set on the adapter. A multiple selection mode,
 * driven by toggleSelection, shows a check mark on each row whose image reflects whether that
 * group's id is in the selected list, and each toggle refreshes the whole list.
 */
package app.group.ui;

import app.chat.store.GroupStore;
import app.glide.GlideUtils;
import app.util.TimeFormatter;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;

import android.content.Context;
import android.database.Cursor;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class GroupListAdapter extends CursorAdapter {
    public final LayoutInflater inflater;
    public final Context context;
    /**
     * Both listeners are attached to a row only during bind, so a newly set listener reaches a row
     * at its next bind. A null listener leaves whatever listener the row already had.
     */
    public View.OnLongClickListener longClickListener;
    public View.OnClickListener clickListener;
    /**
     * When true, every bound row shows its check view. toggleSelection turns this on for a
     * non-empty id and off for an empty one.
     */
    public boolean multipleSelection = false;
    /**
     * Ids of the checked groups. toggleSelection keeps them free of duplicates, because it adds an
     * id only when removing it failed.
     */
    public final List<String> selectedGroupIds;

    public GroupListAdapter(Context context) {
        // Starts with no cursor and without auto-requery, so rows appear only after a cursor is
        // supplied through the CursorAdapter API.
        super(context, null, false);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.selectedGroupIds = new ArrayList<>();
    }

    /**
     * Returns the adapter's own list, so a caller's changes alter the selection state directly.
     */
    public List<String> getSelectedGroupIds() {
        return selectedGroupIds;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.group_list_item, viewGroup, false);
    }

    public void setOnItemLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setOnItemClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        GroupViewHolder viewHolder = getViewHolder(view);
        if (viewHolder == null) return;

        Group group = GroupStore.cursorToGroup(cursor);
        String groupName = group.getGroupName();
        // An empty or null name is shown as a single space, and this display name is also what the
        // group_name tag holds.
        if (TextUtils.isEmpty(groupName)) {
            groupName = " ";
        }
        // Both branches set the background because row views are reused. A top group gets a flat
        // color and the others get the list selector, so a reused row never keeps the previous
        // group's look.
        if (!group.isTop()) {
            GroupViewHolder.getItemRoot(viewHolder).setBackgroundResource(R.drawable.list_selector);
        } else {
            GroupViewHolder.getItemRoot(viewHolder).setBackgroundColor(context.getResources().getColor(R.color.fff7f8fa));
        }

        GroupViewHolder.getGroupNameView(viewHolder).setText(groupName);

        String updateTime = group.getLastMsgTime();
        // When present, the last message time must parse as a long, or parseLong throws; an empty
        // value shows no time.
        GroupViewHolder.getUpdateTimeView(viewHolder).setText(TextUtils.isEmpty(updateTime) ? "" : TimeFormatter.INSTANCE.formatTime(Long.parseLong(updateTime)));

        // Preview precedence: a mention flag wins over a draft, and a draft wins over the plain
        // last message. The first two cases prefix a red label.
        if (group.isMentionFlag()) {
            String mentionTitle = context.getString(R.string.mention);
            String lastMsgContent = TextUtils.isEmpty(group.getLastMsgContent()) ? "" : group.getLastMsgContent();
            SpannableString sp = new SpannableString(mentionTitle + " " + lastMsgContent);
            ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.red_text_color));
            // Only the label's characters are colored. For a two-character label the span covers
            // indices 0 to 2, which leaves the space and the message in the default color.
            sp.setSpan(span, 0, mentionTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            GroupViewHolder.getContentView(viewHolder).setText(sp);
        } else if (!TextUtils.isEmpty(group.getDraft())) {
            String draftTitle = context.getString(R.string.draft);
            SpannableString sp = new SpannableString(draftTitle + " " + group.getDraft());
            ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.red_text_color));
            sp.setSpan(span, 0, draftTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            GroupViewHolder.getContentView(viewHolder).setText(sp);
        } else {
            GroupViewHolder.getContentView(viewHolder).setText(TextUtils.isEmpty(group.getLastMsgContent()) ? "" : group.getLastMsgContent());
        }

        GroupViewHolder.getDisturbIcon(viewHolder).setVisibility(group.isDisturb() ? View.VISIBLE : View.GONE);

        // With unread messages, a disturb group shows only the disturb badge and other groups show
        // the count; with none, both badges are hidden. Each branch sets both views because rows
        // are reused.
        if (group.getUnReadCount() > 0) {
            if (!group.isDisturb()) {
                GroupViewHolder.getDisturbUnreadView(viewHolder).setVisibility(View.GONE);
                GroupViewHolder.getUnreadView(viewHolder).setVisibility(View.VISIBLE);
                // Counts up to 99 show as digits, and 100 or more show "···"; for example, 120
                // becomes "···".
                GroupViewHolder.getUnreadView(viewHolder).setText(group.getUnReadCount() > 99 ? "···" : String.valueOf(group.getUnReadCount()));
            } else {
                GroupViewHolder.getDisturbUnreadView(viewHolder).setVisibility(View.VISIBLE);
                GroupViewHolder.getUnreadView(viewHolder).setVisibility(View.GONE);
            }
        } else {
            GroupViewHolder.getDisturbUnreadView(viewHolder).setVisibility(View.GONE);
            GroupViewHolder.getUnreadView(viewHolder).setVisibility(View.GONE);
        }

        // For type 102, an empty name on the Group object becomes a space. This runs after the
        // display name is set, so it only affects the Group stored in the group_data tag.
        if (group.getGroupType() == 102) {
            if (TextUtils.isEmpty(group.getGroupName())) {
                group.setGroupName(" ");
            }
        }

        GlideUtils.loadUrl(context, GroupViewHolder.getAvatarView(viewHolder), group.getGroupAvatar(), R.mipmap.default_person_icon);

        // These tags use resource ids as keys, so they do not overwrite the unkeyed tag that holds
        // the view holder.
        view.setTag(R.id.group_id, group.getGroupId());
        view.setTag(R.id.group_name, groupName);
        view.setTag(R.id.group_avatar, group.getGroupAvatar());
        view.setTag(R.id.group_data, group);
        if (clickListener != null) {
            view.setOnClickListener(clickListener);
        }
        if (longClickListener != null) {
            view.setOnLongClickListener(longClickListener);
        }
        if (multipleSelection) {
            GroupViewHolder.getCheckView(viewHolder).setVisibility(View.VISIBLE);
            // isGroupSelected returns a drawable id, checked or unchecked, not a boolean.
            GroupViewHolder.getCheckView(viewHolder).setImageResource(isGroupSelected(group.getGroupId()));
        } else {
            GroupViewHolder.getCheckView(viewHolder).setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the icon's space, so neighbouring views do not shift
        // between encrypted and plain rows.
        GroupViewHolder.getEncryptionIconView(viewHolder).setVisibility(group.isEncryption() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Caches the holder in the view's unkeyed tag on first bind, so later binds reuse the
     * looked-up child views instead of calling findViewById again.
     */
    public GroupViewHolder getViewHolder(View view) {
        GroupViewHolder holder = (GroupViewHolder) view.getTag();
        if (holder == null) {
            holder = new GroupViewHolder(view);
            view.setTag(holder);
        }

        return (GroupViewHolder) view.getTag();
    }

    public final int isGroupSelected(String groupId) {
        if (selectedGroupIds != null && selectedGroupIds.contains(groupId)) {
            return R.mipmap.select_contacts_checked;
        } else {
            return R.mipmap.select_contacts_nocheck;
        }
    }

    /**
     * An empty or null id leaves selection mode and clears every selection. Any other id enters
     * the mode and flips that id; for example, with [a, b] selected, toggling a leaves [b]. Each
     * call refreshes the list.
     */
    public void toggleSelection(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            //取消状态
            multipleSelection = false;
            selectedGroupIds.clear();
            notifyDataSetChanged();
            return;
        }
        //多选状态
        multipleSelection = true;
        //若id集合中存在，移除，若不存在添加
        if (!selectedGroupIds.remove(groupId)) {
            selectedGroupIds.add(groupId);
        }
        notifyDataSetChanged();
    }

    public boolean isMultipleSelection() {
        return multipleSelection;
    }

    /**
     * Only sets the flag. Unlike toggleSelection, it neither clears selections nor refreshes the
     * list, so rows show the change only at their next bind.
     */
    public void setMultipleSelection(boolean multipleSelection) {
        this.multipleSelection = multipleSelection;
    }

    /**
     * Holds one row's child views, each looked up once by id in the constructor. The static
     * getters read the fields of a given holder.
     */
    public static class GroupViewHolder {
        public final TextView groupNameView;
        public final TextView updateTimeView;
        public final TextView contentView;
        public final ImageView avatarView;
        public final TextView unreadView;
        public final View itemRootView;
        public final ImageView checkView;
        public final ImageView encryptionIconView;
        public final ImageView disturbIconView;
        public final View disturbUnreadView;

        public static View getDisturbUnreadView(GroupViewHolder holder) {
            return holder.disturbUnreadView;
        }

        public static ImageView getCheckView(GroupViewHolder viewHolder) {
            return viewHolder.checkView;
        }

        public static ImageView getEncryptionIconView(GroupViewHolder viewHolder) {
            return viewHolder.encryptionIconView;
        }
        public static View getItemRoot(GroupViewHolder viewHolder) {
            return viewHolder.itemRootView;
        }

        public static ImageView getDisturbIcon(GroupViewHolder viewHolder) {
            return viewHolder.disturbIconView;
        }

        public static TextView getContentView(GroupViewHolder viewHolder) {
            return viewHolder.contentView;
        }

        public static TextView getUnreadView(GroupViewHolder viewHolder) {
            return viewHolder.unreadView;
        }

        public static ImageView getAvatarView(GroupViewHolder viewHolder) {
            return viewHolder.avatarView;
        }

        public static TextView getUpdateTimeView(GroupViewHolder viewHolder) {
            return viewHolder.updateTimeView;
        }

        public static TextView getGroupNameView(GroupViewHolder viewHolder) {
            return viewHolder.groupNameView;
        }

        public GroupViewHolder(View root) {
            groupNameView = root.findViewById(R.id.group_name);
            updateTimeView = root.findViewById(R.id.group_update_time);
            contentView = root.findViewById(R.id.group_content);
            avatarView = root.findViewById(R.id.group_avatar);
            unreadView = root.findViewById(R.id.group_unread);
            itemRootView = root.findViewById(R.id.item_root);
            checkView = root.findViewById(R.id.check_view);
            encryptionIconView = root.findViewById(R.id.iv_encryption_chat);
            disturbIconView = root.findViewById(R.id.disturb_iv);
            disturbUnreadView = root.findViewById(R.id.disturb_group_unread);
        }
    }
}
