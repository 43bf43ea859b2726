/*
 * Holds the conversation, parent folder and team ids plus the new folder's name, all set by
 * setters. An unset id stays 0.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

public class CreateFolderInput {
    private int conversationId;
    private String folderName;
    private int parentId;
    private int teamId;

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
}
