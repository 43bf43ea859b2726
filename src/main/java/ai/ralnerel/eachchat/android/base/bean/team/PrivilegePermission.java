package ai.ralnerel.eachchat.android.base.bean.team;

/**
 * A privilege of a team or conversation member, by its code; del 1 when it was withdrawn.
 */
public class PrivilegePermission {

    private int del;

    private String privilegeCode;

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public String getPrivilegeCode() {
        return privilegeCode;
    }

    public void setPrivilegeCode(String privilegeCode) {
        this.privilegeCode = privilegeCode;
    }
}
