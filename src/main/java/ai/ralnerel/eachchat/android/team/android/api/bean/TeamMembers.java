/*
 * Pairs a chosen member id string with an int member type. An unset type stays 0, and nothing
 * checks either value.
 */
package ai.ralnerel.eachchat.android.team.android.api.bean;

import java.io.Serializable;

public class TeamMembers implements Serializable {
    private String chooseMemberId;
    private int memberType;

    public String getChooseMemberId() {
        return chooseMemberId;
    }

    public void setChooseMemberId(String chooseMemberId) {
        this.chooseMemberId = chooseMemberId;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }
}
