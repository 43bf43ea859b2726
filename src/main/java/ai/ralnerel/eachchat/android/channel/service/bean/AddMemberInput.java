/*
 * Holds a channel id, a list of user ids and a boolean flag, set only through setters; any field
 * left unset stays null or false.
 */
package ai.ralnerel.eachchat.android.channel.service.bean;

import java.util.List;

public class AddMemberInput {
    private boolean userFlag;
    private String channelId;
    private List<String> userIds;

    public void setUserFlag(boolean userFlag) {
        this.userFlag = userFlag;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }
}
