/*
 * A plain holder pairing a group id with a sequence number. It is filled through setters, but the
 * fields are public and there are no getters.
 */
package app.mqtt.params;

public class GroupSequence {
    public String groupId;
    public long sequenceId;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setSequenceId(long sequenceId) {
        this.sequenceId = sequenceId;
    }
}
