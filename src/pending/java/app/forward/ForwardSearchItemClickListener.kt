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
        val room = activity.adapter.getItem(position) as ForwardRoomBean
        if (activity.adapter.multiSelect) {
            if (activity.adapter.selectedRoomIds.contains(room.room.l())) {
                activity.adapter.selectedRoomIds.remove(room.room.l())
                room.selected = false
                // Only a deselection is broadcast here; selecting a room posts no event.
                EventBus.getDefault().post(RoomSelectionEvent(room.room.l()))
            }
            else {
                // Once maxForwardCount rooms are picked, a new pick is refused before any list,
                // flag or row changes.
                if (activity.adapter.selectedRoomIds.size == activity.viewModel.maxForwardCount) {
                    ToastUtils2.showToast(activity, StringRes.forward_group_limit)
                    return
                }
                activity.adapter.selectedRoomIds.add(room.room.l())
                room.selected = true
            }
            // Adapter positions here exclude headers, so headerLayoutCount is added to redraw the
            // right row.
            activity.adapter.notifyItemChanged(position + activity.adapter.headerLayoutCount)
            activity.viewModel.selectData.postValue(activity.adapter.selectedRoomIds)
        }
        else {
            activity.showForwardDialog(room.room.l())
        }
    }
}
