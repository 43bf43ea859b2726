/*
 * Receives the message service's send events for the presenter's chat and keeps the local store,
 * group list and view in step. onMessageSent stores the message on a new thread. onSendResponse
 * handles the server's acknowledgement and adopts a group the server returns for a chat opened by
 * user. onMessageProgress records a status code. The first two paths also refresh the group's
 * last-message entry from the store.
 */
package app.chat.message.presenter;

import app.event.GroupHolder;
import app.chat.store.GroupStore;
import app.chat.store.MessageStoreHelper;
import ai.ralnerel.eachchat.android.base.db.UserCache;
import app.chat.message.SendCallback;

import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.im.http.SendResponseBean;
import ai.ralnerel.eachchat.android.im.model.Message;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Message sent callback
 */
public class MessageSendCallback implements SendCallback {
    public final ChatMessagePresenter presenter;

    public MessageSendCallback(ChatMessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onMessageSent(ai.ralnerel.eachchat.android.im.model.Message message) {
        // Runs on a new thread. The message is upserted before the group's last message is read,
        // so the just-sent message can be the one written to the group. EmptyObserver exists only
        // to subscribe.
        Observable.create(emitter -> {
            MessageStoreHelper.upsertMessage(message);
            Message message1 = MessageStoreHelper.getLastMessageInGroup(ChatMessagePresenter.getGroupId(presenter));
            if (message1 != null) {
                GroupStore.updateLastMessage(message1, ChatMessagePresenter.getGroupId(presenter), UserCache.getUserId());
            }
            emitter.onNext(new Object());
        }).subscribeOn(Schedulers.newThread()).subscribe(new EmptyObserver(this));
    }

    @Override
    public void onSendResponse(SendResponseBean response) {
        // A null response is ignored, leaving the message as onMessageSent stored it.
        if (response == null) {
            return;
        }
        ai.ralnerel.eachchat.android.im.model.Message message = response.getMessage();
        // Content is filled from msgContent, so the record upserted below carries it.
        message.setContent(message.getMsgContent());
        boolean groupCreated = false;
        // A group in the response is marked with this chat's encryption mode and user. Its id
        // becomes the presenter's and the view's groupId, it is saved, and the message is moved
        // into it. A GroupHolder event is posted only when that id is non-empty.
        if (response.getGroup() != null) {
            Group group = response.getGroup();
            group.setEncryption(ChatMessagePresenter.isEncryption(presenter));
            group.setTargetUserId(ChatMessagePresenter.getUserId(presenter));
            ChatMessagePresenter.setGroupId(presenter, group.getGroupId());
            ChatMessagePresenter.getView(presenter).setGroupId(ChatMessagePresenter.getGroupId(presenter));

            GroupStore.saveGroup(group);
            message.setGroupId(ChatMessagePresenter.getGroupId(presenter));
            if (!TextUtils.isEmpty(ChatMessagePresenter.getGroupId(presenter))) {
                EventBus.getDefault().post(new GroupHolder(group));
            }
            groupCreated = true;
        }
        // The view reloads around the acknowledged message's sequence id and then receives the
        // message with code 0.
        ChatMessagePresenter.getView(presenter).loadAround(message.getSequenceId());
        ChatMessagePresenter.getView(presenter).showSendFailed(message, 0);

        // Stored after any new group id has been set on the message, so the record carries that
        // id.
        MessageStoreHelper.upsertMessage(message);

        // Passes the new group id, the chat's user id and its encryption mode to
        // updateGroupIdByUser, but only when this response created a group.
        if (groupCreated) {
            MessageStoreHelper.updateGroupIdByUser(ChatMessagePresenter.getGroupId(presenter), ChatMessagePresenter.getUserId(presenter), ChatMessagePresenter.isEncryption(presenter));
        }

        // The last-message refresh needs a group id, so a chat still without one skips it.
        if (!TextUtils.isEmpty(ChatMessagePresenter.getGroupId(presenter))) {
            Message message1 = MessageStoreHelper.getLastMessageInGroup(ChatMessagePresenter.getGroupId(presenter));
            if (message1 != null) {
                GroupStore.updateLastMessage(message1, ChatMessagePresenter.getGroupId(presenter), UserCache.getUserId());
            }
        }
    }

    /**
     * Code 503 sets status 0 on both the message object and the store. Any other code stores
     * status 2 but leaves the object's status as it was. Either way, the view receives the message
     * with the code.
     */
    @Override
    public void onMessageProgress(ai.ralnerel.eachchat.android.im.model.Message message, int code) {
        if (code == 503) {
            message.setStatus(0);
            MessageStoreHelper.updateMessageStatus(ChatMessagePresenter.getGroupId(presenter), message.getMsgId(), 0);
        } else {
            MessageStoreHelper.updateMessageStatus(ChatMessagePresenter.getGroupId(presenter), message.getMsgId(), 2);
        }
        ChatMessagePresenter.getView(presenter).showSendFailed(message, code);
    }
}
