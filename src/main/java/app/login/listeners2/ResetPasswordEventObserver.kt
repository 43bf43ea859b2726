/*
 * Reacts to email state changes in the reset password flow. EmailSent opens a success dialog for
 * the sent address; Idle hides the keyboard and focuses the success view.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.ResetPasswordFragment
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import login.dialog.ResetPasswordDialog
import app.login.viewmodel.EmailState

class ResetPasswordEventObserver(@JvmField val fragment: ResetPasswordFragment) : Observer<EmailState> {
  override fun onChanged(state: EmailState) {
    if (state is EmailState.EmailSent) {
      ResetPasswordDialog.createSuccessDialog(fragment.requireContext(), state.email).show()
    } else if (state == EmailState.Idle) {
      val imm: InputMethodManager? = fragment.activity?.let {
        ContextCompat.getSystemService(it, InputMethodManager::class.java)
      }
      // Without an activity the manager is null and hiding is skipped; without a focused view a
      // null token is passed.
      imm?.hideSoftInputFromWindow(fragment.activity?.currentFocus?.windowToken, 0)
      // Set the focus to the success view
      fragment.viewBinding.includeResetSuccess.root.apply {
        requestFocus()
        requestFocusFromTouch()
      }
    }
  }
}
