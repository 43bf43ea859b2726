/*
 * Back-button click handler for the contact picker.
 */
package app.select.member.contact

import ai.ralnerel.eachchat.android.contact.select.contact.SelectContactFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ContactBackClickListener(private val contactFragment: SelectContactFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If the fragment is no longer attached to an activity, nothing goes back.
        contactFragment.activity?.onBackPressed()
        try {
            // Any error from the analytics probe is swallowed so the click still completes.
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) { }
    }
}
