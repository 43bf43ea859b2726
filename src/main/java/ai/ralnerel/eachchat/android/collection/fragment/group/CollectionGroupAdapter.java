/*
 * Adapter for group items that uses a single row layout. Its convert binds nothing, so each row
 * keeps whatever the layout itself contains, whatever the bean holds.
 */
package ai.ralnerel.eachchat.android.collection.fragment.group;

import app.R;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CollectionGroupAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {

    public CollectionGroupAdapter(List<CollectionBean> data) {
        super(R.layout.collection_group_item, data);

    }

    @Override
    public void convert(BaseViewHolder helper, CollectionBean item) {

    }


}
