/*
 * Wraps a single group id string passed to the constructor.
 */
package app.event;

public class GroupIdBean {
    public String groupId;

    public GroupIdBean(String groupId) {
        this.groupId = groupId;
    }
}
