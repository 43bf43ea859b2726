/*
 * Shows the more-info layout only for a true value; false and null both hide it.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivity
import android.view.View
import androidx.lifecycle.Observer

/**
 * Observer for more info visibility
 */
class MoreInfoVisibilityObserver(val activity: ContactInfoActivity) : Observer<Boolean?> {
    override fun onChanged(it: Boolean?) {
        // Comparing with true handles the nullable Boolean without a separate null check.
        if (it == true) {
            activity.binding.layoutMoreInfo.visibility = View.VISIBLE
        } else {
            activity.binding.layoutMoreInfo.visibility = View.GONE
        }
    }
}
