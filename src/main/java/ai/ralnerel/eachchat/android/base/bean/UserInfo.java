/*
 * Holds one user that a group notice names. userName has a getter and a setter, while userId has
 * only a getter and can be set only through its public field.
 */
package ai.ralnerel.eachchat.android.base.bean;

import java.io.Serializable;

/**
 * A user named in a group notice.
 */
public class UserInfo implements Serializable {

    public String userName;

    public String userId;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }
}
