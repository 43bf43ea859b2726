/*
 * Holds a conversation id together with two strings, value and chooseMemberId, as plain
 * serializable properties. The setters store what they receive without checks, so a field that is
 * never set stays 0 or null.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

import java.io.Serializable;

public class ConversationMemberInput implements Serializable {
    private int conversationId;
    private String value;
    private String chooseMemberId;

    public int getConversationId() {
        return conversationId;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getChooseMemberId() {
        return chooseMemberId;
    }

    public void setChooseMemberId(String chooseMemberId) {
        this.chooseMemberId = chooseMemberId;
    }
}
