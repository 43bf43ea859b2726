/*
 * Holds a batch of synced Message objects in one public, mutable list field.
 */
package ai.ralnerel.eachchat.android.im.event;

import ai.ralnerel.eachchat.android.im.model.Message;

import java.util.List;

/**
 * 同步消息
 */
public class SyncMessageEvent {

    public List<Message> messages;

    public SyncMessageEvent(List<Message> messages) {
        this.messages = messages;
    }
}
