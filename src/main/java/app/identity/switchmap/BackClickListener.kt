/*
 * Click handler that sends a back press to the fragment's host activity, then reports the click to
 * analytics.
 */
package app.identity.switchmap

import ai.ralnerel.eachchat.android.usercenter.profile.find.PhoneSharingConfirmFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class BackClickListener(private val fragment : PhoneSharingConfirmFragment) : View.OnClickListener{
    override fun onClick(view: View) {
        // If the fragment has no activity, the back press is skipped but tracking still runs.
        fragment.activity?.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
            // click tracking failures are ignored
        }
    }
}
