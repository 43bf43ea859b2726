/*
 * Holds one queued send for SenderManager, with no setters: the message, whether to encrypt it
 * before sending, and the callback that gets store, success and error reports.
 */
package ai.ralnerel.eachchat.android.im.send;

import ai.ralnerel.eachchat.android.im.IMCallback;
import ai.ralnerel.eachchat.android.im.model.Message;

public class SendMessageTask {
    private Message message;
    /**
     * Chooses the encrypted endpoint in SenderManager, but team messages ignore it and go out as
     * they are.
     */
    private boolean isEncryption;
    private IMCallback.SendMessageCallback callback;

    public SendMessageTask(Message message, boolean isEncryption, IMCallback.SendMessageCallback callback) {
        this.message = message;
        this.isEncryption = isEncryption;
        this.callback = callback;
    }

    public Message getMessage() {
        return message;
    }

    public boolean isEncryption() {
        return isEncryption;
    }

    public IMCallback.SendMessageCallback getCallback() {
        return callback;
    }
}
