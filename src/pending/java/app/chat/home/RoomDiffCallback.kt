package app.chat.home

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback

class RoomDiffCallback(newList: List<RoomSummaryWrap>): BaseQuickDiffCallback<RoomSummaryWrap>(newList) {
    override fun areItemsTheSame(
        oldItem: RoomSummaryWrap?,
        newItem: RoomSummaryWrap?
    ): Boolean {
        val oldRoom = oldItem?.roomSummary
        val newRoom = newItem?.roomSummary
        // Identity needs l(), r() and p() all equal, so a change to r() or p() counts as a new
        // item, not an update.
        return oldRoom?.l() == newRoom?.l()
                && oldRoom?.r() == newRoom?.r()
                && oldRoom?.p() == newRoom?.p()
    }

    override fun areContentsTheSame(
        oldItem: RoomSummaryWrap?,
        newItem: RoomSummaryWrap?
    ): Boolean {
        val oldRoom = oldItem?.roomSummary
        val newRoom = newItem?.roomSummary
        // Changes to these fields redraw the row. displayName, avatarUrl and label are not
        // compared.
        return oldRoom?.i() == newRoom?.i()
                && oldRoom?.f() == newRoom?.f()
                && oldItem?.subtitle == newItem?.subtitle
                && oldRoom?.q() == newRoom?.q()
                && oldRoom?.s() == newRoom?.s()
                && oldRoom?.g() == newRoom?.g()
                && oldRoom?.l() == newRoom?.l()
                && oldItem?.pinned == newItem?.pinned
                && oldRoom?.p() == newRoom?.p()
                && oldItem?.highlighted == newItem?.highlighted
                && oldRoom?.o() == newRoom?.o()
    }
}
