/*
 * Wraps a string callback for one user id: a failure is forwarded and the first
 * CREATE_DIRECT_ROOMS entry whose text equals that id is removed, while a success first calls
 * updateLastSeenTs, then forwards the data and stores it as that entry's hint.
 */
package app.attachment

import app.resources.RoomConstants
import org.matrix.android.sdk.api.MatrixCallback

/**
 * Callback wrapper that keeps the pending entry in CREATE_DIRECT_ROOMS in step with the result.
 */
internal class PinyinCallbackWrapper(
        private val roomService: RoomServiceImpl,
        private val pinyinCallback: MatrixCallback<String>,
        private val userId: String
        ) : MatrixCallback<String> {

    override fun onFailure(failure: Throwable) {
        pinyinCallback.onFailure(failure)
        // Only the first matching entry is removed, and nothing changes if none matches.
        RoomConstants.CREATE_DIRECT_ROOMS.find { it.text == userId }?.let {
            RoomConstants.CREATE_DIRECT_ROOMS.remove(it)
        }
    }

    override fun onSuccess(data: String) {
        roomService.updateLastSeenTs(userId)
        pinyinCallback.onSuccess(data)
        val entry = RoomConstants.CREATE_DIRECT_ROOMS.find { it.text == userId }
        entry?.hint = data
    }
}
