/*
 * Handles adding and removing a contact from a user's info settings screen, and reports each
 * outcome as a numeric code on resultCodeLiveData. Deleting calls the contact service and, on
 * success, marks the local contact row with status 1. Adding builds a contact in one of two ways.
 * It uses the given nickname, avatar and Matrix id, or, when local data is enabled and the user is
 * known locally, the stored user and its department names. It then sends the contact to the
 * contact service and stores the returned contact locally.
 */
package app.contact.settings

import ai.ralnerel.eachchat.android.base.bean.contacts.Department
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.base.net.response.Response
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import ai.ralnerel.eachchat.android.kt.models.toContactsDisplayBean
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.backup.prefs.AppConfig
import app.base.BaseViewModel
import ai.ralnerel.eachchat.android.kt.exception.ErrorFormatter as MessageFormatter
import app.contacts.api.ContactServiceV2
import app.contacts.dao.ContactsDao
import app.contacts.store.DepartmentStore
import app.contacts.store.UserStoreHelper
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserInfoSettingsViewModel(
    private val local: ContactsDao,
    private val formatter: MessageFormatter,
    private val matrixHolder: SessionManager
) : BaseViewModel() {
    var contact: LiveData<ContactsDisplayBeanV2>? = null
    private val messageLiveData = MutableLiveData<String>()
    private val responseLiveData = MutableLiveData<Response<Any, Any>>()

    // 11/22: adding a contact succeeded/failed, 33/44: deleting a contact succeeded/failed
    val resultCodeLiveData = MutableLiveData<Int>()

    /**
     * Deletes the contact on the server and marks the local copy as deleted.
     * The outcome is posted to [resultCodeLiveData].
     */
    fun deleteContact(id: String) {
        // A blank id ends the call without posting any code, so observers get no result for it.
        if (id.isBlank()) {
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val response = ContactServiceV2.createService()
                    .deleteContactInfo(id)
                if (response.isSuccess) {
                    val contactsDisPlay = local.getByMatrixId(id)
                    if (contactsDisPlay != null) {
                        // Status 1 marks the row as deleted, and the changed row is written back
                        // through insert rather than removed.
                        contactsDisPlay.status = 1
                        local.insert(contactsDisPlay)
                    }
                    // 0x21 is 33 and 0x2C is 44 in the codes listed above; any thrown error, such
                    // as a failed network call, also posts 44.
                    resultCodeLiveData.postValue(0x21)
                } else {
                    resultCodeLiveData.postValue(0x2C)
                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
                resultCodeLiveData.postValue(0x2c)
            }
        }
    }

    fun addUserToContact(nickname: String?, avatarUrl: String?, matrixId: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                var user: User? = null
                // The local lookup is attempted only when local data is enabled; otherwise user
                // stays null and the contact is built from the passed values.
                if (AppConfig.isLocalDataEnabled()) {
                    user = UserStoreHelper.getBasicUserByMatrixId(matrixId)
                }
                if (user != null) {
                    // This hands off to the coroutine that addOrgMemberToContact launches, which
                    // posts its own result code; this coroutine posts nothing more.
                    addOrgMemberToContact(matrixId)
                } else {
                    val contact = ContactsDisplayBeanV2()
                    contact.nickName = nickname
                    contact.avatarUrl = avatarUrl
                    contact.matrixId = matrixId
                    contact.displayName = nickname
                    val response = ContactServiceV2.createService()
                        .queryContactInfo(contact)
                    if (response.isSuccess) {
                        // 0xb is 11, the add-success code; if obj is not a ContactsDisplayBeanV2,
                        // the cast throws and the catch posts 22 (0x16).
                        local.insert(response.obj as ContactsDisplayBeanV2)
                        resultCodeLiveData.postValue(0xb)
                    } else {
                        resultCodeLiveData.postValue(0x16)
                    }
                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
                resultCodeLiveData.postValue(0x16)
            }
        }
    }

    fun addOrgMemberToContact(matrixId: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val userFound = UserStoreHelper.getUserByMatrixIdWithDetails(matrixId, true, true)
                val contact: ContactsDisplayBeanV2
                val departmentName = getDepartmentName(userFound)
                val departmentPath = getDepartmentPath(userFound)
                // When the direct department is also the topmost non-root one, for example both
                // are "Sales", only the path is passed; otherwise the path and the direct name are
                // both passed, for example path "Sales" with name "East".
                contact = if (departmentName == departmentPath) {
                    toContactsDisplayBean(
                        userFound,
                        getDepartmentPath(userFound)
                    )
                } else {
                    toContactsDisplayBean(
                        userFound,
                        getDepartmentPath(userFound),
                        getDepartmentName(userFound)
                    )
                }
                val response = ContactServiceV2.createService()
                    .queryContactInfo(contact)
                if (response.isSuccess) {
                    // The returned contact is stored through the contact dao of the database
                    // opened from the global app context, not through the injected local dao.
                    AppDatabase.Companion.getDatabase(AppGlobals.getAppContext()).getContactDao()
                        .insert(response.obj as ContactsDisplayBeanV2)
                    resultCodeLiveData.postValue(0xb)
                } else {
                    resultCodeLiveData.postValue(0x16)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                resultCodeLiveData.postValue(0x16)
            }
        }
    }

    /**
     * Walks up the department tree and returns the name of the topmost department below the root.
     */
    fun getDepartmentPath(userFound: User): String {
        // Example: the user is in A, A's parent is B, and B's parent is the root R. The loop sets
        // path to "A", then "B", then reaches R and breaks, so it returns "B". A department with
        // no parentId ends the loop once its own name is stored.
        var path = ""
        var id = userFound.departmentId
        while (!id.isNullOrEmpty()) {
            var department: Department? = null
            try {
                department = DepartmentStore.findById(id)
            } catch (e: Throwable) {
                // a failed lookup is treated as an unknown department
            }
            id = department?.parentId
            if (department?.type == "root") {
                break
            } else {
                path = department?.name ?: ""
            }
        }
        return path
    }

    /**
     * Returns the name of the department the user belongs to directly.
     */
    fun getDepartmentName(userFound: User): String {
        // Only the user's own department is looked up, with no walk up the tree; an empty
        // departmentId gives an empty string.
        var name = ""
        var id = userFound.departmentId
        if (!id.isNullOrEmpty()) {
            var department: Department? = null
            try {
                department = DepartmentStore.findById(id)
            } catch (e: Throwable) {
                // a failed lookup is treated as an unknown department
            }
            id = department?.parentId
            name = department?.name ?: ""
        }
        return name
    }

    class ViewModelFactory(
        private val local: ContactsDao,
        private val formatter: MessageFormatter,
        private val matrixHolder: SessionManager
    ) : ViewModelProvider.Factory {
        /**
         * Every requested class gets a new UserInfoSettingsViewModel, so the unchecked cast holds
         * only when this factory is asked for that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return (UserInfoSettingsViewModel(local, formatter, matrixHolder) as T)
        }
    }
}
