/*
 * Handles a tap on a room row in the forward list: in select mode it toggles the room's id in the
 * adapter's selection, capped at the view model's maximum, and publishes the selection; otherwise
 * it forwards straight to that room.
 */
package app.forward

import ai.ralnerel.eachchat.android.chat.forward.ForwardMatrixMessageActivity
import android.view.View
import app.attachment.StringRes
import app.util.ToastUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ForwardItemChildClickListener(private val activity: ForwardMatrixMessageActivity) :
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        baseAdapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View?,
        position: Int
    ) {
        val forwardRoomBean = activity.adapter.getItem(position) as SelectableRoom

        if (activity.adapter.selectMode) {
            if (activity.adapter.selectedIds.contains(forwardRoomBean.room.roomId)) {
                activity.adapter.selectedIds.remove(forwardRoomBean.room.roomId)
                forwardRoomBean.selected = false
            } else {
                // Only adding is blocked at the cap; a selected room can still be removed.
                if (activity.adapter.selectedIds.size == activity.viewModel.maxForwardCount) {
                    ToastUtils2.showToast(activity, StringRes.forward_group_limit)
                    return
                }
                activity.adapter.selectedIds.add(forwardRoomBean.room.roomId)
                forwardRoomBean.selected = true
            }
            // Adapter positions count header rows, so with one header the item at position 0 is
            // row 1.
            activity.adapter.notifyItemChanged(activity.adapter.headerLayoutCount + position)

            // Publishes the adapter's own selection collection so observers of roomNames can
            // update.
            activity.viewModel.roomNames.value = activity.adapter.selectedIds
        } else {
            activity.forwardToRoom(forwardRoomBean.room.roomId)
        }
    }
}
