package app.router

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the forward screen (route "/room/forward") for messages of a room, one by one or combined into one message;
 * the extras are the ones that screen reads.
 */
object ForwardNavigator {

    fun forwardEvents(eventIds: ArrayList<String>, fromRoomId: String) = forward(arrayListOf(), eventIds, fromRoomId)

    fun forwardMergedEvents(mergeEventIds: ArrayList<String>, fromRoomId: String) = forward(mergeEventIds, arrayListOf(), fromRoomId)

    private fun forward(mergeEventIds: ArrayList<String>, eventIds: ArrayList<String>, fromRoomId: String) {
        ARouter.getInstance().build("/room/forward")
                .withStringArrayList("kye_merge_event_ids", mergeEventIds)
                .withStringArrayList("kye_forward_event_ids", eventIds)
                .withString("kye_forward_from_room_id", fromRoomId)
                .navigation()
    }
}
