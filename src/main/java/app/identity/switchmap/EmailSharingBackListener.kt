/*
 * Handles the back button on the email sharing confirm screen: it asks the host activity to go
 * back, then reports the click to the tracker, ignoring any error the tracker throws.
 */
package app.identity.switchmap

import ai.ralnerel.eachchat.android.usercenter.profile.find.EmailSharingConfirmFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class EmailSharingBackListener(val fragment: EmailSharingConfirmFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.activity?.onBackPressed()
        // click tracking
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
        }
    }
}
