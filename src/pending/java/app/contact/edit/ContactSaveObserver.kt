/*
 * Once a save response arrives, shows a saved toast only in mode 1. It then puts the view model's
 * contact into the launching intent under a mode-chosen key, returns it with RESULT_OK and
 * finishes. The response content is never read.
 */
package app.contact.edit

import ai.ralnerel.eachchat.android.base.net.response.Response
import ai.ralnerel.eachchat.android.contact.edit.ContactEditAddActivity
import ai.ralnerel.eachchat.android.user.api.bean.ContactIncrementBean
import android.app.Activity
import androidx.lifecycle.Observer
import app.contact.R

class ContactSaveObserver<T>(val activity: ContactEditAddActivity) :
    Observer<Response<ContactIncrementBean, Any>> {
    override fun onChanged(it: Response<ContactIncrementBean, Any>) {
        val viewModel = activity.viewModel as ContactEditAddViewModel
        viewModel.mode.value?.let {
            if (it == 1) {
                activity.showToast(activity.getString(R.string.contact_saved))
            }
        }

        val intent = activity.intent
        // mode 0 means a new contact was added
        val key =
            when (viewModel.mode.value) {
                // A null mode falls through to the edited key.
                0 -> "ContactAfterAdded"
                else -> "ContactAfterEdited"
            }
        intent.putExtra(key, viewModel.contact)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
