/*
 * Handles taps on a report row's child views: it flips that row's selection in the view model,
 * then redraws only that row.
 */
package room.setting.complain

import ai.ralnerel.eachchat.android.chat.room.setting.complain.ReportBean
import ai.ralnerel.eachchat.android.chat.room.setting.complain.ReportRoomActivity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ReportItemClickListener(val activity: ReportRoomActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row comes from the activity's adapter, not the adapter parameter, and the cast fails
        // if it is not a ReportBean.
        activity.viewModel.toggleComplain(activity.adapter.data[position] as ReportBean)
        activity.adapter.notifyItemChanged(position)
    }
}
