/*
 * Back-button click handler for the my-contacts picker.
 */
package app.select.member.contact

import ai.ralnerel.eachchat.android.contact.select.contact.SelectMyContactFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class MyContactBackClickListener(private val myContactFragment: SelectMyContactFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If the fragment is no longer attached to an activity, nothing goes back.
        myContactFragment.activity?.onBackPressed()
        try {
            // Any error from the analytics probe is swallowed so the click still completes.
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) { }
    }
}
