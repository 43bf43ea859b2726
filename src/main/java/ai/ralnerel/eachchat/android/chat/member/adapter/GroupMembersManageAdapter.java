/*
 * Fills each member row from a User, shows a delete icon only when the viewer is the owner, and
 * supplies sticky index-letter headers. Adapter position 0 is the extra header view added by the
 * activity, so the header methods map position p to data index p - 1. findPositionByChar returns a
 * data index, not an adapter position.
 */
package ai.ralnerel.eachchat.android.chat.member.adapter;

import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.chat.room.member.StickyHeaderAdapter;
import app.contacts.indexview.holder.IndexHeaderHolder;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class GroupMembersManageAdapter extends BaseQuickAdapter<User, BaseViewHolder> implements StickyHeaderAdapter<IndexHeaderHolder> {

    /**
     * Set through setOwner. When true, every row except the current user's own shows the delete
     * icon.
     */
    public boolean owner;

    public GroupMembersManageAdapter() {
        super(R.layout.item_group_members_manage, new ArrayList<>());
    }

    public void setOwner(boolean isOwner) {
        owner = isOwner;
    }

    @Override
    public void convert(BaseViewHolder helper, User item) {
        ImageView avatar = helper.getView(R.id.iv_user_avatar);
        User.loadAvatar(avatar.getContext(), item.getAvatar(), avatar);
        // Both the delete icon and the row root report clicks to the item child listener. The
        // divider starts visible and is hidden below where needed.
        helper.setText(R.id.tv_user_name, item.getDisplayName())
                .setVisible(R.id.del_icon,
                        owner && !TextUtils.equals(item.getId(), UserCache.getUserId()))
                .addOnClickListener(R.id.del_icon).addOnClickListener(R.id.root)
                .setGone(R.id.div_line, true);

        // The divider is hidden before the next index letter and after the last item.
        if (getData().size() > helper.getAdapterPosition()) {
            // Because position 0 is the header, this row's adapter position equals the data index
            // of the next item. For example, the row for data index 2 has adapter position 3 and
            // reads item 3.
            User nextData = getData().get(helper.getAdapterPosition());
            if (item.getIndexChar() != nextData.getIndexChar()) {
                helper.setGone(R.id.div_line, false);
            }
        } else {
            helper.setGone(R.id.div_line, false);
        }

        helper.getAdapterPosition();
    }

    @Override
    public long getHeaderId(int childAdapterPosition) {
        // Position 0 is the owner header, which gets id -1 so it is not grouped with any letter.
        if (childAdapterPosition == 0) {
            return -1;
        } else {
            return getData().get(childAdapterPosition - 1).getIndexChar();
        }
    }

    @Override
    public IndexHeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_header_item, parent, false);
        return new IndexHeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(IndexHeaderHolder holder, int childAdapterPosition) {
        // No text is set for the owner header at position 0.
        if (childAdapterPosition == 0) {
            return;
        }

        holder.titleView.setText(String.valueOf(getData().get(childAdapterPosition - 1).getIndexChar()));
    }

    public int findPositionByChar(char letter) {
        // Returns the first data index whose index character equals the letter, or -1 for an empty
        // list or no match.
        if (getData().size() == 0) {
            return -1;
        }

        for (int i = 0; i < getData().size(); i++) {
            if (letter == getData().get(i).getIndexChar()) {
                return i;
            }
        }
        return -1;
    }
}
