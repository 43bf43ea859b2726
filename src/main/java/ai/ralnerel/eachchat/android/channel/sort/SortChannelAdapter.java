/*
 * Binds ChannelBean rows for the sort screen and applies drag moves to its backing list. Each bind
 * hands the DragListener to the holder, and the holder's onItemClear calls it when a drag ends.
 */
package ai.ralnerel.eachchat.android.channel.sort;

import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.channel.Constant;
import app.glide.GlideUtils;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnerel.ai.channel.R;

import java.util.ArrayList;

public class SortChannelAdapter extends BaseQuickAdapter<ChannelBean, SortChannelViewHolder>
                implements ItemTouchHelperAdapter {
    private DragListener dragListener;

    public SortChannelAdapter(DragListener dragListener) {
        // Starts with an empty list; the activity supplies the data later through setNewData.
        super(R.layout.item_channel_sort, new ArrayList<>());
        this.dragListener = dragListener;
    }

    @Override
    protected void convert(SortChannelViewHolder helper, ChannelBean item) {
        helper.setDragListener(dragListener);
        ((TextView) helper.getView(R.id.channel_name_tv)).setText(item.getChannelName());
        // The private icon's visibility follows whether the channel type equals
        // Constant.PRIVATE_TYPE.
        helper.setGone(R.id.private_channel_iv, item.getChannelType() == Constant.PRIVATE_TYPE);
        ImageView imageView = helper.getView(R.id.channel_iv);
        // The default icon is set first, so a recycled row without an avatar URL does not keep the
        // previous row's image.
        imageView.setImageResource(R.mipmap.channel_default_icon);
        if (!TextUtils.isEmpty(item.getAvatarTUrl())) {
            GlideUtils.loadRounded(mContext, imageView,
                    item.getAvatarTUrl(), 8, R.mipmap.channel_default_icon);
        }
        helper.addOnLongClickListener(R.id.top_channel_iv);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Shifts the rows between, so the data matches notifyItemMoved.
        ChannelBean fromBean = getData().remove(fromPosition);
        // Example: moving 0 to 2 in [A, B, C] removes A to give [B, C], then inserts it at index 2
        // to give [B, C, A].
        getData().add(toPosition, fromBean);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public boolean isCanMove(RecyclerView.ViewHolder viewHolder) {
        // Every row is draggable.
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }
}
