/*
 * Binds each department bean to a single-text row that shows its main content. Every row shares
 * one click listener, which gets the tapped bean back from the row's tag.
 */
package ai.ralnerel.eachchat.android.contacts.fragment.view.adapter;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The old contacts home's department rows; a row's view carries its IDisplayBean as tag for the click listener.
 */
public class OrgAdapter extends BaseQuickAdapter<IDisplayBean, BaseViewHolder> {

    private View.OnClickListener listener;

    public OrgAdapter(Context context) {
        super(R.layout.item_real_contacts_layout);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setDepartments(List<IDisplayBean> departments) {
        // setNewData from BaseQuickAdapter replaces the whole list rather than appending to it.
        setNewData(departments);
    }

    @Override
    protected void convert(BaseViewHolder helper, IDisplayBean item) {
        helper.setText(R.id.name_tv, item.getMainContent());
        helper.itemView.setTag(item);
        // The listener is read when a row is bound, so setListener must come before binding. Rows
        // bound earlier keep the old (possibly null) listener until they are rebound.
        helper.itemView.setOnClickListener(listener);
    }
}
