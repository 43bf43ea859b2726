/*
 * Holds the editable fields of a contact form and saves them, either as a new contact or as an
 * update to an existing one, depending on mode. The field values come from bindContact or the UI.
 * saveContact copies them into the shared contact object through buildContact and then sends that
 * object through ContactService. In add mode, saveContact first checks the local repository for
 * the same matrix id and, when a session is present, runs a session call whose server failures set
 * userNotFound. A response carrying a user id marks the contact added, stores it locally and posts
 * DismissEvent, while verified tracks matrixId through ContactVerifiedObserver.
 */
package app.contact.edit

import ai.ralnerel.eachchat.android.base.net.response.Response
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.user.api.bean.ContactIncrementBean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.contacts.dao.ContactsRepository
import app.event.DismissEvent
import app.contacts.api.ContactService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.session.Session

class ContactEditAddViewModel(
    val localRepository: ContactsRepository,
    val session: Session?,
) : BaseViewModel() {

    // 0: add a new contact, 1: modify an existing one
    val mode = MutableLiveData<Int>(0)
    val matrixId = MutableLiveData<String>()
    val displayName = MutableLiveData<String?>()
    val phone = MutableLiveData<String?>()
    val company = MutableLiveData<String?>()
    val email = MutableLiveData<String?>()
    val address = MutableLiveData<String?>()
    val remark = MutableLiveData<String?>()
    val userNotFound = MutableLiveData(false)
    val addContactResponse = MutableLiveData<Response<ContactIncrementBean, Any>>()
    val contactExists = MutableLiveData(false)
    val verified = MediatorLiveData<Boolean>()
    /**
     * This single instance is changed by bindContact, initWithMatrixId, buildContact and
     * runSaveRequest, and it is the object that is sent and stored.
     */
    val contact = ContactsDisplayBean()

    init {
        // Starts as true, so the form counts as verified until the observer posts a result for a
        // non-empty matrix id.
        verified.postValue(true)
        verified.addSource(matrixId, ContactVerifiedObserver(verified, this))
    }

    fun bindContact(contact: ContactsDisplayBean) {
        // postValue delivers each value later on the main thread, so reading these fields right
        // after bindContact can still return the old values.
        matrixId.postValue(contact.matrixId)
        displayName.postValue(contact.displayName)
        this.phone.postValue(contact.phone)
        this.company.postValue(contact.company)
        this.email.postValue(contact.email)
        this.address.postValue(contact.address)
        this.remark.postValue(contact.remark)

        // userId goes straight into contact because buildContact never copies it from a field.
        this.contact.userId = contact.userId
    }

    fun initWithMatrixId(matrixId: String) {
        viewModelScope.launch(Dispatchers.Default) {
            // When there is no local record or its userId is null, the existing contact.userId
            // stays unchanged.
            localRepository.findByMatrixId(matrixId)?.userId
                ?.let {
                    this@ContactEditAddViewModel.contact.userId = it
                }
        }
    }

    fun saveContact() {
        // A null or blank id returns before any state changes, which also protects the !! in
        // buildContact.
        if (matrixId.value.isNullOrBlank()) return
        // Mode 0 picks addContact and mode 1 picks updateContact; any other value, including null,
        // leaves block null, so the save stops at the next check.
        val block: (suspend () -> Response<ContactIncrementBean, Any>)? = when (mode.value) {
            0 -> {
                {
                    ContactService.provider().addContact(contact)
                }
            }
            1 -> {
                {
                    ContactService.provider().updateContact(contact)
                }
            }
            else -> null
        }
        block ?: return
        viewModelScope.launch(Dispatchers.Default) {
            // Only add mode looks for a duplicate. If a local record exists, contactExists is
            // posted as true and nothing is sent.
            val contactExist = if (mode.value == 0) {
                null != localRepository.findByMatrixId(matrixId.value ?: "")
            } else false
            contactExists.postValue(contactExist)
            if (contactExist) {
                return@launch
            }

            buildContact()
            // Update mode, or a missing session, skips the remote check and sends the request
            // directly.
            if (mode.value != 0 || this@ContactEditAddViewModel.session == null) {
                runSaveRequest(block)
                return@launch
            }

            val session = this@ContactEditAddViewModel.session
            awaitMatrixCallback({ callback ->
                session.a(contact.matrixId, callback)
            }, { throwable ->
                if (throwable is Failure.ServerError || throwable is Failure.OtherServerError) {
                    userNotFound.postValue(true)
                } else {
                    error.postValue(throwable)
                }
            }, {
                userNotFound.postValue(false)
                runSaveRequest(block)
            })
        }
    }

    suspend fun runSaveRequest(block: suspend () -> Response<ContactIncrementBean, Any>) {
        awaitCall(addContactResponse, block) {
            // A response without a user id leaves the contact unstored and the screen is not
            // dismissed.
            if (it?.obj?.userId.isNullOrEmpty()) return@awaitCall
            contact.added = true
            contact.userId = it?.obj?.userId ?: ""
            withContext(Dispatchers.Default) {
                localRepository.insert(contact)
                EventBus.getDefault().post(DismissEvent)
            }
        }
    }

    fun buildContact(): ContactsDisplayBean {
        contact.also {
            // If matrixId is null here, this line throws; saveContact guards against that by
            // checking matrixId before calling buildContact.
            it.matrixId = matrixId.value!!
            it.displayName = displayName.value
            it.phone = phone.value
            it.company = company.value
            it.email = email.value
            it.address = address.value
            it.remark = remark.value
            // Every contact built here gets type 1.
            it.type = 1

        }
        return contact
    }

}
