/*
 * Request body for ChannelService.setHide, pairing a channel id with the hide flag the server
 * should apply to it.
 */
package ai.ralnerel.eachchat.android.channel.service.bean;

import java.io.Serializable;

public class HideInput implements Serializable {
    private boolean hideFlag;
    private String channelId;

    public boolean isHideFlag() {
        return hideFlag;
    }

    public void setHideFlag(boolean hideFlag) {
        this.hideFlag = hideFlag;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
