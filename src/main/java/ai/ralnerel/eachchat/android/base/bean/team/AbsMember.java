/*
 * Serializable member base exposing team id, member id, a settable member type and a fixed type
 * code.
 */
package ai.ralnerel.eachchat.android.base.bean.team;

import java.io.Serializable;

public abstract class AbsMember implements Serializable {

    public abstract int getTeamId();

    public abstract String getMemberId();

    public abstract void setMemberType(int memberType);

    public abstract int getMemberType();

    public abstract int getType();
}
