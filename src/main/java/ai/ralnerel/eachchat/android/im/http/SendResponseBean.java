package ai.ralnerel.eachchat.android.im.http;

import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.im.model.Message;

/** The answer to a sent message: the message as the server stored it, and the group a first message to a user created. */
public class SendResponseBean {

    private Message message;

    private Group group;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public Group getGroup() {
        return group;
    }
}
