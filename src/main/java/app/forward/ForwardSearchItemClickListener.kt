/*
 * Handles taps on search result rows. In select mode it toggles the room's id in the adapter's
 * selectedIds and the row's selected flag, redraws that row and publishes the ids through
 * roomNames. Otherwise it opens the forward dialog for that room alone.
 */
package app.forward

import ai.ralnerel.eachchat.android.chat.forward.ForwardSearchActivity
import android.view.View
import app.attachment.StringRes
import app.util.ToastUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.greenrobot.eventbus.EventBus

class ForwardSearchItemClickListener(val activity: ForwardSearchActivity): BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val room = activity.adapter.getItem(position) as SelectableRoom
        if (activity.adapter.selectMode) {
            if (activity.adapter.selectedIds.contains(room.room.roomId)) {
                activity.adapter.selectedIds.remove(room.room.roomId)
                room.selected = false
                // Only deselection posts an event, carrying the room id.
                EventBus.getDefault().post(RoomSelectionEvent(room.room.roomId))
            }
            else {
                // Adding is refused exactly at maxForwardCount: with a limit of 9 and 9 ids held,
                // a toast shows and nothing changes.
                if (activity.adapter.selectedIds.size == activity.viewModel.maxForwardCount) {
                    ToastUtils2.showToast(activity, StringRes.forward_group_limit)
                    return
                }
                activity.adapter.selectedIds.add(room.room.roomId)
                room.selected = true
            }
            // Adapter positions count header rows, so item 0 with one header is redrawn at row 1.
            activity.adapter.notifyItemChanged(position + activity.adapter.headerLayoutCount)
            // SelectCountObserver reads this value to update the count and the confirm button.
            activity.viewModel.roomNames.postValue(activity.adapter.selectedIds)
        }
        else {
            activity.showForwardDialog(room.room.roomId)
        }
    }
}
