/*
 * Keeps local storage in step while one message is forwarded to a chosen group. Each callback
 * first writes the message to the store, then reads back the group's latest message and records it
 * as the group's last message, so the summary reflects the write just made. The response callback
 * posts a SuccessBean(true) on the EventBus, and onMessageProgress posts a SuccessBean(false).
 */
package app.forward;

import app.chat.store.GroupStore;
import app.chat.store.MessageStoreHelper;
import app.event.SuccessBean;
import app.chat.message.SendCallbackAdapter;

import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.chat.forward.ForwardMessageFragment;
import ai.ralnerel.eachchat.android.im.http.SendResponseBean;
import ai.ralnerel.eachchat.android.im.model.Message;

import org.greenrobot.eventbus.EventBus;

public class ForwardFragmentSendCallback implements SendCallbackAdapter {

    public final ForwardMessageFragment fragment;
    public final Group group;

    public ForwardFragmentSendCallback(ForwardMessageFragment fragment, Group group) {
        this.fragment = fragment;
        this.group = group;
    }

    @Override
    public void onMessageSent(Message message) {
        // The message is stored with status 1 at this stage, before any server response.
        message.setStatus(1);
        MessageStoreHelper.upsertMessage(message);
        Message lastMessage = MessageStoreHelper.getLastMessageInGroup(group.getGroupId());
        if (lastMessage != null) {
            GroupStore.updateLastMessage(lastMessage, group.getGroupId(), lastMessage.getFromId());
        }
    }

    @Override
    public void onSendResponse(SendResponseBean result) {
        // The message carried by the server response is upserted, then the group summary is
        // refreshed from the store.
        MessageStoreHelper.upsertMessage(result.getMessage());
        Message lastMessage = MessageStoreHelper.getLastMessageInGroup(group.getGroupId());
        if (lastMessage != null) {
            GroupStore.updateLastMessage(lastMessage, group.getGroupId(), lastMessage.getFromId());
        }
        EventBus.getDefault().post(new SuccessBean(true));
    }

    @Override
    public void onMessageProgress(Message result, int errorCode) {
        // Here the message is stored with status 2 before the summary refresh and the false event.
        result.setStatus(2);
        MessageStoreHelper.upsertMessage(result);
        Message lastMessage = MessageStoreHelper.getLastMessageInGroup(group.getGroupId());
        if (lastMessage != null) {
            GroupStore.updateLastMessage(lastMessage, group.getGroupId(), lastMessage.getFromId());
        }
        EventBus.getDefault().post(new SuccessBean(false));
    }
}
