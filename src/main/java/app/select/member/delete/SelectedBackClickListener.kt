/*
 * Back-button click handler for the selected-member screen; any error from the analytics probe is
 * ignored.
 */
package app.select.member.delete

import ai.ralnerel.eachchat.android.contact.select.delete.SelectedMemberActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class SelectedBackClickListener(private val activity: SelectedMemberActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) { }
    }
}
