/*
 * Forwards each room menu callback to a view model call for one room. It reaches the view model
 * through the long-click listener's fragment.
 */
package app.chat.home

import app.chat.menu2.MenuListener
import org.matrix.android.sdk.api.session.room.model.RoomSummary

class RoomMenuActionListener(private val outer: RoomLongClickListener, private val summary: RoomSummary) : MenuListener {
    /**
     * onMarkRead toggles favourite, onSetTop marks the room read, onCancelTop toggles low
     * priority, and onDelete selects the room.
     */
    override fun onMarkRead() {
        outer.fragment.viewModel.toggleFavourite(summary)
    }

    override fun onSetTop() {
        outer.fragment.viewModel.markAsRead(summary)
    }

    override fun onCancelTop() {
        outer.fragment.viewModel.toggleLowPriority(summary)
    }

    override fun onDelete() {
        outer.fragment.viewModel.onRoomSelected(outer.fragment, summary)
    }
}
