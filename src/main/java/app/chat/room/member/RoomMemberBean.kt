/*
 * One member row: the SDK summary with the role, avatar, names and id derived from it.
 */
package app.chat.room.member

import org.matrix.android.sdk.api.session.room.model.RoomMemberSummary
import org.matrix.android.sdk.api.session.room.powerlevels.Role

data class RoomMemberBean(val roomMemberSummary: RoomMemberSummary, var role: Role, var avatarUrl: String?, var displayName: String?, var userTitle: String?, var matrixId: String?)
