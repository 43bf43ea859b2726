/*
 * On success, takes the returned string as a room id and routes to the chat screen with it. On
 * failure, posts the error to the view model's error value for its observers.
 */
package app.chat.search

import com.alibaba.android.arouter.launcher.ARouter
import org.matrix.android.sdk.api.MatrixCallback

internal class RoomOpenCallback(
    private val owner: ChatSearchViewModel
) : MatrixCallback<String> {
    override fun onSuccess(data: String) {
        super.onSuccess(data)
        ARouter.getInstance().build("/room/chat")
            .withString("key_room_id", data)
            .navigation()
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        owner.error.value = failure
    }
}
