package ai.ralnerel.eachchat.android.chat.forward.combine;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.im.model.Message;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One message of a combined (merged-forward) message, with its sender. The item type is the
 * message content type the adapter has a layout for (101 text, 102 image, 103 file, 106 combined),
 * else -1.
 */
public class CombineMessageBean implements MultiItemEntity {

    private final Message message;
    private User user;

    public CombineMessageBean(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public int getItemType() {
        int type = message == null ? -1 : message.getMsgContentType();
        return type == 101 || type == 102 || type == 103 || type == 106 ? type : -1;
    }
}
