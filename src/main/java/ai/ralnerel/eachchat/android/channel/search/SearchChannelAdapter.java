/*
 * Binds channel search results to rows with a highlighted name, avatar, private marker and
 * subscribe icon. It places section labels above the first row and above the first unsubscribed
 * row that follows a subscribed one. The keyword is kept here so the activity can compare each
 * response with the current query.
 */
package ai.ralnerel.eachchat.android.channel.search;

import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;
import ai.ralnerel.eachchat.android.channel.Constant;
import app.glide.GlideUtils;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnerel.ai.channel.R;

import java.util.ArrayList;

public class SearchChannelAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {
    /**
     * Position of the subscribed/unsubscribed divider, or -1 until one is found; reset by
     * setKeyword.
     */
    private int showDivPos = -1;
    private String keyword;

    public SearchChannelAdapter() {
        super(R.layout.item_search_channel, new ArrayList<>());
    }

    public void setKeyword(String keyword) {
        showDivPos = -1;
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelBean item) {
        int pos = helper.getAdapterPosition();

        boolean showDiv = false;
        // Only the first transition found while binding is recorded, so any later one binds
        // without a label.
        if (showDivPos == -1) {
            if (pos - 1 >= 0) {
                ChannelBean preBean = getItem(pos - 1);
                if (!item.isSubFlag() && preBean != null && preBean.isSubFlag()) {
                    showDiv = true;
                    showDivPos = pos;
                }
            }
        }

        if (pos == 0 || showDivPos == pos) {
            showDiv = true;
        }

        if (showDiv) {
            // Row 0 gets the label that matches its own flag.
            helper.setText(R.id.div_view, pos == 0 && item.isSubFlag() ? R.string.subscribed : R.string.not_subscribed);
        }

        helper.setGone(R.id.div_view, showDiv).addOnClickListener(R.id.sub_iv)
            .addOnClickListener(R.id.channel_layout);
        TextView nameTv = helper.getView(R.id.channel_name_tv);
        // Wraps each case-sensitive match of the keyword in a green font tag; e.g. the name "Team
        // news" with keyword "news" shows "news" in green.
        nameTv.setText(Html.fromHtml(item.getChannelName().replace(keyword, "<font color='#24B36B'>" + keyword + "</font>")));
        helper.setGone(R.id.private_channel_iv, item.getChannelType() == Constant.PRIVATE_TYPE);
        ImageView channelIV = helper.getView(R.id.channel_iv);
        // The default icon is set first so a recycled row shows no stale avatar while Glide loads,
        // or when the bean has no avatar.
        channelIV.setImageResource(R.mipmap.channel_default_icon);
        if (!TextUtils.isEmpty(item.getAvatarTUrl())) {
            GlideUtils.loadRounded(mContext, channelIV, item.getAvatarTUrl(), 8, R.mipmap.channel_default_icon);
        }
        helper.setImageResource(R.id.sub_iv, item.isSubFlag() ? R.mipmap.subscribed_icon : R.mipmap.subscrib_icon);
    }
}
