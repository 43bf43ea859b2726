package app.chat.room.member

import q.g.a.a.a.k.p.d.g_2
import q.g.a.a.a.k.p.f.b_2

/**
 * Every field but roomMemberSummary can change after creation. Equality compares all six fields.
 */
data class RoomMemberBean(val roomMemberSummary: g_2, var role: b_2, var avatarUrl: String?, var displayName: String?, var userTitle: String?, var matrixId: String?)
