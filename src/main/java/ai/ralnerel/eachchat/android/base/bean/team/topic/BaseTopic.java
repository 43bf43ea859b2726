package ai.ralnerel.eachchat.android.base.bean.team.topic;

/**
 * The fields every topic content shares: its type (1 text, 2 notice, 3 rich text). Other types
 * come from newer versions and are not shown.
 */
public class BaseTopic {

    private int type;

    public int getType() {
        return type;
    }

    public boolean isSupport() {
        return type >= 1 && type <= 3;
    }

    private String replyUserName;
    private String replyUserId;

    public String getReplyUserName() {
        return replyUserName;
    }

    public String getReplyUserId() {
        return replyUserId;
    }
}
