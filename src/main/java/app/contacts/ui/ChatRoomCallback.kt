/*
 * Receives the result of a room request: on success it opens the chat screen for the returned room
 * id, and on failure it hands the error to the view model.
 */
package app.contacts.ui

import com.alibaba.android.arouter.launcher.ARouter
import org.matrix.android.sdk.api.MatrixCallback

class ChatRoomCallback(private val viewModel: ContactsListViewModel) : MatrixCallback<String> {
    override fun onSuccess(data: String) {
        super.onSuccess(data)
        ARouter.getInstance().build("/room/chat")
                .withString("key_room_id", data)
                .navigation()
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        // postValue can be called from any thread, so the callback thread does not matter here.
        viewModel.errorLiveData.postValue(failure)
    }
}
