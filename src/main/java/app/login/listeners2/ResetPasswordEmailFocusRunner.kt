/*
 * Moves focus into the email field and asks the input method to show the soft keyboard for it.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.ResetPasswordFragment
import android.content.Context
import android.view.inputmethod.InputMethodManager

class ResetPasswordEmailFocusRunner(@JvmField val fragment: ResetPasswordFragment) : Runnable {
  override fun run() {
    fragment.viewBinding.also {
      it.etEmail.run {
        requestFocus()
        requestFocusFromTouch()
        context.getSystemService(Context.INPUT_METHOD_SERVICE)
            .also { service -> (service as? InputMethodManager)?.showSoftInput(it.etEmail, 0) }
      }
    }
  }
}
