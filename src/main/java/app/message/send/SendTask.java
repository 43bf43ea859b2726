/*
 * Holds one queued send: the message, whether to encrypt it, and the callback that receives the
 * outcome. SendQueueThread creates it in enqueue and reads it back in run.
 */
package app.message.send;

import app.chat.message.SendCallback;

import ai.ralnerel.eachchat.android.im.model.Message;

public class SendTask {
    public Message message;
    public boolean encryption;
    public SendCallback callback;

    public SendTask(Message message, boolean isEncryption, SendCallback callback) {
        this.message = message;
        encryption = isEncryption;
        this.callback = callback;
    }

    public Message getMessage() {
        return message;
    }

    public boolean isEncryption() {
        return encryption;
    }

    public SendCallback getCallback() {
        return callback;
    }
}
