package app.router

import com.alibaba.android.arouter.launcher.ARouter
import org.matrix.android.sdk.api.session.content.ContentAttachmentData

/**
 * Opens the forward screen (route "/room/forward") for messages of a room, one by one or combined into one message;
 * the extras are the ones that screen reads.
 */
object ForwardNavigator {

    fun forwardEvents(eventIds: ArrayList<String>, fromRoomId: String) = forward(arrayListOf(), eventIds, fromRoomId)

    fun forwardMergedEvents(mergeEventIds: ArrayList<String>, fromRoomId: String) = forward(mergeEventIds, arrayListOf(), fromRoomId)

    /** Messages of a room with the files and images among them (sent again from their mxc urls). */
    fun navigate(eventIds: ArrayList<String>, sendRoomId: String, attachments: ArrayList<ContentAttachmentData>) {
        ARouter.getInstance().build("/room/forward")
                .withStringArrayList("kye_forward_event_ids", eventIds)
                .withString("kye_forward_from_room_id", sendRoomId)
                .withParcelableArrayList("key_forward_attachments", attachments)
                .navigation()
    }

    private fun forward(mergeEventIds: ArrayList<String>, eventIds: ArrayList<String>, fromRoomId: String) {
        ARouter.getInstance().build("/room/forward")
                .withStringArrayList("kye_merge_event_ids", mergeEventIds)
                .withStringArrayList("kye_forward_event_ids", eventIds)
                .withString("kye_forward_from_room_id", fromRoomId)
                .navigation()
    }
}
