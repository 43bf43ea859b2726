/*
 * Serializable holder pairing a group id with a long sequence id;
 * GroupService.getGroupMessageReaders returns it as the first type argument of its Response.
 */
package ai.ralnerel.eachchat.android.api;

import java.io.Serializable;

public class GroupMessageReadStatusOutput implements Serializable {
    public String groupId;
    public long sequenceId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public long getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(long sequenceId) {
        this.sequenceId = sequenceId;
    }
}
