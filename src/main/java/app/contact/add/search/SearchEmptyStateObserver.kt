/*
 * Shows the empty state only when searching is false and searchLoadingLiveData is not true, with a
 * null value counting as false; it recomputes only when searching changes.
 */
package app.contact.add.search

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.extensions.orFalse

class SearchEmptyStateObserver(private val liveData: MediatorLiveData<Boolean>,
                               private val viewModel: ContactAddSearchViewModel) : Observer<Boolean> {
    override fun onChanged(searching: Boolean) {
        liveData.value = !viewModel.searchLoadingLiveData.value.orFalse() && !searching
    }
}
