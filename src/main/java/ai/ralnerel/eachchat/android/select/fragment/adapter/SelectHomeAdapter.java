/*
 * Binds a flat list of users into selection rows with one layout, using the same check rules as
 * the group adapter except that users never get a partly checked state. Each User is wrapped in a
 * new DepartmentUserBean so it can be looked up in the activity's department tree or selected
 * items. positionOfLetter supports a letter index over the list held in this class's own mData
 * field.
 */
package ai.ralnerel.eachchat.android.select.fragment.adapter;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.select.SelectHomeActivity;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scalified.tree.TreeNode;

import java.util.List;

public class SelectHomeAdapter extends BaseQuickAdapter<User, BaseViewHolder> {
    public SelectHomeActivity activity;
    /**
     * Shadows the base adapter's list; setData replaces only this field, which positionOfLetter
     * reads, while rows are drawn from the list given to the constructor.
     */
    public List<User> mData;
    public List<String> selectedIds;
    public List<IDisplayBean> selectedUsers;
    public boolean removeMode;//是否移除模式
    public boolean singleChoose;

    public SelectHomeAdapter(SelectHomeActivity activity, List<User> data, List<IDisplayBean> selectedUsers, boolean isSingleChoose) {
        super(R.layout.select_contacts_list_item, data);
        this.activity = activity;
        this.mData = data;
        this.selectedUsers = selectedUsers;
        this.singleChoose = isSingleChoose;
    }

    public void setData(List<User> data) {
        this.mData = data;
    }

    public void setSelectedIds(List<String> selected) {
        this.selectedIds = selected;
    }

    @Override
    public void convert(BaseViewHolder helper, User item) {
        DepartmentUserBean departmentUserBean = new DepartmentUserBean(item);
        boolean canCheck = true;
        // Locking compares the User's own id, while the check lookup below uses the wrapper bean.
        if (selectedIds != null && selectedIds.contains(item.getId())) {
            canCheck = false;
        }

        int checkDid = resolveCheckIcon(canCheck, departmentUserBean);

        String title = item.getTitle();

        User.loadAvatar(mContext, item.getAvatarUrl(), helper.<ImageView>getView(R.id.iv_header));
        helper.setText(R.id.tv_name, item.getDisplayName())
                .setImageResource(R.id.check_view, checkDid)
                .setGone(R.id.check_view, !singleChoose)
                .addOnClickListener(R.id.root)
                .setGone(R.id.tv_title, !TextUtils.isEmpty(title))
                .setText(R.id.tv_title, title);
        helper.itemView.setTag(item);
    }

    /**
     * Disabled if locked; in remove mode checked when the activity's selected items contain the
     * wrapper; otherwise checked when the tree has a node for it.
     */
    public final int resolveCheckIcon(boolean canCheck, DepartmentUserBean item) {
        if (!canCheck) {
            return R.mipmap.select_contacts_disable;
        } else {
            if (removeMode) {
                if (activity.getSelectedItems().contains(item)) {
                    return R.mipmap.select_contacts_checked;
                } else {
                    return R.mipmap.select_contacts_nocheck;
                }
            } else {
                TreeNode<IDisplayBean> treeNode = activity.getDepartmentTree().find(item);
                if (treeNode != null) {
                    return R.mipmap.select_contacts_checked;
                } else {
                    return R.mipmap.select_contacts_nocheck;
                }
            }
        }
    }

    /**
     * Scans entries in order and returns the first index whose first letter matches, or -1; no
     * offset is applied for header rows.
     */
    public int positionOfLetter(char c) {
        if (mData == null) {
            return -1;
        }
        for (int i = 0; i < mData.size(); i++) {
            User user = mData.get(i);
            if (c == user.getFirstLetter()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Affects only rows bound afterwards.
     */
    public void setRemoveMode(boolean userDel) {
        removeMode = userDel;
    }
}
