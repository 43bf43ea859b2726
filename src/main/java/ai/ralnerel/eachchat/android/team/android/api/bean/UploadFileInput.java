/*
 * Holds a file's name and its size as a long, together with the team, conversation and folder ids
 * it belongs to. Each field is set by its setter. Unset ids stay 0.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

public class UploadFileInput {
    private int teamId;
    private int conversationId;
    private String fileName;
    private long fileSize;
    private int folderId;

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }
}
