/*
 * Resolves a list of matrix ids into User objects off the main thread and publishes them through
 * selectedUsers. Each id is looked up first in the contacts table, then in the user store.
 */
package ai.ralnerel.eachchat.android.contact.select.delete

import ai.ralnerel.eachchat.android.base.BaseModule
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.base.store.helper.user.UserStoreHelper
import ai.ralnerel.eachchat.android.contact.select.home.SelectViewModel
import ai.ralnerel.eachchat.android.kt.room.AppDatabase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectedViewModel : SelectViewModel() {

    val selectedUsers = MutableLiveData<List<User?>>()

    fun getUsers(matrixIds: List<String?>?) {
        val users = ArrayList<User?>()
        // On a null or empty list nothing is posted, so observers keep whatever value they had
        // before.
        if (matrixIds.isNullOrEmpty()) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            matrixIds.forEach {
                var user: User? = null
                // A stored contact wins over the brief user record and is converted through the
                // inherited contact2User.
                val contact = AppDatabase.getInstance(BaseModule.getContext()).contactDao().getContactByMatrixId(it)
                if (contact != null) {
                    user = contact2User(contact)
                }

                if (user == null) {
                    user = UserStoreHelper.getBriefUserByMatrixId(it)
                }

                // Ids that neither source resolves are left out, so the posted list can be shorter
                // than the input.
                if (user != null) {
                    users.add(user)
                }
            }
            // postValue is needed because this runs on the IO dispatcher, not the main thread.
            selectedUsers.postValue(users)
        }
    }
}
