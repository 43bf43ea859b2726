/*
 * Forwards a clicked link span to the given privacy policy dialog.
 */
package login.dialog

import ai.ralnerel.eachchat.android.login.ui.PrivacyPolicyDialog
import app.ui.widget.ClickableLinkSpan

class PolicyLinkCallback(private val dialog: PrivacyPolicyDialog) : ClickableLinkSpan.TextClickListener {
    override fun onTextClick(text: String) {
        // The clicked text is ignored, so any click calls openLink.
        dialog.openLink()
    }
}
