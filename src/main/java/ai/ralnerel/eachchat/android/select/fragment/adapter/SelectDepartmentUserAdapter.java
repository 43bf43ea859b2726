/*
 * Binds one department level, its subdepartments and users, for the contact picker, reading
 * selection state from the department tree held by SelectHomeActivity. Department rows show a
 * three-state check computed from their tree node, user rows a two-state check from getCheckIcon,
 * and both honour ids locked through setSelectedIds. positionOfLetter and the header methods let a
 * letter index and sticky headers group users by first letter. setLastPosition must be called
 * before binding so the divider is hidden on the intended department row.
 */
package ai.ralnerel.eachchat.android.select.fragment.adapter;

import app.chat.room.member.StickyHeaderAdapter;
import app.contacts.indexview.holder.IndexHeaderHolder;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.select.SelectHomeActivity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scalified.tree.TreeNode;

import java.util.List;

/**
 * Department rows (type 0) and user rows (type 1) with check states, plus first-letter headers
 * through StickyHeaderAdapter, whose positions run one ahead of the data index.
 */
public class SelectDepartmentUserAdapter extends BaseMultiItemQuickAdapter<IDisplayBean, BaseViewHolder> implements StickyHeaderAdapter<IndexHeaderHolder> {
    public SelectHomeActivity activity;
    public List<IDisplayBean> staffs;
    public boolean singleChoose;
    public List<String> selectedIds;//不可选的id
    public List<IDisplayBean> currentStaff;//当前部门的人
    /**
     * Data index of the department row whose bottom divider is hidden; 0 until setLastPosition is
     * called.
     */
    public int lastPosition;

    public SelectDepartmentUserAdapter(SelectHomeActivity activity, List<IDisplayBean> data, boolean isSingleChoose) {
        super(data);
        // 0: department item, 1: user item
        addItemType(0, R.layout.org_list_item);
        addItemType(1, R.layout.select_contacts_list_item);
        this.activity = activity;
        this.staffs = data;
        this.singleChoose = isSingleChoose;
    }

    public void setSelectedIds(List<String> selected) {
        this.selectedIds = selected;
    }

    public void setCurrentStaff(List<IDisplayBean> staffs) {
        currentStaff = staffs;
    }

    @Override
    public void convert(BaseViewHolder helper, IDisplayBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.itemView.setTag(item);
                helper.getView(R.id.check_view).setTag(item);
                // A department absent from the tree is unchecked; otherwise subtree size minus one
                // is compared with its count: equal gives checked, no nodes beneath gives
                // unchecked, anything between gives partly checked.
                TreeNode<IDisplayBean> treeNode = activity.getDepartmentTree().find(item);
                if (treeNode == null) {
                    helper.setImageResource(R.id.check_view, R.mipmap.select_contacts_nocheck);
                } else {
                    long selectCount = treeNode.size() - 1;
                    if (selectCount == item.getCount()) {
                        helper.setImageResource(R.id.check_view, R.mipmap.select_contacts_checked);
                    } else {
                        if (treeNode.size() == 1) {
                            helper.setImageResource(R.id.check_view, R.mipmap.select_contacts_nocheck);
                        } else {
                            helper.setImageResource(R.id.check_view, R.mipmap.select_part_checked);
                        }
                    }
                }
                helper.setText(R.id.org_name, item.getMainContent())
                        .setGone(R.id.check_view, !singleChoose)
                        .addOnClickListener(R.id.root)
                        .addOnClickListener(R.id.check_view);

                // Layout position minus header count gives the data index, e.g. layout position 5
                // with one header is index 4; the divider is hidden only when that equals
                // lastPosition.
                boolean isBottom = (helper.getLayoutPosition() - getHeaderLayoutCount()) == lastPosition;
                helper.setGone(R.id.view_bottom_line, !isBottom);
                break;
            case 1:
                String title = item.getMinorContent();
                helper.itemView.setTag(item);
                // User rows register only the root click, not the check view.
                helper.setImageResource(R.id.check_view, getCheckIcon(item))
                        .setGone(R.id.check_view,!singleChoose)
                        .setText(R.id.tv_name, item.getMainContent())
                        .setText(R.id.tv_title, title)
                        .setGone(R.id.tv_title, !TextUtils.isEmpty(title));
                User.loadAvatar(mContext, item.getAvatar(), helper.<ImageView>getView(R.id.iv_header));
                helper.addOnClickListener(R.id.root);
                break;
        }
    }

    @Override
    public void convertPayloads(BaseViewHolder helper, IDisplayBean item, List<Object> payloads) {
        // Any payload update rebinds the whole row, so payload contents are ignored.
        convert(helper, item);
    }

    public int getCheckIcon(IDisplayBean item) {
        // Locked ids win over selection; otherwise a user is checked exactly when it has a node in
        // the department tree.
        if (selectedIds != null && selectedIds.contains(item.getId())) {
            return R.mipmap.select_contacts_disable;
        }

        TreeNode<IDisplayBean> treeNode = activity.getDepartmentTree().find(item);
        if (treeNode != null) {
            return R.mipmap.select_contacts_checked;
        } else {
            return R.mipmap.select_contacts_nocheck;
        }
    }

    /**
     * Returns the data index of the first User whose first letter is c, skipping departments, or
     * -1 when none matches or the data is null; it is a data index, not a header position.
     */
    public int positionOfLetter(char c) {
        if (mData == null) {
            return -1;
        }
        for (int i = 0; i < mData.size(); i++) {
            User organization = null;
            if (mData.get(i) instanceof User) {
                organization = (User) mData.get(i);

            }
            if (organization != null) {
                if (c == organization.getFirstLetter()) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public long getHeaderId(int childAdapterPosition) {
        // Position 0 has no data row behind it and gets no header id; departments also get -1, and
        // each user's first letter becomes its id.
        if (childAdapterPosition == 0) {
            return -1;
        }
        int realPosition = childAdapterPosition - 1;
        if (mData.get(realPosition) instanceof User) {
            final User organization = (User) mData.get(realPosition);
            return organization.getFirstLetter();
        } else {
            return -1;
        }

    }

    @Override
    public IndexHeaderHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return new IndexHeaderHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.contacts_header_item, viewGroup, false));
    }

    @Override
    public void onBindHeaderViewHolder(IndexHeaderHolder holder, int childAdapterPosition) {
        // Position 0 leaves the holder's text as it was.
        if (childAdapterPosition == 0) {
            return;
        }
        int realPosition = childAdapterPosition - 1;
        if (mData.get(realPosition) instanceof User) {
            final User organization = (User) mData.get(realPosition);
            holder.titleView.setText(String.valueOf(organization.getFirstLetter()));
        } else {
            holder.titleView.setText("");
        }
    }

    public void setLastPosition(int showMembersTagPos) {
        lastPosition = showMembersTagPos;
    }
}
