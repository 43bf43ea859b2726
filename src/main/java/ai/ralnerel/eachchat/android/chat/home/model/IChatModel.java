/*
 * Defines the data operations a chat screen depends on: reloading and paging its messages,
 * searching around a sequence id, sending plain and media messages, reporting the read position,
 * teardown, and whether the chat is encrypted.
 */
package ai.ralnerel.eachchat.android.chat.home.model;

import ai.ralnerel.eachchat.android.im.model.Message;

public interface IChatModel {
    void reload();

    void setReadMessage(long lastSeqId, boolean isEncryption);

    void sendMediaMessage(final String filePath, final Message message);

    void sendMessage(Message message);

    void finish();

    void loadHistoryMessage(long lastSeqId);

    void searchFromServer(long targetSeqId, int preNum, int greatNum);

    void loadMoreMessage(long lastSeqId);

    boolean isEncryption();
}
