/*
 * Handles the room service's result for a new group. On success it clears loading, opens the chat
 * for the returned room ID and posts an EmptySelection event. On failure it clears loading and
 * forwards the error to the view model.
 */
package app.chat.room.create.ui

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import app.selection.EmptySelection
import org.greenrobot.eventbus.EventBus
import org.matrix.android.sdk.api.MatrixCallback

class CreateRoomCallback(private val viewModel: CreateGroupViewModel) :
    MatrixCallback<String> {

    override fun onSuccess(data: String) {
        super.onSuccess(data)
        viewModel.loading.postValue(false)

        RoomChatActivity.start(data)

        EventBus.getDefault().post(EmptySelection())
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        viewModel.loading.postValue(false)
        viewModel.error.postValue(failure)
    }

}
