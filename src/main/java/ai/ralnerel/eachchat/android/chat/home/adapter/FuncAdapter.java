/*
 * Binds each TypeLabel to a grid cell: its label goes into tv_name, and its type is used as the
 * image resource of iv_item.
 */
package ai.ralnerel.eachchat.android.chat.home.adapter;

import app.chat.group.item.TypeLabel;

import ai.ralnerel.eachchat.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FuncAdapter extends BaseQuickAdapter<TypeLabel, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, TypeLabel item) {
        helper.setText(R.id.tv_name, item.getLabel())
                .setImageResource(R.id.iv_item, item.getType())
                .addOnClickListener();
    }

    protected FuncAdapter() {
        super(0);
    }
}
