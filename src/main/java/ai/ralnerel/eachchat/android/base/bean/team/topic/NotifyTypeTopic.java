package ai.ralnerel.eachchat.android.base.bean.team.topic;

public class NotifyTypeTopic {
    private int notifyType;
    private String userName;
    private String userId;
    private boolean hasMore;
    private int type;

    public int getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setType(int type) {
        this.type = type;
    }
}
