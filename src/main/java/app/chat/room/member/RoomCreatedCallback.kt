/*
 * Ends a room creation request: it clears the view model's loading flag, then opens the new room
 * by id on success or toasts the error on failure.
 */
package app.chat.room.member

import app.util.ToastUtils2

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity

class RoomCreatedCallback(
        private val owner: MemberManagementActivityBase<*, *>
) : org.matrix.android.sdk.api.MatrixCallback<String> {

    override fun onSuccess(roomId: String) {
        super.onSuccess(roomId)
        // A finishing screen is left untouched, so no room opens after it closes.
        if (owner.isFinishing) {
            return
        }
        owner.viewModel.loading.value = false
        RoomChatActivity.openRoom(roomId)
    }

    override fun onFailure(t: Throwable) {
        super.onFailure(t)
        if (owner.isFinishing) {
            return
        }
        owner.viewModel.loading.value = false
        ToastUtils2.showToast(owner.baseContext, t.message)
    }
}
