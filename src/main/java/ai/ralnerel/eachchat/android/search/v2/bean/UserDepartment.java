package ai.ralnerel.eachchat.android.search.v2.bean;

import java.io.Serializable;

/**
 * The department of a user found by the search service (ServiceUserBean.department).
 */
public class UserDepartment implements Serializable {

    public String name;

    public String getName() { return name; }
}
