/*
 * Deletes a contact on the server and, on success, marks the stored copy with status 1, sets
 * deleted and posts a DismissEvent. Observers react through deleted and deleteResponse.
 */
package app.contact.settings

import ai.ralnerel.eachchat.android.base.net.response.Response
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.contacts.api.ContactServiceV2
import app.contacts.dao.ContactsDao
import app.event.DismissEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.matrix.android.sdk.api.extensions.orFalse

class ContactSettingsViewModel constructor(private var repository: ContactsDao) : BaseViewModel() {

    val messages = MutableLiveData<String>()
    val deleted = MutableLiveData<Boolean>(false)
    val deleteResponse = MutableLiveData<Response<Any, Any>>()

    fun deleteContact(id: String) {
        // Blank ids are ignored, and once deleted is true later calls do nothing, so repeated taps
        // do not resend the request.
        if (id.isBlank() || deleted.value.orFalse()) {
            return
        }


        launch(deleteResponse, {
            ContactServiceV2.createService().deleteContactInfo(id)
        }, {
            // Runs on the main thread because setting a LiveData value from another thread throws.
            withContext(Dispatchers.Main) {
                // If the contact is not stored locally, nothing is marked and deleted stays false.
                repository.getById(id)?.let {
                    it.status = 1
                    repository.update(it)
                    deleted.value = true
                    EventBus.getDefault().post(DismissEvent)
                }
            }
        })
    }
}
