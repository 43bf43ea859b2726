/*
 * Shows the voice/video call button with its divider when the value is true, and hides both for
 * false or null.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.UserInfoActivity
import android.view.View
import androidx.lifecycle.Observer

/**
 * Observer for VoIP button visibility
 */
class VoipButtonVisibilityObserver(
    val activity: UserInfoActivity
) : Observer<Boolean?> {

    override fun onChanged(it: Boolean?) {
        // The button and the divider always share one visibility.
        if (it == true) {
            activity.binding.btnVoiceVideoCall.visibility = View.VISIBLE
            activity.binding.dividerVoip.visibility = View.VISIBLE
        } else {
            activity.binding.btnVoiceVideoCall.visibility = View.GONE
            activity.binding.dividerVoip.visibility = View.GONE
        }
    }
}
