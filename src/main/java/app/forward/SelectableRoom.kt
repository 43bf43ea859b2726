/*
 * Pairs a room summary with a mutable selection flag for the forward list.
 */
package app.forward

import org.matrix.android.sdk.api.session.room.model.RoomSummary

class SelectableRoom(
    val room: RoomSummary,
) {
    var selected: Boolean = false
}
