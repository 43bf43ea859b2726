/*
 * Handles the back button on the home sharing screen: it asks the host activity to go back
 * (nothing happens if the fragment has no activity), then reports the click.
 */
package app.identity.switchmap

import ai.ralnerel.eachchat.android.usercenter.profile.find.FindMeHomeFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class FindMeHomeBackListener(val fragment: FindMeHomeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.activity?.onBackPressed()
        // click tracking
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
        }
    }
}
