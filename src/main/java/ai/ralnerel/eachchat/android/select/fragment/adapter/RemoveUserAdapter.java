/*
 * Reuses the department and user selection adapter for a removal list: single choice is off, user
 * rows get a removal layout, and the check view is hidden in favour of a remove icon that reports
 * its clicks and carries the bean as its tag.
 */
package ai.ralnerel.eachchat.android.select.fragment.adapter;

import app.contacts.indexview.holder.IndexHeaderHolder;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.select.SelectHomeActivity;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RemoveUserAdapter extends SelectDepartmentUserAdapter {

    public RemoveUserAdapter(SelectHomeActivity activity, List<IDisplayBean> data) {
        super(activity, data, false);
        // 1: user item
        addItemType(1, R.layout.remove_contacts_list_item);
    }

    @Override
    public void convert(BaseViewHolder helper, IDisplayBean item) {
        super.convert(helper, item);
        helper.setGone(R.id.check_view, false)
                .addOnClickListener(R.id.remove_icon);
        helper.getView(R.id.remove_icon).setTag(item);
    }

    @Override
    public long getHeaderId(int childAdapterPosition) {
        if (mData.get(childAdapterPosition) instanceof User) {
            final User organization = (User) mData.get(childAdapterPosition);
            return organization.getFirstLetter();
        } else {
            return -1;
        }
    }

    @Override
    public void onBindHeaderViewHolder(IndexHeaderHolder holder, int childAdapterPosition) {
        if (mData.get(childAdapterPosition) instanceof User) {
            final User organization = (User) mData.get(childAdapterPosition);
            holder.titleView.setText(String.valueOf(organization.getFirstLetter()));
        } else {
            holder.titleView.setText("");
        }
    }
}
