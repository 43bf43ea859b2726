/*
 * Triggers the fragment's primary action when the keyboard's Send action fires, returning true
 * only then; this checks IME_ACTION_SEND rather than Go.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.ResetPasswordFragment
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class ResetPasswordEditorActionListener(@JvmField val fragment: ResetPasswordFragment)
  : TextView.OnEditorActionListener {
  override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
    var handled = false
    if (actionId == EditorInfo.IME_ACTION_SEND) {
      fragment.handlePrimaryAction()
      handled = true
    }
    return handled
  }
}
