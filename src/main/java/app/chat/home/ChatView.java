/*
 * Calls a chat data source makes on its presenter, and requests the screen makes through it.
 * ChatPresenterImpl implements it. It covers sending and uploading, paging by sequence id,
 * replacing or appending messages, and chat info.
 */
package app.chat.home;

import app.backup.prefs.Marker;
import app.chat.group.item.MessageItem;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.im.model.Message;

import java.util.List;

public interface ChatView extends Marker {

    void addMessage(Message message);

    void updateFilePath(String filePath, Message message);

    void showSendFailed(Message message, int request);

    void clearMessages();

    void appendMessages(List<Message> items);

    void stopPlaying();

    /**
     * The sequence id is the anchor for older messages.
     */
    void loadHistory(long seqId);

    /**
     * The sequence id is the anchor for newer messages. ChatHistoryObserver passes the adapter's
     * last sequence id.
     */
    void loadLatest(long sequenceId);

    void loadAround(long sequenceId);

    void setMessages(List<Message> messages);

    void setChatItems(List<MessageItem> items);

    void setGroupId(String groupId);

    void showChatInfo(Group group, User user);
}
