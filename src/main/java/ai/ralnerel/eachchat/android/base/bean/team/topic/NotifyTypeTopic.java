/*
 * Holds one topic's notify type, lists of user names and user ids, a flag for more users, and a
 * type. Outside this class the lists and the flag can only be read, since they have no setters.
 */
package ai.ralnerel.eachchat.android.base.bean.team.topic;

import java.util.List;

public class NotifyTypeTopic {
    private int notifyType;
    private List<String> userName;
    private List<String> userId;
    private boolean hasMore;
    private int type;

    public int getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public List<String> getUserName() {
        return userName;
    }

    public List<String> getUserId() {
        return userId;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setType(int type) {
        this.type = type;
    }
}
