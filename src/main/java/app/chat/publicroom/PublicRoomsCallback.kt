/*
 * Applies a room directory response to the public room list. A null query replaces the adapter
 * data, while a non-null query appends to it. The response's nextBatch is stored for
 * LoadMoreListener. Both outcomes dismiss the activity's progress display, and both are skipped
 * once the activity is finishing.
 */
package app.chat.publicroom

import ai.ralnerel.eachchat.android.chat.room.publicroom.PublicRoomActivity
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.room.model.roomdirectory.PublicRoomsResponse

internal class PublicRoomsCallback(
    private val activity: PublicRoomActivity,
    private val query: String?
) : MatrixCallback<PublicRoomsResponse> {

    override fun onSuccess(data: PublicRoomsResponse) {
        super.onSuccess(data)
        if (activity.isFinishing) {
            return
        }
        activity.dismiss()
        activity.nextBatch = data.nextBatch
        if (query == null) {
            activity.adapter.setNewData(data.chunk)
            activity.adapter.disableLoadMoreIfNotFullPage()
        } else {
            data.chunk?.let { activity.adapter.addData(it) }
        }
        // A full page of 20 rooms means more may follow
        if (data.chunk != null && data.chunk!!.size == 20) {
            activity.adapter.loadMoreComplete()
            activity.hasMore = true
            return
        }
        activity.adapter.loadMoreEnd()
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        if (activity.isFinishing) {
            return
        }
        activity.dismiss()
        activity.adapter.loadMoreFail()
        // hasMore is set true after a failure as well, which leaves further page requests open.
        activity.hasMore = true
    }
}
