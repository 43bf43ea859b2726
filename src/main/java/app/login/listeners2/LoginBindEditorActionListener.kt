/*
 * Starts a login attempt on LoginBindFragment when the keyboard's Go action fires, returning true
 * only then so other editor actions keep their default handling.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.LoginBindFragment
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class LoginBindEditorActionListener(@JvmField val fragment: LoginBindFragment)
  : TextView.OnEditorActionListener {
  override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
    var handled = false
    if (actionId == EditorInfo.IME_ACTION_GO) {
      fragment.attemptLogin()
      handled = true
    }
    return handled
  }
}
