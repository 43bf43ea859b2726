/*
 * Receives the result of a direct-chat request started by ContactInfoViewModel2. On success it
 * opens the room at once and, in a coroutine on the view model's scope, marks the local contact
 * for that matrix id as valid, saving it locally and on the server. On failure the view model
 * reports the error, and for M_UNKNOWN causes the caller's onSystem callback also runs.
 */
package app.contact.info

import androidx.lifecycle.viewModelScope
import app.contacts.api.ContactServiceV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.MatrixCallback

class RoomCreateCallback(
    private val viewModel: ContactInfoViewModel2,
    private val matrixId: String,
    private val isE2E: Boolean,
    private val onSystem: (() -> Unit)?
) :
    MatrixCallback<String> {
    override fun onSuccess(data: String) {
        super.onSuccess(data)

        viewModel.viewModelScope.launch(Dispatchers.Main) {

            try {
                viewModel.localRepository.findByMatrixId(matrixId)?.let {
                    if (it.valid != 1) {
                        it.valid = 1
                        viewModel.localRepository.insert(it)
                        ContactServiceV2.createService().updateContactInfo(it)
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
        viewModel.handleError(failure)
        if (failure.cause?.message?.contains("M_UNKNOWN") == true) {
            onSystem?.invoke()
        }
    }
}
