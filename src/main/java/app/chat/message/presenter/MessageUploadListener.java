/*
 * Follows one file upload for a chat message and moves that message through the store and the
 * view. onStart stores it with status 1, and onError stores status 2. onFinish rebuilds the
 * message from the upload result and passes it to the presenter's sendMessage. onStart and onError
 * also call the view's showSendFailed with code 0 so the message row shows the new status.
 */
package app.chat.message.presenter;

import app.log.Logger;
import ai.ralnerel.eachchat.android.base.server.task.MyUploadListener;
import app.chat.store.GroupStore;
import app.chat.store.MessageStoreHelper;
import ai.ralnerel.eachchat.android.base.db.UserCache;

import ai.ralnerel.eachchat.android.base.bean.VoiceMsgContent;
import ai.ralnerel.eachchat.android.base.server.bean.UploadResultObj;
import ai.ralnerel.eachchat.android.base.server.db.Progress;
import ai.ralnerel.eachchat.android.im.model.Message;

/**
 * Upload Listener for messages
 */
public class MessageUploadListener extends MyUploadListener {
    public final ChatMessagePresenter presenter;
    /**
     * The message being uploaded; it is changed in place and later sent.
     */
    public final ai.ralnerel.eachchat.android.im.model.Message aim;

    /**
     * Create upload listener
     * @param presenter presenter
     * @param o object
     */
    public MessageUploadListener(ChatMessagePresenter presenter, Object o, ai.ralnerel.eachchat.android.im.model.Message aim) {
        // uploadFile passes the message id as o.
        super(o);
        this.presenter = presenter;
        this.aim = aim;
    }

    @Override
    public void onStart(Progress progress) {
        Logger.log("----->", "onStart");
        // The message is stored with status 1 before the group's last message is read, so the
        // group's last-message entry can be this message.
        aim.setStatus(1);
        MessageStoreHelper.upsertMessage(aim);
        Message message = MessageStoreHelper.getLastMessageInGroup(ChatMessagePresenter.getGroupId(presenter));
        if (message != null) {
            GroupStore.updateLastMessage(message, ChatMessagePresenter.getGroupId(presenter), UserCache.getUserId());
        }
        ChatMessagePresenter.getView(presenter).showSendFailed(aim, 0);
    }

    @Override
    public void onError(Progress progress, Throwable e) {
        Logger.log("----->", "onError");
        e.printStackTrace();
        // Both the store and the message object get status 2 before the view is refreshed.
        MessageStoreHelper.updateMessageStatus(ChatMessagePresenter.getGroupId(presenter), aim.getMsgId(), 2);
        aim.setStatus(2);
        ChatMessagePresenter.getView(presenter).showSendFailed(aim, 0);
    }


    @Override
    public void onProgress(Progress progress) {
        super.onProgress(progress);
        Logger.log("----->", "onProgress : " + progress.fraction);
    }


    @Override
    public void onFinish(Progress progress, UploadResultObj result) {
        Logger.log("----->", "onFinish");
        // Branches on content type: 103 rebuilds a file message, 102 an image message with middle
        // and thumbnail images and width and height, and 105 a voice message. Every other type is
        // sent unchanged. Each rebuilt message keeps the local file path and takes the current
        // user id and the result's version.
        if (aim.getMsgContentType() == 103) {
            aim.buildFileMessage(result.getUrl(), aim.getFileLocalPath(), result.getExt(), result.getFileSize(), result.getFileName(), UserCache.getUserId(), result.getVer());
        } else if (aim.getMsgContentType() == 102) {
            aim.buildImageMessage(result.getUrl(), result.getMiddleImage(),
                    result.getThumbnailImage(), aim.getFileLocalPath(), result.getExt(),
                    result.getFileSize(), result.getFileName(), result.getImgWidth(),
                    result.getImgHeight(), UserCache.getUserId(), result.getVer());
        } else if (aim.getMsgContentType() == 105) {
            // A type 105 message must carry VoiceMsgContent or this cast throws. The voice length
            // is taken from that existing content.
            VoiceMsgContent chatMessageContent = (VoiceMsgContent) aim.getMsgContent();
            aim.buildVoiceMessage(result.getUrl(), aim.getFileLocalPath(), result.getExt(), result.getFileSize(), result.getFileName(), chatMessageContent.getLength(), UserCache.getUserId(), result.getVer());
        }
        // sendMessage sets the group or user id again, so a group id gained since uploadFile is
        // used.
        presenter.sendMessage(aim);
    }
}
