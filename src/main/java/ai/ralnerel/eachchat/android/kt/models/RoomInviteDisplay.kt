package ai.ralnerel.eachchat.android.kt.models

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A room invitation as the invitation list shows it (table contacts_rooms_invite).
 */
@Entity(tableName = "contacts_rooms_invite")
class RoomInviteDisplay @JvmOverloads constructor(
    var roomId: String = "",
    var title: String = "",
    var avatarUrl: String? = null,
    var isEncrypted: Boolean = false,
    isDM: Boolean = false,
    matrixId: String? = null,
    roomAlias: String? = null,
    var topic: String? = null
) {
    var isDirect: Boolean = isDM
    var inviterId: String? = matrixId
    var accepted: Boolean = false
    var update: Long = System.currentTimeMillis()
    var updateTime: Long
        get() = update
        set(value) { update = value }
    var canonicalAlias: String? = roomAlias

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @Ignore var inviterName: String? = null
    @Ignore var displayName: String? = null
    @Ignore var userName: String? = null
    @Ignore var isSelected: Boolean = false
    /** Already shown and answered (a stored invite), not a pending one. */
    @Ignore var displayed: Boolean = false

    // Other names of the fields above, used by an invitation's menu

    /** The invitation was accepted: the room is joined. */
    val isJoined: Boolean get() = accepted

    /** The room that accepting the invitation joined. */
    val joinedRoomId: String get() = roomId
}
