/*
 * A contact search result: a User shown as a list row with type 201. Its main text is the display
 * name and its minor text is the department name, or null when no department is set. hasNext
 * decides whether the row offers a "more" link.
 */
package ai.ralnerel.eachchat.android.search.v2.bean;

import app.search.v2.model.HasMore;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;

public class ServiceUserBean extends User implements IDisplayBean, HasMore {
    public UserDepartment department;
    public boolean hasNext;

    @Override
    public String getAvatar() {
        return getAvatarUrl();
    }

    @Override
    public String getMainContent() {
        return getDisplayName();
    }

    @Override
    public String getMinorContent() {
        return (department != null) ? department.getName() : null;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public int getType() {
        return 201;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}
