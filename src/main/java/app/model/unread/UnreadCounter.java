/*
 * Mutable pair of an unread count and an unread id, both plain ints that start at 0 and change
 * only through the setters or the public fields.
 */
package app.model.unread;

public class UnreadCounter {
    public int unreadCount;
    public int unreadId = 0;

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadId() {
        return unreadId;
    }

    public void setUnreadId(int unreadId) {
        this.unreadId = unreadId;
    }
}
