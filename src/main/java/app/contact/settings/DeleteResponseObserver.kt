/*
 * Sets the view model's deleted flag when a delete response reports success. A failed or null
 * response changes nothing.
 */
package app.contact.settings

import ai.ralnerel.eachchat.android.base.net.response.Response
import ai.ralnerel.eachchat.android.contact.edit.settings.ContactSettingsActivity
import androidx.lifecycle.Observer

class DeleteResponseObserver(val activity: ContactSettingsActivity):Observer<Response<Any,Any>> {
    override fun onChanged(t: Response<Any, Any>) {
        if(t?.isSuccess() == true){
            // This cast throws if the activity's view model is not a ContactSettingsViewModel.
            val viewModel=activity.viewModel as ContactSettingsViewModel
            viewModel.deleted.value=true
        }
    }
}
