/*
 * Enables the login button only while the watched text has non-whitespace content; the other two
 * callbacks do nothing.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.LoginStartFragment
import android.text.Editable
import android.text.TextWatcher

class LoginStartTextWatcher(@JvmField val fragment: LoginStartFragment) : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

  override fun afterTextChanged(s: Editable) {
    fragment.viewBinding.run {
      // Trimming means that input of only spaces, e.g. "  ", keeps the button disabled.
      btnLogin.isEnabled = s.trim().isNotEmpty()
    }
  }
}
