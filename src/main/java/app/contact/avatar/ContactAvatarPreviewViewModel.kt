/*
 * Holds the stored contact for the avatar preview screen. loadContact reads it from the DAO on the
 * IO dispatcher and posts it to contactLiveData for the screen to observe.
 */
package app.contact.avatar

import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.contacts.dao.ContactsDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContactAvatarPreviewViewModel(private val contactDao: ContactsDao) : BaseViewModel() {

    val contactLiveData = MutableLiveData<ContactsDisplayBeanV2>()

    /**
     * The factory is needed because the ViewModel's constructor requires the DAO.
     */
    class ContactAvatarPreviewViewModelFactory(private val contactDao: ContactsDao) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked: whatever class is asked for, this ViewModel is built.
            return ContactAvatarPreviewViewModel(contactDao) as T
        }
    }

    fun loadContact(contactId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val contact = contactDao.findByMatrixId(contactId)
            // postValue is used because this coroutine runs off the main thread.
            contactLiveData.postValue(contact)
        }
    }
}
