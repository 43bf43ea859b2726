/*
 * Tells the list differ which room rows match and which need rebinding; selection state only
 * counts when multiMode is set.
 */
package app.forward

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback

class ForwardRoomDiffCallback(
    source: List<SelectableRoom>,
    val multiMode: Boolean
) : BaseQuickDiffCallback<SelectableRoom>(source) {
    override fun areItemsTheSame(oldItem: SelectableRoom, newItem: SelectableRoom): Boolean {
        // A changed avatar URL makes the rows count as different items rather than changed ones.
        return oldItem.room.roomId == newItem.room.roomId && oldItem.room.avatarUrl == newItem.room.avatarUrl
    }

    override fun areContentsTheSame(oldItem: SelectableRoom, newItem: SelectableRoom): Boolean {
        // Without multiMode, toggling selected alone triggers no rebind.
        return if (multiMode) {
            oldItem.room.displayName == newItem.room.displayName &&
                    oldItem.room.avatarUrl == newItem.room.avatarUrl &&
                    oldItem.selected == newItem.selected
        } else {
            oldItem.room.displayName == newItem.room.displayName &&
                    oldItem.room.avatarUrl == newItem.room.avatarUrl
        }
    }

}
