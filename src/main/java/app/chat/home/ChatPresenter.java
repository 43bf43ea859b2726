/*
 * Contract for the chat screen as driven by ChatPresenterImpl: clearing, replacing and appending
 * messages, member and title info, input enabling, drafts and mute state.
 */
package app.chat.home;

import app.backup.prefs.MessageView;
import app.chat.group.item.MessageItem;

import ai.ralnerel.eachchat.android.im.model.Message;

import java.util.List;

public interface ChatPresenter extends MessageView<ChatView> {


    void clearMessages();

    void appendMessages(List<Message> messages);

    void showSendFailed(Message message, int request);

    void setMembers(List<String> userIds);

    void setInputEnabled(boolean enable);

    void setChatType(int chatType);

    /**
     * The second argument receives a subtitle from ChatPresenterImpl.
     */
    void setTitle(String title,String toPinYin);

    void setDraft(String draft);

    void setChatItems(List<MessageItem> messages);

    void setDisturb(boolean disturb);

    void setMessages(List<Message> messages);
}
