/*
 * On click, clears the fragment's confirm-dialog flag and asks the view model to reset the
 * password with the stored text and type through the shared safe login wizard.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.ResetPasswordFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ResetPasswordSendClickListener(@JvmField val fragment: ResetPasswordFragment,
                                     @JvmField val text: String,
                                     @JvmField val type: String) : View.OnClickListener {
  override fun onClick(view: View) {
    fragment.showConfirmDialog = false
    fragment.vm.resetPassword(fragment.sharedViewModel.safeLoginWizard, text, type)
    // The click is reported to the tracker after the reset request, and any tracker Throwable is
    // ignored.
    try {
      ASMProbeHelp.getInstance().trackViewOnClick(view, false)
    } catch (e: Throwable) {
    }
  }
}
