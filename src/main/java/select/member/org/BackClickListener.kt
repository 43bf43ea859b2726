/*
 * Handles the back button of the member picker by forwarding it to the activity's back press.
 */
package select.member.org

import ai.ralnerel.eachchat.android.contact.select.org.SelectMemberFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class BackClickListener(private val fragment: SelectMemberFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()

        // Click tracking runs after navigation, and any Throwable it raises is swallowed.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (ignored: Throwable) {
        }
    }
}
