/*
 * Builds a user's reporting line. Whenever the user LiveData emits an entry with a non-empty id,
 * that user's managers are fetched on the IO dispatcher and the user is appended after them.
 */
package ai.ralnerel.eachchat.android.contact.relationship

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.base.store.helper.user.UserStoreHelper
import ai.ralnerel.eachchat.android.kt.exception.ErrorFormatter
import ai.ralnerel.eachchat.android.kt.room.ContactDao
import ai.ralnerel.eachchat.android.matrix.MatrixHolder
import ai.ralnerel.eachchat.android.user.UserViewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReportingRelationshipViewModel(
    local: ContactDao,
    formatter: ErrorFormatter,
    matrixHolder: MatrixHolder
) : UserViewModel(local, formatter, matrixHolder) {

    val managers = MediatorLiveData<List<User>>()

    init {
        managers.addSource(getUser()) {
            if (!it.id.isNullOrEmpty()) {
                viewModelScope.launch(Dispatchers.IO) {
                    val result = runCatching {
                        val managers = UserStoreHelper.getManagers(it)
                        // A null result from the helper becomes an empty list so the user can
                        // still be added.
                        val list = managers ?: arrayListOf()
                        list.add(it)
                        list
                    }
                    // If the lookup throws, the list falls back to just the user; postValue is
                    // needed because this runs off the main thread.
                    managers.postValue(if (result.exceptionOrNull() != null) arrayListOf(it) else result.getOrNull())

                }

            }
        }
    }
}
