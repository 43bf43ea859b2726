/*
 * Holds one folder of a conversation's file tree as stored; as an AbsFileItem it sits in the same
 * lists as ConversationFileBean. getId reports the folder id and getItemType reports
 * BaseConstant.FOLDER, so a list can tell it from a file. The other fields are plain stored
 * values.
 */
package ai.ralnerel.eachchat.android.base.bean.team;

import ai.ralnerel.eachchat.android.base.BaseConstant;

/**
 * A folder of a conversation's files (ConversationFolderStore row): name, parent folder and depth.
 */
public class ConversationFolderBean extends AbsFileItem {

    /**
     * An int that getId widens to long; it is the only identity this class exposes through getId.
     */
    private int folderId;

    private int teamId;

    private int conversationId;

    private String folderName;

    /**
     * Nothing here checks parentId against an existing folder, or level against parentId; both are
     * stored as set.
     */
    private int parentId;

    private int level;

    private int top;

    private String createdBy;

    private String lastModifiedBy;

    private long updateTimestamp;

    /**
     * Kept as an int code, as in ConversationFileBean.
     */
    private int del;

    public int getFolderId() {
        return folderId;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getConversationId() {
        return conversationId;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    /**
     * A folder is known by its folder id.
     */
    @Override
    public long getId() {
        // Widens the int, so folderId 7 gives 7L. Unlike ConversationFileBean there is no separate
        // row id.
        return folderId;
    }

    @Override
    public int getItemType() {
        // Constant for every instance.
        return BaseConstant.FOLDER;
    }

}
