/*
 * Request body for TeamService.createConversation, which the converter serializes into the POST to
 * the conversation endpoint. No method here checks or defaults the fields, so a missing name,
 * description or member list is sent as whatever null the converter writes.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

import java.io.Serializable;
import java.util.List;

public class CreateConversationInput implements Serializable {
    private int teamId;
    private String conversationName;
    private String description;
    /**
     * Because these are int fields, an unset value is 0 and cannot be told apart from an explicit
     * 0.
     */
    private int conversationType;
    private int autoDisplay;
    /**
     * Stored by reference, so later changes the caller makes to this list show up in the body if
     * they happen before serialization.
     */
    private List<String> conversationMembers;
    private String privilegeCode;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getConversationName() {
        return conversationName;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public int getAutoDisplay() {
        return autoDisplay;
    }

    public void setAutoDisplay(int autoDisplay) {
        this.autoDisplay = autoDisplay;
    }

    public List<String> getConversationMembers() {
        return conversationMembers;
    }

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public void setConversationMembers(List<String> conversationMembers) {
        this.conversationMembers = conversationMembers;
    }

    public String getPrivilegeCode() {
        return privilegeCode;
    }

    public void setPrivilegeCode(String privilegeCode) {
        this.privilegeCode = privilegeCode;
    }
}
