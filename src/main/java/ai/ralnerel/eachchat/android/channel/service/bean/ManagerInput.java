/*
 * Holds a channel id, a list of user ids and a manager flag, set only through setters; any field
 * left unset stays null or false.
 */
package ai.ralnerel.eachchat.android.channel.service.bean;

import java.util.List;

public class ManagerInput {
    private String channelId;
    private boolean managerFlag;
    private List<String> userIds;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setManagerFlag(boolean managerFlag) {
        this.managerFlag = managerFlag;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }
}
