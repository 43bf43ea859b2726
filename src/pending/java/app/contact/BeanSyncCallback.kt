package app.contact

import androidx.lifecycle.viewModelScope
import app.contacts.api.ContactService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.MatrixCallback

class BeanSyncCallback(
    private val viewModel: UserViewModel,
    private val userId: String,
    private val flag: Boolean
) : MatrixCallback<String> {
    override fun onSuccess(data: String) {
        super.onSuccess(data)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Writes and syncs only when the stored contact is not already type 1.
            viewModel.localStore.findByMatrixId(userId)?.let { bean ->
                if (bean.contactType != 1) {
                    bean.contactType = 1
                    viewModel.localStore.insert(bean)
                    ContactService.getInstance().updateContact(bean)
                }
            }
        }
        // Opens the room right away without waiting for the store update launched above.
        viewModel.openRoomFromBridge(data)
    }

    override fun a(failure: Throwable) {
        super.a(failure)
        viewModel.handleFailureFromBridge(failure)
    }
}
