/*
 * Updates local storage as messages are forwarded to the session sessionId, and reports
 * completion. Like the group variant, it upserts each message and then refreshes the session's
 * last message. It also collects every message that got a response or failed in
 * activity.forwardMessages. A SuccessBean is posted only when messageCount equals the current size
 * of activity.messages.
 */
package app.forward;

import app.chat.store.GroupStore;
import app.chat.store.MessageStoreHelper;
import app.event.SuccessBean;
import app.chat.message.SendCallbackAdapter;

import ai.ralnerel.eachchat.android.chat.forward.ForwardMessageActivity;
import ai.ralnerel.eachchat.android.im.http.SendResponseBean;
import ai.ralnerel.eachchat.android.im.model.Message;

import org.greenrobot.eventbus.EventBus;

public class ForwardSendCallback implements SendCallbackAdapter {

    public final ForwardMessageActivity activity;
    public final String sessionId;

    /**
     * Checked against activity.messages.size() on each response or failure; e.g. messageCount 2
     * with two entries in messages posts the event, with three entries it does not.
     */
    public final int messageCount;

    public ForwardSendCallback(ForwardMessageActivity activity, String sessionId, int messageCount) {
        this.activity = activity;
        this.sessionId = sessionId;
        this.messageCount = messageCount;
    }

    @Override
    public void onMessageSent(Message message) {
        message.setStatus(1);
        MessageStoreHelper.upsertMessage(message);
        Message lastMessage = MessageStoreHelper.getLastMessageInGroup(sessionId);
        if (lastMessage != null) {
            GroupStore.updateLastMessage(lastMessage, sessionId, lastMessage.getFromId());
        }
    }

    @Override
    public void onSendResponse(SendResponseBean result) {
        MessageStoreHelper.upsertMessage(result.getMessage());
        Message lastMessage = MessageStoreHelper.getLastMessageInGroup(sessionId);
        if (lastMessage != null) {
            GroupStore.updateLastMessage(lastMessage, sessionId, lastMessage.getFromId());
        }

        // Messages that got a server response are gathered here, next to the failed ones added in
        // onMessageProgress.
        activity.forwardMessages.add(result.getMessage());

        if (messageCount == activity.messages.size()) {
            EventBus.getDefault().post(new SuccessBean(true));
        }
    }

    @Override
    public void onMessageProgress(Message result, int errorCode) {
        // The failed message is stored with status 2 and still added to forwardMessages before the
        // completion check.
        result.setStatus(2);
        MessageStoreHelper.upsertMessage(result);
        activity.forwardMessages.add(result);
        Message lastMessage = MessageStoreHelper.getLastMessageInGroup(sessionId);
        if (lastMessage != null) {
            GroupStore.updateLastMessage(lastMessage, sessionId, lastMessage.getFromId());
        }
        if (messageCount == activity.messages.size()) {
            EventBus.getDefault().post(new SuccessBean(false));
        }
    }
}
