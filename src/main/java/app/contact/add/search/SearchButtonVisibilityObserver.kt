package app.contact.add.search

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.extensions.orFalse

/**
 * Visible only while neither the normal mode nor a search is active.
 */
class SearchButtonVisibilityObserver(private val liveData: MediatorLiveData<Boolean>,
                                     private val viewModel: ContactAddSearchViewModel) : Observer<Boolean> {

    override fun onChanged(normalMode: Boolean) {
        // Only reruns when normal mode changes; searchingLiveData is read at that moment, and null
        // counts as false.
        liveData.value = !normalMode && !viewModel.loadingLiveData.value.orFalse()
    }
}
