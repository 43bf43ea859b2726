/*
 * Searches contacts off the main thread and publishes the results as display beans through
 * searchResults: search starts a coroutine on Dispatchers.Default, wraps each repository match in
 * a SearchContactsBean and posts the list.
 */
package app.contact.listener

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean
import ai.ralnerel.eachchat.android.base.bean.contacts.SearchContactsBean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.contacts.dao.ContactsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyContactSearchViewModel : BaseViewModel() {
    val searchResults = MutableLiveData<List<IDisplayBean>>()

    /**
     * Returns the Job so the caller can cancel a search that is no longer wanted; the job is also
     * cancelled with viewModelScope.
     */
    fun search(keyword: String): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            val searchResultList: MutableList<IDisplayBean> = mutableListOf()
            ContactsRepository.getInstance().search(keyword).forEach {
                searchResultList.add(SearchContactsBean(it))
            }
            // postValue is needed because this runs off the main thread; an empty list is posted
            // when nothing matches.
            searchResults.postValue(searchResultList)
        }
    }
}
