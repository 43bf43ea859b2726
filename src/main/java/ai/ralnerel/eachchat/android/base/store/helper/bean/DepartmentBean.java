/*
 * Adapts a Department to the IDisplayBean form the contact lists show: its id, its display name as
 * the main line and its description as the minor line. Type and item type are both TYPE 1, with no
 * avatar and a count of 0. Every call reads through to the wrapped department, so changes to it
 * show at once.
 */
package ai.ralnerel.eachchat.android.base.store.helper.bean;

import ai.ralnerel.eachchat.android.base.bean.contacts.Department;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;

/**
 * A department row of the organisation tree.
 */
public class DepartmentBean implements IDisplayBean {
    public static final int TYPE = 1;

    private final Department department;

    public DepartmentBean(Department department) {
        this.department = department;
    }

    public Department getDepartment() {
        return department;
    }

    @Override
    public String getId() {
        return department.getId();
    }

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }

    @Override
    public String getAvatar() {
        return null;
    }

    @Override
    public String getMainContent() {
        return department.getDisplayName();
    }

    @Override
    public String getMinorContent() {
        return department.getDescription();
    }

    @Override
    public int getCount() {
        return 0;
    }
}
