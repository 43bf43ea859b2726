/*
 * Holds one conversation file as read from storage, plus its download state for the file list. It
 * extends AbsFileItem and returns BaseConstant.FILE from getItemType, while ConversationFolderBean
 * returns BaseConstant.FOLDER, so a list holding both kinds can tell them apart by that value. The
 * stored fields are plain values set one by one, and nothing here checks or links them.
 */
package ai.ralnerel.eachchat.android.base.bean.team;

import java.io.Serializable;

import ai.ralnerel.eachchat.android.base.BaseConstant;

/**
 * A file of a conversation (ConversationFileStore row): name, type (extension), size, file id in the file service, folder, who created and last changed it.
 */
public class ConversationFileBean extends AbsFileItem implements Serializable {

    /**
     * Kept apart from fileId; getId returns this value, not fileId.
     */
    private long id;

    private String name;

    private String createdBy;

    private String lastModifiedBy;

    private int sourceConversationId;

    private int del;

    private int conversationId;

    private int teamId;

    private String memberId;

    private String type;

    /**
     * A long, so sizes beyond the int range fit.
     */
    private long size;

    private String operator;

    /**
     * Also a long, separate from the row id above.
     */
    private long fileId;

    private long updateTimestamp;

    private int top;

    /**
     * An int, like ConversationFolderBean's folderId, which that class returns from its getId.
     */
    private int folderId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getSourceConversationId() {
        return sourceConversationId;
    }

    public void setSourceConversationId(int sourceConversationId) {
        this.sourceConversationId = sourceConversationId;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public int getConversationId() {
        return conversationId;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public long getFileId() {
        return fileId;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getFolderId() {
        return folderId;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    /**
     * Constant for every instance, whatever its fields hold.
     */
    @Override
    public int getItemType() {
        return BaseConstant.FILE;
    }

    /** The download state the file list shows (not stored). */
    private boolean downing;
    /**
     * pause and downloadProgess start as false and 0. None of the three download fields is
     * transient, so they are serialized along with the stored fields.
     */
    private boolean pause;
    /**
     * Stored as given; nothing here bounds it to a range.
     */
    private int downloadProgess;

    public boolean isDowning() {
        return downing;
    }

    public void setDowning(boolean downing) {
        this.downing = downing;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public int getDownloadProgess() {
        return downloadProgess;
    }

    public void setDownloadProgess(int downloadProgess) {
        this.downloadProgess = downloadProgess;
    }
}
