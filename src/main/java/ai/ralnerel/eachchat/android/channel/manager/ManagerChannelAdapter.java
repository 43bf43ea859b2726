/*
 * Renders each channel row for the management list. The select icon shows the hide state, and both
 * it and the more icon are registered as child-click targets that ManagerChannelActivity handles.
 */
package ai.ralnerel.eachchat.android.channel.manager;

import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.base.utils.ScreenUtils;

import ai.ralnerel.eachchat.android.channel.Constant;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnerel.ai.channel.R;

import java.util.ArrayList;

public class ManagerChannelAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {
    public ManagerChannelAdapter() {
        super(R.layout.manager_channel_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelBean item) {
        ImageView imageView = helper.getView(R.id.select_iv);
        // A hidden channel shows the not-chosen circle, and a visible one shows the chosen circle.
        imageView.setImageResource(item.isHideFlag() ? R.mipmap.circle_not_choose_icon : R.mipmap.circle_choose_icon);
        helper.addOnClickListener(R.id.select_iv)
                .addOnClickListener(R.id.more_iv);

        TextView textView = helper.getView(R.id.channel_name_tv);
        textView.setText(item.getChannelName());
        // Drawables are set or cleared in both branches because recycled holders keep the previous
        // row's drawable. Private channels get grey_private_channel_icon on the right, with 4dp of
        // padding converted to pixels.
        if (item.getChannelType() == Constant.PRIVATE_TYPE) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.grey_private_channel_icon, 0);
            textView.setCompoundDrawablePadding(ScreenUtils.dip2px(textView.getContext(), 4));
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
