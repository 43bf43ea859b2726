/*
 * Operations a chat screen calls on its message source: paging by sequence id in either direction,
 * sending, uploading files, read marking through deleteMessage, and teardown. ChatMessagePresenter
 * implements it.
 */
package app.chat.message.presenter;

import ai.ralnerel.eachchat.android.im.model.Message;

public interface MessageDataSource {
    /**
     * 加载更久之前的消息
     */
    void loadOlderMessages(long maxSequenceId);

    void deleteMessage(long sequenceId, boolean isEncryption);

    void sendMessage(ai.ralnerel.eachchat.android.im.model.Message msg);

    boolean isEncryption();

    void loadNewerMessages(long minSequenceId);

    void uploadFile(String localFileName, ai.ralnerel.eachchat.android.im.model.Message msg);

    void destroy();
}
