/*
 * Confirm action of the turn-off-sharing dialog: it reaches the view model through the row
 * listener it was given and calls requestToken with that row's address.
 */
package app.identity.switchmap

import ai.ralnerel.eachchat.android.usercenter.profile.find.FindMeHomeFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ThreePidRequestClickListener(val holder: SharedStateClickListener) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = holder.parent.fragment.viewModel
        viewModel.requestToken(holder.entry.key)
        // click tracking
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
        }
    }
}
