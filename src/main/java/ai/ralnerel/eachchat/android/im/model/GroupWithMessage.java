package ai.ralnerel.eachchat.android.im.model;

import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;

/**
 * A group as the group list endpoints (/api/apps/im/.../group) send it: the group with its latest
 * message.
 */
public class GroupWithMessage extends Group {

    private Message message;

    public Message getMessage() {
        return message;
    }
}
