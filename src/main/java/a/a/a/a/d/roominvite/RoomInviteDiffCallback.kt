/*
 * Tells DiffUtil how to compare the old and new lists of invite display items.
 */
package a.a.a.a.d.roominvite

import ai.ralnerel.eachchat.android.kt.models.RoomInviteDisplay
import app.contact.group.ListDiffCallback

class RoomInviteDiffCallback(
    private val oldData: List<RoomInviteDisplay>,
    private val newData: List<RoomInviteDisplay>
) : ListDiffCallback<RoomInviteDisplay>(oldData, newData) {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldData[oldItemPosition]
        val new = newData[newItemPosition]
        // Items match only when they are equal and also share roomId and inviterId. Content
        // equality reuses the same test, so any difference shows up as a removal plus an insertion
        // rather than a change.
        return old == new && old.roomId == new.roomId && old.inviterId == new.inviterId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = areItemsTheSame(oldItemPosition, newItemPosition)
}
