/*
 * This singleton click handler opens the group invite route, then reports the click to the
 * analytics probe and ignores probe errors.
 */
package app.contacts.ui

import android.view.View
import app.router.Router
import com.analysys.allgro.plugin.ASMProbeHelp

object InviteGroupClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        Router.navigateTo("/contact/groups/invite")
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (th: Throwable) {
        }
    }
}
