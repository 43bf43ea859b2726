/*
 * Sends a click to the selected-room activity's onBackPressed, then reports it to ASMProbeHelp,
 * ignoring any throwable.
 */
package app.forward

import ai.ralnerel.eachchat.android.chat.forward.SelectedRoomActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class SelectedRoomBackClickListener(val activity: SelectedRoomActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
