/*
 * Calls startDirectSelectMember on the popup's selectService if one was resolved, then dismisses
 * the popup and passes the click to ASMProbeHelp.
 */
package app.popup

import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class StartChatClickListener(val popup: HomeMorePopup): View.OnClickListener {
    override fun onClick(v: View) {
        popup.selectService?.startDirectSelectMember(false, null, false)
        popup.dismiss()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false);
        } catch (e: Throwable) {
        }
    }
}
