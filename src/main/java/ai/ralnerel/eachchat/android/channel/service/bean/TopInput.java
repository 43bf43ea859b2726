/*
 * Request body for ChannelService.setTop, pairing a channel id with the top flag the server should
 * apply to it.
 */
package ai.ralnerel.eachchat.android.channel.service.bean;

import java.io.Serializable;

public class TopInput implements Serializable {
    private boolean topFlag;
    private String channelId;

    public boolean isTopFlag() {
        return topFlag;
    }

    public void setTopFlag(boolean topFlag) {
        this.topFlag = topFlag;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
