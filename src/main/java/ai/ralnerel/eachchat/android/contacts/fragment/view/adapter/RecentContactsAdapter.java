/*
 * Binds each recent-contact bean to the same single-text row layout the department list uses,
 * showing only its main content. setData replaces the whole list, and rows get no click handling
 * here.
 */
package ai.ralnerel.eachchat.android.contacts.fragment.view.adapter;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The old contacts home's recent contacts.
 */
public class RecentContactsAdapter extends BaseQuickAdapter<IDisplayBean, BaseViewHolder> {

    public RecentContactsAdapter(Context context) {
        super(R.layout.item_real_contacts_layout);
    }

    public void setData(List<IDisplayBean> list) {
        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IDisplayBean item) {
        helper.setText(R.id.name_tv, item.getMainContent());
    }
}
