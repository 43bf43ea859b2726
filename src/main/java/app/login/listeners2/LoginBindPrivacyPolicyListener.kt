/*
 * Opens the bundled privacy-policy asset page in the fragment's web view under the privacy policy
 * title, ignoring the clicked link's url.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.LoginBindFragment
import app.R
import app.ui.widget.ClickableLinkSpan

class LoginBindPrivacyPolicyListener(@JvmField val fragment: LoginBindFragment) : ClickableLinkSpan.TextClickListener {
  override fun onTextClick(url: String) {
    val title = fragment.getString(R.string.privacy_policy)
    val uri = "file:///android_asset/privacy-policy.html"
    fragment.openWebView(title, uri)
  }
}
