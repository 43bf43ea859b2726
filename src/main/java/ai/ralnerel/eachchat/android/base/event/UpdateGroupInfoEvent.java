/*
 * Event exposing one public Group field, assigned by the constructor and still writable.
 */
package ai.ralnerel.eachchat.android.base.event;

import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;

public class UpdateGroupInfoEvent {
    public Group group;

    public UpdateGroupInfoEvent(Group group) {
        this.group = group;
    }
}
