/*
 * Renders the channel home list as two row kinds, section titles and channel rows, chosen by each
 * item's type. The constructor maps each type to its layout; convert then branches on the type,
 * casting titles to TitleWrap and every other item to ChannelWrap. It also registers the child
 * views whose clicks the fragment's item-child listener handles.
 */
package ai.ralnerel.eachchat.android.channel.home;

import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.channel.Constant;
import app.glide.GlideUtils;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralnerel.ai.channel.R;

import java.util.ArrayList;

public class ChannelHomeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public ChannelHomeAdapter() {
        // Starts with an empty list; rows arrive later through setNewData.
        super(new ArrayList<>());
        addItemType(Constant.NORMAL_TYPE,R.layout.item_channel_home);
        addItemType(Constant.TITLE_TYPE,R.layout.item_channel_home_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int type = item.getItemType();
        if (type == Constant.TITLE_TYPE) {
            TitleWrap titleWrap = (TitleWrap) item;
            helper.setText(R.id.title_tv,titleWrap.getText()).addOnClickListener(R.id.title_iv);
            // A resource id of 0 means the title has no icon, so the view is hidden; otherwise it
            // is set and made visible again, because a recycled holder may still be hidden from an
            // earlier title.
            if (titleWrap.getResId() == 0) {
                helper.setVisible(R.id.title_iv,false);
            } else {
                helper.setImageResource(R.id.title_iv,titleWrap.getResId())
                        .setVisible(R.id.title_iv,true);
            }
        } else {
            bindChannel(helper,item);
        }
    }

    private void bindChannel(BaseViewHolder helper, MultiItemEntity item) {
        ChannelWrap channelWrap = (ChannelWrap) item;
        ChannelBean channelBean = channelWrap.getChannelBean();
        TextView tv = helper.getView(R.id.channel_name_tv);
        tv.setText(channelBean.getChannelName());
        // The private marker is shown only when the channel type equals PRIVATE_TYPE; for any
        // other type it is removed from the layout.
        helper.setGone(R.id.private_channel_iv,channelBean.getChannelType() == Constant.PRIVATE_TYPE);
        ImageView imageView = helper.getView(R.id.channel_iv);
        // The default icon is set first so a recycled view never keeps another channel's avatar;
        // it stays when the URL is empty and serves as the placeholder while the rounded image
        // loads.
        imageView.setImageResource(R.mipmap.channel_default_icon);
        if (!TextUtils.isEmpty(channelBean.getAvatarTUrl())) {
            GlideUtils.loadRounded(mContext,imageView,channelBean.getAvatarTUrl(),8,R.mipmap.channel_default_icon);
        }
        // Row taps and more-button taps both reach the fragment's item-child listener, which tells
        // them apart by view id.
        helper.addOnClickListener(R.id.root)
                .addOnClickListener(R.id.more_iv);
    }
}
