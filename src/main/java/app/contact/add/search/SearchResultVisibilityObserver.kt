/*
 * Shows the result list only in search mode with at least one contact; contactList is read when
 * the mode changes, not when the list changes.
 */
package app.contact.add.search

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class SearchResultVisibilityObserver(private val liveData: MediatorLiveData<Boolean>,
                                     private val viewModel: ContactAddSearchViewModel) : Observer<Boolean> {
    override fun onChanged(modeSearch: Boolean) {
        liveData.value = modeSearch && viewModel.contactList.size > 0
    }
}
