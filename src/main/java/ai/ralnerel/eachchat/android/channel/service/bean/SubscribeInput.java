/*
 * Request body for ChannelService.subscribeChannel, naming the channel and the subscription flag
 * to apply to it.
 */
package ai.ralnerel.eachchat.android.channel.service.bean;

import java.io.Serializable;

public class SubscribeInput implements Serializable {
    private String channelId;
    private boolean subFlag;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public boolean isSubFlag() {
        return subFlag;
    }

    public void setSubFlag(boolean subFlag) {
        this.subFlag = subFlag;
    }
}
