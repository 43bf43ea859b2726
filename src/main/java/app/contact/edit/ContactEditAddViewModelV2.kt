/*
 * Backs the contact add and edit screen: getContact loads from the local DAO, while addContact and
 * updateContact send the contact to the remote contact service and report outcomes as codes on
 * statusLiveData. Both write paths first vet a non-empty matrix id against the contacts repository
 * and Matrix id syntax. They then fill the user id and blank names from the Matrix session's user
 * record when one is found. All three run in viewModelScope on the IO dispatcher, so results
 * arrive later through postValue rather than on return.
 */
package app.contact.edit

import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.contacts.dao.ContactsDao
import app.contacts.dao.ContactsRepository
import app.router.ContactNavigator
import app.contacts.api.ContactServiceV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class ContactEditAddViewModelV2(
    private val local: ContactsDao,
    private val session: org.matrix.android.sdk.api.session.Session?
) : BaseViewModel() {
    // 1 added, 2 add failed, 3 updated, 4 update failed, 5 matrix id already in contacts, 6 invalid matrix id
    val statusLiveData = MutableLiveData<Int>()
    /**
     * Filled by getContact with the contact read from the DAO.
     */
    val contactLiveData =
        MutableLiveData<ContactsDisplayBeanV2>()

    var avatarFileLiveData = MutableLiveData<File>()

    val resultCodeLiveData = MutableLiveData(0)

    companion object {
    }

    fun getContact(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val contact = local.getById(id)
            contactLiveData.postValue(contact)
        }
    }

    /**
     * Check order decides the code: an id already in the repository posts 5 before syntax is
     * tested, so a duplicate malformed id reports 5, not 6. An empty or null matrix id skips all
     * checks and the lookup.
     */
    fun addContact(contact: ContactsDisplayBeanV2) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val matrixId = contact.matrixId
                if (!matrixId.isNullOrEmpty()) {
                    val repository = ContactsRepository.getInstance()
                    val oldContact = repository.findByMatrixId(matrixId)
                    if (oldContact != null) {
                        statusLiveData.postValue(5)
                        return@launch
                    }
                    if (!org.matrix.android.sdk.api.MatrixPatterns.isUserId(matrixId)) {
                        statusLiveData.postValue(6)
                        return@launch
                    }
                    // A null user, from an unknown id, a missing session or a failed lookup,
                    // leaves the contact as typed; names fill only empty fields.
                    val user = findContact(matrixId)
                    if (user != null) {
                        contact.userId = user.userId
                        if (contact.displayName.isNullOrEmpty())
                            contact.displayName = user.displayName
                        if (contact.nickName.isNullOrEmpty())
                            contact.nickName = user.displayName
                    }
                }
                // On code 200 the returned object, not the submitted contact, is stored and its id
                // opens the info screen; any other code or a thrown error posts 2.
                val resp = ContactServiceV2.createService()
                    .queryContactInfo(contact)
                if (resp.code == 200) {
                    local.insert(resp.obj)
                    ContactNavigator.openContactInfoV2(resp.obj?.id)
                    statusLiveData.postValue(1)
                } else {
                    statusLiveData.postValue(2)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                statusLiveData.postValue(2)
            }
        }
    }

    /**
     * Same flow as addContact, except the duplicate, syntax and lookup steps run only when
     * needCheckRepeatId is true.
     */
    fun updateContact(contact: ContactsDisplayBeanV2, needCheckRepeatId: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val matrixId = contact.matrixId
                if (!matrixId.isNullOrEmpty() && needCheckRepeatId) {
                    val repository = ContactsRepository.getInstance()
                    val oldContact = repository.findByMatrixId(matrixId)
                    if (oldContact != null) {
                        statusLiveData.postValue(5)
                        return@launch
                    }
                    if (!org.matrix.android.sdk.api.MatrixPatterns.isUserId(matrixId)) {
                        statusLiveData.postValue(6)
                        return@launch
                    }
                    val user = findContact(matrixId)
                    if (user != null) {
                        contact.userId = user.userId
                        if (contact.displayName.isNullOrEmpty())
                            contact.displayName = user.displayName
                        if (contact.nickName.isNullOrEmpty())
                            contact.nickName = user.displayName
                    }
                }

                val resp = ContactServiceV2.createService()
                    .updateContactInfo(contact)
                if (resp.code == 200) {
                    // On 200 with a null body nothing is stored or posted; otherwise the submitted
                    // contact, not the server's copy, is written locally.
                    if (resp.obj != null) {
                        local.insert(contact)
                        statusLiveData.postValue(3)
                    }
                } else {
                    statusLiveData.postValue(4)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                statusLiveData.postValue(4)
            }
        }
    }

    private fun findContact(matrixId: String) = try {
        session?.getUser(matrixId)
    } catch (e: Throwable) {
        null
    }
}
