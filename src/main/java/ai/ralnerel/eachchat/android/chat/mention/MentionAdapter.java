/*
 * Binds contact beans into mention list rows and supplies sticky index headers keyed by each
 * bean's index character. The adapter carries one header view ahead of the data. Its header
 * callbacks therefore take adapter positions and subtract one to reach the data list, while
 * positionOf() answers in data indices.
 */
package ai.ralnerel.eachchat.android.chat.mention;

import app.chat.room.member.StickyHeaderAdapter;
import app.contacts.indexview.holder.IndexHeaderHolder;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MentionAdapter extends BaseQuickAdapter<DepartmentUserBean, BaseViewHolder> implements StickyHeaderAdapter<IndexHeaderHolder> {
    /**
     * Header ids and index lookup read this field. Rows are bound from the list handed to the
     * constructor, which is the same object unless setUsers() replaces this one.
     */
    public List<DepartmentUserBean> users;

    public MentionAdapter(List<DepartmentUserBean> data) {
        super(R.layout.contacts_list_item, data);
        this.users = data;
    }

    public void setUsers(List<DepartmentUserBean> users) {
        this.users = users;
    }

    @Override
    public void convert(BaseViewHolder helper, DepartmentUserBean item) {
        ImageView imageView = helper.getView(R.id.iv_header);
        User.loadAvatar(imageView.getContext(), item.getAvatar(), imageView);
        View root = helper.getView(R.id.root);
        // The activities' click listeners read the bean back from this tag.
        root.setTag(item);

        // The title line is made visible only when there is minor content; otherwise it is set to
        // gone.
        if (!TextUtils.isEmpty(item.getMinorContent())) {
            helper.setText(R.id.tv_title, item.getMinorContent())
                    .setGone(R.id.tv_title, true);
        } else {
            helper.setGone(R.id.tv_title, false);
        }
        helper.setText(R.id.tv_name, item.getMainContent())
                .addOnClickListener(R.id.root);
    }

    // Position 0 belongs to the header view, so data items are shifted by one
    @Override
    public long getHeaderId(int position) {
        // The header row gets an id of its own. Any other position reads the previous data index;
        // for example, position 3 uses users.get(2).
        if (position == 0) {
            return -1;
        }
        return users.get(position - 1).getIndexChar();
    }

    @Override
    public IndexHeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new IndexHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_header_item, parent, false));
    }


    @Override
    public void onBindHeaderViewHolder(IndexHeaderHolder holder, int position) {
        // There is nothing to label for the header row.
        if (position == 0) {
            return;
        }
        holder.titleView.setText(String.valueOf(users.get(position - 1).getIndexChar()));
    }

    /**
     * Returns the data index of the first bean whose index character matches, or -1 when users is
     * null or nothing matches. The adapter position of that row is one higher because of the
     * header.
     */
    public int positionOf(char index) {
        if (users == null) {
            return -1;
        }
        for (int i = 0; i < users.size(); i++) {
            if (index == users.get(i).getIndexChar()) {
                return i;
            }
        }
        return -1;
    }
}
