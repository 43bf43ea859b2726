/*
 * Handles the add-contact row of HomeMorePopup: calls ContactNavigator.openAddContactHome,
 * dismisses the popup, then passes the click to ASMProbeHelp, swallowing any tracking error.
 */
package app.popup

import android.view.View
import app.router.ContactNavigator
import com.analysys.allgro.plugin.ASMProbeHelp

class HomeAddContactClickListener(private val popup: HomeMorePopup) : View.OnClickListener {
    override fun onClick(v: View) {
        ContactNavigator.openAddContactHome()
        popup.dismiss();
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false);
        } catch (e: Throwable) {
        }
    }
}
