/*
 * Opens the selected-rooms screen with a copy of the adapter's selected ids, doing nothing but
 * analytics when the selection is empty.
 */
package app.forward

import ai.ralnerel.eachchat.android.chat.forward.ForwardMatrixMessageActivity
import ai.ralnerel.eachchat.android.chat.forward.SelectedRoomActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class OpenSelectedRoomsClickListener(private val activity: ForwardMatrixMessageActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Both branches still report the click to analytics.
        if (activity.adapter.selectedIds.size == 0) {
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(v, false)
            } catch (e: Throwable) {
            }
            return
        }
        // A fresh ArrayList copy, so later selection edits leave the passed list unchanged.
        val list = arrayListOf<String>()
        list.addAll(activity.adapter.selectedIds)
        SelectedRoomActivity.navigate(list)
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
