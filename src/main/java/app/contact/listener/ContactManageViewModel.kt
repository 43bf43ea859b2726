/*
 * Runs vCard export and import on the IO dispatcher in viewModelScope. Each wraps its network and
 * file work in runCatching and logs any thrown failure. It then posts only a success flag, in the
 * matching VcardResult subtype, to the shared operationResult.
 */
package app.contact.listener

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contacts.api.ContactServiceV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber
import java.io.File

/**
 * Export of the user's contacts to contact.vcf in a chosen folder, and import of a vCard file, through the GMS
 * server; each result goes to operationResult.
 */
class ContactManageViewModel : ViewModel() {

    /**
     * Results are posted from IO threads, so two results posted before the main thread runs reach
     * observers as only the later one.
     */
    val operationResult = MutableLiveData<VcardResult>()

    fun exportContacts(folder: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val success = runCatching {
                val response = ContactServiceV2.createService().exportContacts()
                val body = response.body()
                // A failed response, a null body or a null folder all end as false before any file
                // is touched.
                if (!response.isSuccessful || body == null || folder == null) return@runCatching false
                // Replaces any existing contact.vcf in the folder, and both streams close even if
                // the copy throws.
                body.byteStream().use { input -> File(folder, "contact.vcf").outputStream().use { input.copyTo(it) } }
                true
            }.onFailure { Timber.w(it, "vCard export failed") }.getOrDefault(false)
            operationResult.postValue(VcardResult.ExportVcard(success))
        }
    }

    fun importContacts(vcf: File) {
        viewModelScope.launch(Dispatchers.IO) {
            val success = runCatching {
                // The part is sent under the form field "fileName" and carries the file's own name
                // and the text/v-card type.
                val part = MultipartBody.Part.createFormData("fileName", vcf.name,
                    vcf.asRequestBody("text/v-card".toMediaTypeOrNull()))
                ContactServiceV2.createService().uploadContacts(part).isSuccess
            }.onFailure { Timber.w(it, "vCard import failed") }.getOrDefault(false)
            operationResult.postValue(VcardResult.ImportVcard(success))
        }
    }
}
