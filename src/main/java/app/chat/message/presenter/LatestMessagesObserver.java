/*
 * Handles the first page of messages from initLoad on the main thread. If any items arrived, it
 * sends a read marker for the last item's sequence id through deleteMessage, in the chat's
 * encryption mode. It then hands the list, possibly empty, to the view.
 */
package app.chat.message.presenter;

import app.rx.SimpleObserver;
import app.chat.group.item.MessageItem;

import java.util.List;

/**
 * Observer for loading latest messages
 */
public class LatestMessagesObserver extends SimpleObserver<List<MessageItem>> {
    public final ChatMessagePresenter presenter;

    public LatestMessagesObserver(ChatMessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<MessageItem> chatBeans) {
        if (chatBeans != null && chatBeans.size() > 0){
            presenter.deleteMessage(chatBeans.get(chatBeans.size() - 1).getMessage().getSequenceId(), ChatMessagePresenter.isEncryption(presenter));
        }
        ChatMessagePresenter.getView(presenter).setChatItems(chatBeans);
    }
}
