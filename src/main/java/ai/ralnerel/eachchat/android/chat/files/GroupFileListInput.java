package ai.ralnerel.eachchat.android.chat.files;

import java.io.Serializable;

/**
 * Body of the group file list and file search requests: a page of the group's files from a
 * sequence id, in the given direction (1/-1), optionally matching a keyword.
 */
public class GroupFileListInput implements Serializable {

    private String groupId;
    private int perPage;
    private int sortOrder;
    private long sequenceId;
    private String keyword;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSequenceId(long sequenceId) {
        this.sequenceId = sequenceId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
