/*
 * Reacts to a contact-added Boolean by showing a confirmation toast when true, and always sets the
 * user info screen's result to OK.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.UserInfoActivity
import android.app.Activity
import androidx.lifecycle.Observer
import app.binding.StringIds

class AddedToContactsObserver(
    private val activity: UserInfoActivity,
) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            activity.showToast(activity.getString(StringIds.added_to_my_contacts))
        }
        activity.resultCode = Activity.RESULT_OK
    }
}
