/*
 * Watches matrix id changes and, for each non-empty id, looks up the local contact on a background
 * coroutine and posts whether its verifyStatus is positive.
 */
package app.contact.edit

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ContactVerifiedObserver(
    private val verifiedLive: MediatorLiveData<Boolean>,
    private val viewModel: ContactEditAddViewModel
) : Observer<String> {
    override fun onChanged(matrixId: String?) {
        if (matrixId.isNullOrEmpty()) return
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            // A missing contact counts as 0, so an unknown id posts false.
            val verifyStatus = viewModel.localRepository.findByMatrixId(matrixId)?.verifyStatus ?: 0
            val verified = verifyStatus > 0
            verifiedLive.postValue(verified)
        }
    }
}
