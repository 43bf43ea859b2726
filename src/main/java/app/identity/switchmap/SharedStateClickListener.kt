/*
 * Reacts to a tap on a row's action text. A shared address must first be confirmed through a
 * dialog, while any other state starts binding by sending a code.
 */
package app.identity.switchmap

import ai.ralnerel.eachchat.android.usercenter.profile.find.FindMeHomeFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp
import org.matrix.android.sdk.api.session.identity.SharedState

class SharedStateClickListener(val entry: Map.Entry<org.matrix.android.sdk.api.session.identity.ThreePid, SharedState>, val parent: SharedStatesObserver) : View.OnClickListener {
    override fun onClick(view: View) {
        when (entry.value) {
            SharedState.SHARED -> {
                // The dialog's listener keeps this object so it can later reach the entry's key
                // and the fragment's view model.
                parent.fragment.showConfirmDialog(ThreePidRequestClickListener(this))
            }
            else -> {
                // Any state other than SHARED goes straight to sendCode, with isToNextStage left
                // true.
                parent.fragment.viewModel.sendCode(entry.key)
            }
        }
        // click tracking
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
        }
    }
}
