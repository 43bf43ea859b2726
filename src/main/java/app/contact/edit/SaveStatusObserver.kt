/*
 * Turns save status codes from LiveData into feedback for the user, always hiding the loading
 * indicator first. Codes 1 and 3 mean a successful add or edit: a success toast is shown, a flag
 * is put into the launching intent, and the intent is returned as RESULT_OK before the screen
 * closes. Codes 2, 4 and 7 show an error toast and keep the screen open. Codes 5 and 6 call
 * resetForm, and any other code only hides the loader.
 */
package app.contact.edit

import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddActivityV2
import android.app.Activity
import app.binding.StringIds
import app.util.ToastUtils2
import androidx.lifecycle.Observer

class SaveStatusObserver(
    private val activity: ContactEditAddActivityV2
) : Observer<Int> {
    override fun onChanged(t: Int) {
        activity.hideLoading()
        when (t) {
            1 -> {
                ToastUtils2.showSuccess(
                    activity,
                    StringIds.add_contact_success
                )
                // The caller can tell an add from an edit by which boolean extra is present:
                // ContactAfterAdded or ContactAfterEdited.
                activity.intent.putExtra(
                  "ContactAfterAdded",true
                )
                activity.setResult(Activity.RESULT_OK,activity.intent)
                activity.finish()
            }
            2 -> {
                ToastUtils2.showError(
                    activity,
                    StringIds.add_contact_failed
                )
            }
            3 -> {
                ToastUtils2.showSuccess(
                    activity,
                    StringIds.edit_contact_success
                )
                activity.intent.putExtra(
                    "ContactAfterEdited",true
                )
                activity.setResult(Activity.RESULT_OK,activity.intent)
                activity.finish()
            }
            4 -> {
                ToastUtils2.showError(
                    activity,
                    StringIds.edit_contact_failed
                )
            }
            5, 6 -> {
                ContactEditAddActivityV2.resetForm(activity)
            }
            7 -> {
                ToastUtils2.showError(
                    activity,
                    StringIds.network_error
                )
            }
        }
    }
}
