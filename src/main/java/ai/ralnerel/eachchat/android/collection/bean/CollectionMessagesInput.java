/*
 * Request body listing message ids; the array is stored and returned as given, with no copy or
 * check.
 */
package ai.ralnerel.eachchat.android.collection.bean;

import java.io.Serializable;

public class CollectionMessagesInput implements Serializable {
    public String[] msgIds;

    public String[] getMsgIds() {
        return msgIds;
    }

    public void setMsgIds(String[] msgIds) {
        this.msgIds = msgIds;
    }
}
