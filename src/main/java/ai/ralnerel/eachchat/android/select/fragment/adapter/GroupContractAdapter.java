/*
 * Binds a flat list of departments and contacts into selection rows, with a section title wherever
 * the item type changes. Each bind picks the row's check icon through resolveCheckIcon, which
 * reads state owned by SelectHomeActivity: its selected items in remove mode, otherwise its
 * department tree. Ids given to setSelectedIds are drawn as disabled, and icons are decided only
 * at bind time, so removeMode and the locked ids must be set before rows are bound.
 */
package ai.ralnerel.eachchat.android.select.fragment.adapter;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.store.helper.bean.DepartmentBean;
import ai.ralnerel.eachchat.android.select.SelectHomeActivity;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scalified.tree.TreeNode;

import java.util.List;

public class GroupContractAdapter extends BaseQuickAdapter<IDisplayBean, BaseViewHolder> {
    public final SelectHomeActivity activity;
    /**
     * Ids shown with the disabled icon; null leaves every row checkable.
     */
    public List<String> selectedIds;
    public List<IDisplayBean> selectedUsers;
    /**
     * Switches resolveCheckIcon from the department tree to the activity's selected items.
     */
    public boolean removeMode;//是否移除模式
    /**
     * When true the check icon is hidden on every row.
     */
    public final boolean singleChoose;

    public GroupContractAdapter(SelectHomeActivity activity, List<IDisplayBean> data, List<IDisplayBean> selectedUsers, boolean isSingleChoose) {
        super(R.layout.select_contacts_list_item_v2, data);
        this.activity = activity;
        this.selectedUsers = selectedUsers;
        this.singleChoose = isSingleChoose;
    }

    public void setSelectedIds(List<String> selected) {
        this.selectedIds = selected;
    }

    @Override
    public void convert(BaseViewHolder helper, IDisplayBean item) {
        boolean canCheck = true;
        // A locked id gets the disabled icon whatever the tree or the selection says.
        if (selectedIds != null && selectedIds.contains(item.getId())) {
            canCheck = false;
        }

        int checkDid = resolveCheckIcon(canCheck, item);

        String title = item.getMinorContent();
        if (item instanceof DepartmentBean) {
            helper.setImageResource(R.id.iv_header, R.drawable.ic_department);
        } else {
            User.loadAvatar(mContext, item.getAvatar(), helper.<ImageView>getView(R.id.iv_header));
        }

        // The check view is visible only in multi-choice mode and the subtitle only when
        // non-empty; root and check view both report child clicks.
        helper.setText(R.id.tv_name, item.getMainContent())
                .setImageResource(R.id.check_view, checkDid)
                .setGone(R.id.check_view, !singleChoose)
                .addOnClickListener(R.id.root)
                .addOnClickListener(R.id.check_view)
                .setGone(R.id.tv_title, !TextUtils.isEmpty(title))
                .setText(R.id.tv_title, title);

        // Both views carry the bean so click handlers can read it back from the tag.
        helper.itemView.setTag(item);
        helper.getView(R.id.check_view).setTag(item);

        // Type 5 is a department, anything else is a contact
        if (helper.getAdapterPosition() - 1 >= 0) {
            IDisplayBean perBean = getItem(helper.getAdapterPosition() - 1);
            if (perBean != null && perBean.getType() != item.getType()) {
                helper.setGone(R.id.title, true);
                if (item.getType() == 5) {
                    helper.setText(R.id.title, R.string.department);
                } else {
                    helper.setText(R.id.title, R.string.contacts);
                }
            } else {
                helper.setGone(R.id.title, false);
            }
        } else {
            helper.setGone(R.id.title, true);
            if (item.getType() == 5) {
                helper.setText(R.id.title, R.string.department);
            } else {
                helper.setText(R.id.title, R.string.contacts);
            }
        }

    }

    /**
     * Returns disabled, checked, partly checked or unchecked; in remove mode membership in the
     * activity's selected items decides, otherwise the item's node in the department tree.
     */
    public final int resolveCheckIcon(boolean canCheck, IDisplayBean item) {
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
                    if (item instanceof DepartmentBean) {
                        // Subtree size minus the node itself is compared with the department's
                        // count: with count 4 and two nodes beneath, size 3 gives 2, so partly
                        // checked; with none beneath, size 1 gives unchecked.
                        long selectCount = treeNode.size() - 1;
                        if (selectCount == item.getCount()) {
                            return R.mipmap.select_contacts_checked;
                        } else {
                            if (treeNode.size() == 1) {
                                return R.mipmap.select_contacts_nocheck;
                            } else {
                                return R.mipmap.select_part_checked;
                            }
                        }
                    } else {
                        return R.mipmap.select_contacts_checked;
                    }
                } else {
                    return R.mipmap.select_contacts_nocheck;
                }
            }
        }
    }

    /**
     * Rows already on screen keep their icons until rebound.
     */
    public void setRemoveMode(boolean userDel) {
        removeMode = userDel;
    }
}
