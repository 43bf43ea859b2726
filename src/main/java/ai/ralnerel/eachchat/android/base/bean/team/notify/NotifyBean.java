package ai.ralnerel.eachchat.android.base.bean.team.notify;

/**
 * One notification of the notification centre (NotifyStore row, /api/services/notification/v1): what was done
 * (operateType), by whom (operator and the avatar addresses), to which member, when, and the content (a JSON
 * object whose shape depends on the operate type).
 */
public class NotifyBean {

    private String notifyId;

    private int operateType;

    private String operator;

    private String operatorOUrl;

    private String operatorTUrl;

    private Object content;

    private String memberId;

    private long updateTimestamp;

    public String getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(String notifyId) {
        this.notifyId = notifyId;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperatorOUrl() {
        return operatorOUrl;
    }

    public void setOperatorOUrl(String operatorOUrl) {
        this.operatorOUrl = operatorOUrl;
    }

    public String getOperatorTUrl() {
        return operatorTUrl;
    }

    public void setOperatorTUrl(String operatorTUrl) {
        this.operatorTUrl = operatorTUrl;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }
}
