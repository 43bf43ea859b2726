package ai.ralnerel.eachchat.android.channel.member;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;

/**
 * Posted by ChannelMemberDialog after a member's role changed on the server ("set_owner",
 * "set_manager" with value true when made a manager, "set_member" when removed).
 */
public class MemberEvent {
    private final User user;
    private final boolean value;
    private final String type;

    public MemberEvent(User user, boolean value, String type) {
        this.user = user;
        this.value = value;
        this.type = type;
    }

    public User getUser() {
        return user;
    }

    public boolean isValue() {
        return value;
    }

    public String getType() {
        return type;
    }
}
