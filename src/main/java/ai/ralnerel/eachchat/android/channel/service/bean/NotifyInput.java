/*
 * Request body for ChannelService.setNotify, carrying the channel id and the notification flag the
 * server should apply to that channel.
 */
package ai.ralnerel.eachchat.android.channel.service.bean;

import java.io.Serializable;

public class NotifyInput implements Serializable {
    private boolean notificationFlag;
    private String channelId;

    public boolean isNotificationFlag() {
        return notificationFlag;
    }

    public void setNotificationFlag(boolean notificationFlag) {
        this.notificationFlag = notificationFlag;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
