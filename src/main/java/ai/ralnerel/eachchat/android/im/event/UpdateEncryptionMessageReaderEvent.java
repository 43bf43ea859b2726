/*
 * Mutable holder for a group id and a sequence id, the same pair GroupHasReadInput sends as a read
 * receipt; the constructor sets both, and the accessors read or replace either one.
 */
package ai.ralnerel.eachchat.android.im.event;

public class UpdateEncryptionMessageReaderEvent {

    private String groupId;

    private long sequenceId;

    public UpdateEncryptionMessageReaderEvent(String groupId, long sequenceId) {
        this.groupId = groupId;
        this.sequenceId = sequenceId;
    }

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
