/*
 * Serializable holder that pairs a group id with a long sequence id, exposed both as public fields
 * and through plain getters and setters.
 */
package ai.ralnerel.eachchat.android.im.mqtt.cmd;

import java.io.Serializable;

public class UpdateEncryptionMessageReaderValue implements Serializable {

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
