/*
 * Loads the details of one contact, chosen by a matrix id, and lets the user add that contact.
 * Once matrixId is non-empty and type equals TYPE_CONTACT, the contact mediator checks the local
 * ContactDao first and falls back to the Matrix session's user. It reports through contactAdded
 * whether the contact is already saved. addContact sends the contact to ContactService, and when
 * the returned id is non-empty it updates the live data and stores the contact locally.
 */
package ai.ralnerel.eachchat.android.contact.info

import ai.ralnerel.eachchat.android.kt.exception.ErrorFormatter
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.kt.models.toContact
import ai.ralnerel.eachchat.android.kt.room.ContactDao
import ai.ralnerel.eachchat.android.matrix.MatrixHolder
import ai.ralnerel.eachchat.android.user.UserViewModel
import ai.ralnerel.eachchat.android.user.api.ContactService
import ai.ralnerel.eachchat.android.user.api.bean.ContactIncrementBean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.extensions.orFalse

const val TYPE_USER = 0
const val TYPE_CONTACT = 1

class ContactInfoViewModel(private val local: ContactDao, formatter: ErrorFormatter, private val matrixHolder: MatrixHolder) : UserViewModel(local, formatter, matrixHolder) {
    /**
     * Starts at -1, which matches neither constant, so no lookup runs until a caller sets the
     * type.
     */
    val type = MutableLiveData(-1)
    val matrixId = MutableLiveData<String>()

    override var contact = MediatorLiveData<ContactsDisplayBean>().apply {
        // Loads only while the mediator has no value, so a contact already posted, for example by
        // addContact, is not replaced when matrixId or type change again. Returning null posts
        // nothing.
        addSource(this, 1) {
            if ((this).value == null) {
                // A local hit means the contact is saved (contactAdded true). A user found only
                // through the session is marked unsaved. If neither exists, contactAdded is not
                // posted.
                var user = local.getContactByMatrixId(it)
                if (user == null) {
                    user = matrixHolder.session?.getUser(it)?.let { it.toContact(false) }
                    if (user != null) {
                        contactAdded.postValue(false)
                    }
                } else {
                    contactAdded.postValue(true)
                }

                // When the inherited matrixUser holds a loaded user, its avatar url overrides the
                // one from the local or session record.
                if (matrixUser?.value?.hasValue().orFalse() && user != null) {
                    user.avatar = matrixUser?.value?.get()?.avatarUrl
                }
                user
            } else {
                null
            }

        }
    }

    val layoutMobileEmailVisible = MutableLiveData(false)
    val layoutDepartmentVisible = MutableLiveData(false)

    fun addContact(contact: ContactsDisplayBean) {
        // Runs the add request through the inherited launch helper, and the trailing block handles
        // its result, whose obj is cast to ContactIncrementBean.
        launch(null, {
            ContactService.getInstance().add(contact)
        }) {
            (it?.obj as ContactIncrementBean?)?.contactId?.let { id ->
                if (id.isNotEmpty()) {
                    // A missing or empty id leaves everything unchanged. On success the bean is
                    // marked added and posted before the database insert runs on Dispatchers.IO.
                    contact.contactAdded = true
                    contact.contactId = id
                    contactAdded.postValue(true)
                    this.contact.postValue(contact)
                    withContext(Dispatchers.IO) {
                        local.insertContacts(contact)
                    }
                }
            }
        }
    }

    private fun getContactProfile(matrixId: String) {
        matrixHolder.session?.getProfile(matrixId, object : MatrixCallback<Map<String, Any>> {
            override fun onFailure(failure: Throwable) {
                super.onFailure(failure)
            }

            override fun onSuccess(data: Map<String, Any>) {
                // Builds a contact from the raw profile map, taking avatar_url and displayname
                // when they are strings and null otherwise, and marks it as not added.
                contact.postValue(
                    ContactsDisplayBean(
                        data["avatar_url"] as? String,
                        data["displayname"] as? String,
                        matrixId, null, null, null, null
                        , null, false
                    )
                )
            }

        })
    }

    // Runs block whenever the matrix id is set and the current type matches expectedType.
    private fun <T> addSource(
            data: MediatorLiveData<T>,
            expectedType: Int,
            block: suspend (String) -> T?
    ) {
        // Two sources let the block run whichever of matrixId and type is set last. Each needs a
        // non-empty id and the expected type, and each posts only non-null results from
        // Dispatchers.IO.
        data.addSource(matrixId) {
            if (!it.isNullOrEmpty() && type.value == expectedType) {
                viewModelScope.launch(Dispatchers.IO) {
                    block(it)?.let {result ->
                        data.postValue(result)
                    }
                }
            }
        }

        data.addSource(type) {
            if (!matrixId.value.isNullOrEmpty() && it == expectedType) {
                viewModelScope.launch(Dispatchers.IO) {
                    // Only changes of type set loading to true before the block and to false after
                    // it.
                    loading.postValue(true)
                    block(matrixId.value!!)?.let { result ->
                        data.postValue(result)
                    }
                    loading.postValue(false)
                }
            }
        }
    }

    class Factory(private val local: ContactDao, private val formatter: ErrorFormatter, private val matrixHolder: MatrixHolder) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Returns a ContactInfoViewModel for any requested modelClass through an unchecked
            // cast.
            return ContactInfoViewModel(local, formatter, matrixHolder) as T
        }
    }
}
