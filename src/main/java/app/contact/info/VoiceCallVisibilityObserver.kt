/*
 * Shows or hides the voice/video call button and its divider on the contact screen as the observed
 * flag changes.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivity
import android.view.View
import androidx.lifecycle.Observer

class VoiceCallVisibilityObserver(
    private val activity: ContactInfoActivity,
) : Observer<Boolean?> {
    override fun onChanged(it: Boolean?) {
        // Both null and false hide the two views with GONE, which also frees their layout space.
        if (it == true) {
            activity.binding
                .btnVoiceVideoCall.visibility = View.VISIBLE
            activity.binding
                .dividerBtnVoip.visibility = View.VISIBLE
        } else {
            activity.binding
                .btnVoiceVideoCall.visibility = View.GONE
            activity.binding
                .dividerBtnVoip.visibility = View.GONE
        }
    }
}
