/*
 * Turns an integer result code from a contact add or delete action into a toast on the user info
 * settings screen.
 */
package app.contact.settings

import ai.ralnerel.eachchat.android.contact.edit.settings.UserInfoSettingActivity
import androidx.lifecycle.Observer
import app.binding.StringIds
import app.util.ToastUtils2

class ContactActionResultObserver(val activity: UserInfoSettingActivity):Observer<Int?> {
    override fun onChanged(t: Int?) {
        // Null and any code other than 11, 22, 33 or 44 show nothing, and only 22 uses the error
        // toast.
        when(t){
            11->ToastUtils2.show(activity,StringIds.added_to_my_contacts)
            22-> ToastUtils2.showError(activity,StringIds.add_contact_failed)
            33->ToastUtils2.show(activity,StringIds.delete_contact_success)
            44->ToastUtils2.show(activity,StringIds.delete_contact_fail)
        }
    }

}
