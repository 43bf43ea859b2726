/*
 * Diff callback over RoomSummaryWrap lists: areItemsTheSame decides which old and new rows are the
 * same room, then areContentsTheSame decides whether such a pair needs rebinding, reading fields
 * of both the wrapped RoomSummary and the wrapper.
 */
package app.chat.home

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback

class RoomDiffCallback(newList: List<RoomSummaryWrap>): BaseQuickDiffCallback<RoomSummaryWrap>(newList) {
    override fun areItemsTheSame(
        oldItem: RoomSummaryWrap?,
        newItem: RoomSummaryWrap?
    ): Boolean {
        // Null-safe reads: a null item gives null fields, so two null items compare as the same.
        val oldRoom = oldItem?.roomSummary
        val newRoom = newItem?.roomSummary
        // Identity needs roomId, isFavourite and isDirect all equal, so a change to either flag counts as a new
        // item, not an update.
        return oldRoom?.roomId == newRoom?.roomId
                && oldRoom?.isFavourite == newRoom?.isFavourite
                && oldRoom?.isDirect == newRoom?.isDirect
    }

    override fun areContentsTheSame(
        oldItem: RoomSummaryWrap?,
        newItem: RoomSummaryWrap?
    ): Boolean {
        val oldRoom = oldItem?.roomSummary
        val newRoom = newItem?.roomSummary
        // displayName, avatarUrl and label are not compared, so a change confined to them leaves
        // the row unchanged.
        return oldRoom?.notificationCount == newRoom?.notificationCount
                && oldRoom?.latestEvent == newRoom?.latestEvent
                && oldItem?.subtitle == newItem?.subtitle
                && oldRoom?.isEncrypted == newRoom?.isEncrypted
                && oldRoom?.isLowPriority == newRoom?.isLowPriority
                && oldRoom?.membership == newRoom?.membership
                && oldRoom?.roomId == newRoom?.roomId
                && oldItem?.pinned == newItem?.pinned
                && oldRoom?.isDirect == newRoom?.isDirect
                && oldItem?.highlighted == newItem?.highlighted
                && oldRoom?.hasUnreadMessages == newRoom?.hasUnreadMessages
    }
}
