/*
 * Handles the result of a call that yields a String, which is passed to openChatRoom on success.
 * On success it also marks the local contact for userId as valid, saving it locally and sending it
 * to ContactService on the IO dispatcher. The room opens without waiting for that update. On
 * failure the error goes to the view model.
 */
package app.contact

import androidx.lifecycle.viewModelScope
import app.contacts.api.ContactService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.MatrixCallback

class BeanSyncCallback(
    private val viewModel: UserViewModel,
    private val userId: String,
    private val flag: Boolean
) : MatrixCallback<String> {
    override fun onSuccess(data: String) {
        super.onSuccess(data)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            try {
                viewModel.local.findByMatrixId(userId)?.let { bean ->
                    if (bean.valid != 1) {
                        bean.valid = 1
                        viewModel.local.insert(bean)
                        ContactService.createService().updateContact(bean)
                    }
                }
            } catch (e: Exception) {
                // The contact update is best effort; the chat has already started.
            }
        }
        viewModel.openChatRoom(data)
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        viewModel.handleFailure(failure)
    }
}
