/*
 * File message content with an added long length field; PublishMessage parses type code 105 into
 * it.
 */
package ai.ralnerel.eachchat.android.base.bean;

import java.io.Serializable;

public class VoiceMsgContent extends FileMsgContent implements Serializable {

    public long length;

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }
}
