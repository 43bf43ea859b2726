/*
 * Closes the contact search page through onBackPressed when the close control is clicked, then
 * reports the click to the analytics probe.
 */
package app.contact.listener

import ai.ralnerel.eachchat.android.contact.mycontacts.MyContactSearchActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class SearchCloseClickListener(private val activity: MyContactSearchActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Back handling runs before tracking, so a probe failure cannot prevent leaving the page.
        activity.onBackPressed()
        // 上报点击埋点，失败时忽略
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }

}
