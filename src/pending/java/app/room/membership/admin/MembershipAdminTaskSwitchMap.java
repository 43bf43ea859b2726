/*
 * Maps each MembershipAdminTask.Type constant to a fixed case number by indexing an int array with
 * the constant's ordinal. The static block fills the array once, when the class is first loaded.
 */
package app.room.membership.admin;

import org.matrix.android.sdk.internal.session.room.membership.admin.MembershipAdminTask;

// Maps MembershipAdminTask.Type ordinals to switch case indexes.
public final class MembershipAdminTaskSwitchMap {
    /**
     * The array has one slot per Type constant. Any constant not assigned below keeps Java's
     * default value of 0.
     */
    public static final int[] $SwitchMap$org$matrix$android$sdk$internal$session$room$membership$admin$MembershipAdminTask$Type = new int[MembershipAdminTask.Type.values().length];

    static {
        // BAN maps to 1, UNBAN to 2 and KICK to 3, whatever ordinal positions those constants
        // hold.
        $SwitchMap$org$matrix$android$sdk$internal$session$room$membership$admin$MembershipAdminTask$Type[MembershipAdminTask.Type.BAN.ordinal()] = 1;
        $SwitchMap$org$matrix$android$sdk$internal$session$room$membership$admin$MembershipAdminTask$Type[MembershipAdminTask.Type.UNBAN.ordinal()] = 2;
        $SwitchMap$org$matrix$android$sdk$internal$session$room$membership$admin$MembershipAdminTask$Type[MembershipAdminTask.Type.KICK.ordinal()] = 3;
    }
}
