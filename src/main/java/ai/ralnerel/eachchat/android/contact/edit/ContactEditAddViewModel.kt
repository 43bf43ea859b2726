/*
 * Backs a screen that adds or edits one contact. Each form field is a LiveData, and saving copies
 * the fields into one shared ContactsDisplayBean before calling the contact service. The caller
 * sets mode, fills the fields through initDefaultValue or initWithMatrixId, then calls
 * saveContact. In add mode, a contact already stored locally under the same matrixId sets
 * contactExist instead of sending a request. A successful add records the returned id on the bean
 * and inserts it into ContactDao.
 */
package ai.ralnerel.eachchat.android.contact.edit

import ai.ralnerel.eachchat.android.base.net.response.Response
import ai.ralnerel.eachchat.android.kt.BaseViewModel
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.kt.room.ContactDao
import app.contacts.api.ContactService
import ai.ralnerel.eachchat.android.user.api.bean.ContactIncrementBean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

const val MODE_ADD = 0
const val MODE_EDIT = 1

class ContactEditAddViewModel(
    private val local: ContactDao
) : BaseViewModel() {


    val mode = MutableLiveData(MODE_ADD)
    val matrixId = MutableLiveData<String>()
    val remarkName = MutableLiveData<String>()
    val mobile = MutableLiveData<String>()
    val telephone = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val company = MutableLiveData<String>()
    val userTitle = MutableLiveData<String>()

    val response = MutableLiveData<Response<ContactIncrementBean, Any>>()
    val contactExist = MutableLiveData(false)
    /**
     * Starts as true. Each non-empty matrixId triggers a background lookup that posts true only
     * when the stored contact's valid is above 0, so a missing contact gives false.
     */
    val contactVerified = (MediatorLiveData<Boolean>().also { result ->
        result.postValue(true)
        result.addSource(matrixId) {
            if (it.isNullOrEmpty()) {
                return@addSource
            }
            viewModelScope.launch(Dispatchers.IO) {
                val exist = (local.getContactByMatrixId(it)?.valid ?: 0) > 0
                result.postValue(exist)
            }
        }
    })


    /**
     * One bean is reused across saves. Its contactId is set by the init methods and by a
     * successful add, and it is sent along with the copied fields.
     */
    val contact = ContactsDisplayBean()


    fun initDefaultValue(contact: ContactsDisplayBean) {
        this.matrixId.postValue(contact.matrixId)
        this.remarkName.postValue(contact.remarkName)
        this.mobile.postValue(contact.mobile)
        this.telephone.postValue(contact.telephone)
        this.email.postValue(contact.email)
        this.company.postValue(contact.company)
        this.userTitle.postValue(contact.userTitle)
        // contactId is written straight to the bean, while the other fields reach their LiveData
        // later through postValue.
        this.contact.contactId = contact.contactId
    }

    fun initWithMatrixId(matrixId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // If no local contact matches, contactId is left unchanged.
            local.getContactByMatrixId(matrixId)?.let {
                it.contactId?.let { id ->
                    this@ContactEditAddViewModel.contact.contactId = id
                }
            }
        }
    }


    fun saveContact() {
        if (matrixId.value.isNullOrBlank()) {
            return
        }
        // Any mode other than MODE_ADD or MODE_EDIT gives null, and the save is dropped.
        val observable = when (mode.value) {
            MODE_EDIT -> suspend {
                ContactService.createService().updateContact(contact)
            }
            MODE_ADD -> suspend {
                ContactService.createService().addContact(contact)
            }
            else -> null
        }
        if (observable == null) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Only add mode checks for duplicates, and any stored row for this matrixId counts,
            // whatever its valid flag.
            val exist = if (mode.value == MODE_ADD) {
                (local.getContactByMatrixId(matrixId.value ?: ""))?.let {
                    true
                } ?: false
            } else {
                false
            }
            contactExist.postValue(exist)
            if (exist) {
                return@launch
            }
            // The fields must be copied into the bean before the request closure sends it.
            updateContact()
            launch(response, observable) {
                //添加成功后设置下contactId以供更进一步操作
                if (it?.obj?.id?.isNotEmpty() == true) {
                    contact.contactAdded = true//已添加联系人
                    contact.contactId = it.obj?.id ?: ""
                    withContext(Dispatchers.IO) {
                        local.insertContacts(contact)
                    }
                }
            }
        }
    }

    fun updateContact(): ContactsDisplayBean {
        contact.run {
            // The !! throws on a null matrixId. saveContact returns early on a blank one before
            // reaching this call.
            matrixId = this@ContactEditAddViewModel.matrixId.value!!
            remarkName = this@ContactEditAddViewModel.remarkName.value
            mobile = this@ContactEditAddViewModel.mobile.value
            telephone = this@ContactEditAddViewModel.telephone.value
            email = this@ContactEditAddViewModel.email.value
            company = this@ContactEditAddViewModel.company.value
            userTitle = this@ContactEditAddViewModel.userTitle.value
        }
        return contact
    }
}
