/*
 * Wraps a channel bean as a list item of the normal row type, together with whether it came from
 * the pinned-channel query. The fragment creates one per channel when building the list, and the
 * adapter reads the bean back to bind the row.
 */
package ai.ralnerel.eachchat.android.channel.home;

import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;

import ai.ralnerel.eachchat.android.channel.Constant;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChannelWrap implements MultiItemEntity {

    private ChannelBean channelBean;
    /**
     * Set true for rows built from the pinned query and false for the rest.
     */
    private boolean isTop;

    public ChannelWrap(ChannelBean channelBean,boolean isTop) {
        this.channelBean = channelBean;
        this.isTop = isTop;
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }

    public boolean isTop() {
        return isTop;
    }

    @Override
    public int getItemType() {
        // Every wrapper reports the normal type, so the adapter binds it as a channel row rather
        // than a title.
        return Constant.NORMAL_TYPE;
    }
}
