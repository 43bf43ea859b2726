package ai.ralnerel.eachchat.android.im.http;

import ai.ralnerel.eachchat.android.im.model.Message;

/** The answer to a sent message: the message as the server stored it. */
public class SendResponseBean {

    private Message message;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
