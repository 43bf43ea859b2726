/*
 * Request body for the read-receipt endpoints setHasRead and setEncryptionHasRead, naming a group
 * and the sequence id the receipt refers to.
 */
package ai.ralnerel.eachchat.android.im.model;

public class GroupHasReadInput {

    private String groupId;
    private long sequenceId;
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
