/*
 * Sends a click to the search activity's onBackPressed, then reports it to ASMProbeHelp tracking,
 * discarding any throwable the tracking raises.
 */
package app.forward

import ai.ralnerel.eachchat.android.chat.forward.ForwardSearchActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ForwardBackClickListener(val activity: ForwardSearchActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
