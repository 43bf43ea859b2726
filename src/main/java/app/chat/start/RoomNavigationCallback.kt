/*
 * Handles the result of a room request from the start-chat view model. Both outcomes clear its
 * loading flag. Success opens the chat screen for the returned id, and failure posts the error.
 */
package app.chat.start

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import org.matrix.android.sdk.api.MatrixCallback

class RoomNavigationCallback(private val owner: StartChatViewModel) : MatrixCallback<String> {

    override fun onSuccess(data: String) {
        super.onSuccess(data)
        owner.loading.postValue(false)
        RoomChatActivity.start(data)
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        owner.loading.postValue(false)
        owner.error.postValue(failure)
    }
}
