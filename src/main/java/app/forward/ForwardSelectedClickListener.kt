/*
 * Opens SelectedRoomActivity with a copy of the adapter's selected room ids. With none selected it
 * only tracks the click. Each path reports the click to ASMProbeHelp and ignores any throwable.
 */
package app.forward

import ai.ralnerel.eachchat.android.chat.forward.ForwardSearchActivity
import ai.ralnerel.eachchat.android.chat.forward.SelectedRoomActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ForwardSelectedClickListener(val activity: ForwardSearchActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.adapter.selectedIds.size == 0) {
            try {
                ASMProbeHelp.getInstance().trackViewOnClick(v, false)
            } catch (e: Throwable) {
            }
            return
        }
        // The copy keeps later changes to selectedIds out of the list handed to navigate.
        val joinedRooms = ArrayList<String>()
        joinedRooms.addAll(activity.adapter.selectedIds)
        SelectedRoomActivity.navigate(joinedRooms)
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
