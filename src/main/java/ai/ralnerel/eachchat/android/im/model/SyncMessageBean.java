package ai.ralnerel.eachchat.android.im.model;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of the sync reply (/api/apps/im/v1/message/sequence/.../notification/...): the messages
 * received since the sequence id asked for.
 */
public class SyncMessageBean implements Serializable {

    private List<Message> messages;

    public List<Message> getMessages() {
        return messages;
    }
}
