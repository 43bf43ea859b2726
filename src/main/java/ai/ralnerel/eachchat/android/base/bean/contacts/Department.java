/*
 * Holds one node of the organisation tree. parentId links each department to the one above it, and
 * getName and getType are second names for displayName and departmentType.
 */
package ai.ralnerel.eachchat.android.base.bean.contacts;

/**
 * A department of the organisation tree (DepartmentInfoStore).
 */
public class Department {

    private String id;
    private String displayName;
    private String description;
    private String departmentType;
    /**
     * The id of the department above this one, matched against another Department's id. parentName
     * is stored separately and is not looked up from it.
     */
    private String parentId;
    private String parentName;
    /**
     * del and showOrder are ints kept as set; each is 0 when never set.
     */
    private int del;
    private int showOrder;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDepartmentType() {
        return departmentType;
    }

    public void setDepartmentType(String departmentType) {
        this.departmentType = departmentType;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }

    /** The shown name. */
    public String getName() {
        // Reads displayName, so setDisplayName changes what this returns.
        return displayName;
    }

    /** The kind of department ("root" for the top of the tree). */
    public String getType() {
        // Reads departmentType, so a change made through setDepartmentType shows here too.
        return departmentType;
    }
}
