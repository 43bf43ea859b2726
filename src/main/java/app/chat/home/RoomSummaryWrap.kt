/*
 * Mutable display wrapper around a RoomSummary; the extra fields start null or false and can be
 * set after construction.
 */
package app.chat.home

import org.matrix.android.sdk.api.session.room.model.RoomSummary

class RoomSummaryWrap(val roomSummary: RoomSummary) {
    var displayName: String? = null
    var avatarUrl: String? = null
    var subtitle: String? = null
    var label: String? = null
    var highlighted: Boolean = false
    var pinned: Boolean = false
}
