/*
 * A minimal message content holding the type, the body, and the sender id and time of the event it
 * was collected from; CollectionBean decodes its stored content into this class to read those
 * origin fields. Relation and new-content lookups always return null, so it never acts as a reply
 * or an edit.
 */
package ai.ralnerel.eachchat.android.collection.bean;

import java.io.Serializable;
import java.util.Map;

import org.matrix.android.sdk.api.session.room.model.relation.RelationDefaultContent;

import org.matrix.android.sdk.api.session.room.model.message.MessageContent;

public class CollectionEventBean implements MessageContent, Serializable {
    public String msgType;
    public String body;
    public String fromMatrixId;
    /**
     * A primitive, so it is 0 when the source JSON has no such key.
     */
    public long fromTimestamp;

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setFromMatrixId(String fromMatrixId) {
        this.fromMatrixId = fromMatrixId;
    }

    public void setFromTimestamp(long fromTimestamp) {
        this.fromTimestamp = fromTimestamp;
    }

    public String getFromMatrixId() {
        return fromMatrixId;
    }

    public long getFromTimestamp() {
        return fromTimestamp;
    }

    @Override
    public RelationDefaultContent getRelatesTo() {
        return null;
    }

    @Override
    public Map<String, Object> getNewContent() {
        return null;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getMsgType() {
        return msgType;
    }
}
