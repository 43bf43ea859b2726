/*
 * Shows the call button and its divider together when the observed flag is true. When it is false
 * it hides both with GONE, which also removes their space from the layout.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivityV2
import android.view.View
import androidx.lifecycle.Observer

class VoipVisibilityObserver(private val activity: ContactInfoActivityV2):Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if(!it){
            activity.binding.btnVoiceVideoCall.visibility = View.GONE
            activity.binding.dividerVoip.visibility = View.GONE
        } else {
            activity.binding.btnVoiceVideoCall.visibility = View.VISIBLE
            activity.binding.dividerVoip.visibility = View.VISIBLE
        }
    }
}
