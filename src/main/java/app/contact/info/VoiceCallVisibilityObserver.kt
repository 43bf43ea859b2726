package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivity
import android.view.View
import androidx.lifecycle.Observer
import app.contact.binding.ContactDetailBaseBinding

class VoiceCallVisibilityObserver(
    private val activity: ContactInfoActivity,
) : Observer<Boolean?> {
    override fun onChanged(it: Boolean?) {
        // Null counts as false; the call button and its divider always change together, and GONE
        // frees their layout space.
        if (it == true) {
            (activity.binding as ContactDetailBaseBinding)
                .btnVoiceVideoCall.visibility = View.VISIBLE
            (activity.binding as ContactDetailBaseBinding)
                .dividerBtnVoip.visibility = View.VISIBLE
        } else {
            (activity.binding as ContactDetailBaseBinding)
                .btnVoiceVideoCall.visibility = View.GONE
            (activity.binding as ContactDetailBaseBinding)
                .dividerBtnVoip.visibility = View.GONE
        }
    }
}
