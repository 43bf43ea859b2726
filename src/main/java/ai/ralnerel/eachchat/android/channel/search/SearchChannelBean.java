/*
 * Holds a search result split into subscribed and unsubscribed channel lists, which Gson maps from
 * the subValue and noSubValue JSON keys.
 */
package ai.ralnerel.eachchat.android.channel.search;

import ai.ralnerel.eachchat.android.base.bean.channel.ChannelBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchChannelBean implements Serializable {
    @SerializedName("subValue")
    private List<ChannelBean> subChannels;
    @SerializedName("noSubValue")
    private List<ChannelBean> nosubChannels;

    /**
     * Stores the given lists as they are; either one may be null.
     */
    public SearchChannelBean(List<ChannelBean> subChannels, List<ChannelBean> nosubChannels) {
        this.subChannels = subChannels;
        this.nosubChannels = nosubChannels;
    }

    public List<ChannelBean> getSubChannels() {
        return subChannels;
    }

    public List<ChannelBean> getNosubChannels() {
        return nosubChannels;
    }

    public void setSubChannels(List<ChannelBean> subChannels) {
        this.subChannels = subChannels;
    }

    public void setNosubChannels(List<ChannelBean> nosubChannels) {
        this.nosubChannels = nosubChannels;
    }
}
