package ai.ralnerel.eachchat.android.channel.member;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;

import android.text.TextUtils;

/**
 * A member row of a channel: the user and the section it is listed under (owner, managers,
 * members). Two rows are equal when they hold the same user id under the same section, so that a
 * removed member's row can be found again by a new wrap.
 */
public class UserWrap {
    private final User user;
    private final String type;

    public UserWrap(User user, String type) {
        this.user = user;
        this.type = type;
    }

    public User getUser() {
        return user;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UserWrap)) {
            return false;
        }
        UserWrap other = (UserWrap) o;
        return user != null && other.user != null && TextUtils.equals(user.getId(), other.user.getId())
                && TextUtils.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        return (user == null || user.getId() == null ? 0 : user.getId().hashCode()) * 31
                + (type == null ? 0 : type.hashCode());
    }
}
