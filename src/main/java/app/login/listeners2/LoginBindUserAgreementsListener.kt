/*
 * Opens the bundled user-agreements asset page in the fragment's web view under the user
 * agreements title, ignoring the clicked link's url.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.LoginBindFragment
import app.R
import app.ui.widget.ClickableLinkSpan

class LoginBindUserAgreementsListener(@JvmField val fragment: LoginBindFragment) : ClickableLinkSpan.TextClickListener {
  override fun onTextClick(url: String) {
    val title = fragment.getString(R.string.user_agreements)
    val uri = "file:///android_asset/user-agreements.html"
    fragment.openWebView(title, uri)
  }
}
