/*
 * Holds a channel id and the id of the user to make owner; either stays null until set.
 */
package ai.ralnerel.eachchat.android.channel.service.bean;

public class SetChannelOwnerInput {
    private String channelId;
    private String toUserId;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
