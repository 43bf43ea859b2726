/*
 * Deletes the contact identified by matrixId, first on the server through the contact service and
 * then, if that succeeds, from the local Room table on the IO dispatcher. The remote response is
 * published to deleteContactResponse by the base launch helper.
 */
package ai.ralnerel.eachchat.android.contact.edit.settings

import ai.ralnerel.eachchat.android.base.net.response.Response
import ai.ralnerel.eachchat.android.kt.BaseViewModel
import ai.ralnerel.eachchat.android.kt.room.ContactDao
import ai.ralnerel.eachchat.android.user.api.ContactService
import ai.ralnerel.eachchat.android.user.api.bean.MatrixIdBean

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.matrix.android.sdk.api.extensions.orFalse

class ContactSettingsViewModel(private var local: ContactDao) :
    BaseViewModel() {

    val matrixId = MutableLiveData<String?>()
    val contactDeleted = MutableLiveData(false)

    val deleteContactResponse = MutableLiveData<Response<Any, Any>>()

    fun deleteContact() {
        // Skips the request when no id is set or the contact is already flagged as deleted; a null
        // flag counts as false.
        if (matrixId.value.isNullOrBlank() || contactDeleted.value.orFalse()) {
            return
        }
        launch(deleteContactResponse, request = {
            ContactService.getInstance().delete(MatrixIdBean(matrixId.value!!))
        }, success = {
            withContext(Dispatchers.IO) {
                local.getContactByMatrixId(matrixId.value!!)?.let { localItem ->
                    local.delete(localItem)
                }
            }

        })
    }

}
