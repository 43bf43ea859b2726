/*
 * Wraps one Group object passed to the constructor and exposes it as a public field.
 */
package app.event;

import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;

public class GroupHolder {
    public Group group;

    public GroupHolder(Group group) {
        this.group = group;
    }
}
