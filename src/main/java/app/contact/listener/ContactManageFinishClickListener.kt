/*
 * Closes the contact management screen when its finish control is clicked, then reports the click
 * to the analytics probe.
 */
package app.contact.listener

import ai.ralnerel.eachchat.android.contact.mycontacts.ContactManageActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ContactManageFinishClickListener(private val activity: ContactManageActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // The activity finishes before tracking runs, so a tracking failure cannot keep the screen
        // open.
        activity.finish()
        // 上报点击埋点，失败时忽略
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }

}
