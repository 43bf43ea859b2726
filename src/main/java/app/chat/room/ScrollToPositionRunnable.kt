/*
 * When run, scrolls the chat list so that the given adapter position sits at the top, with zero
 * offset.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity

class ScrollToPositionRunnable(
    private val activity: RoomChatActivity,
    private val position: Int
) : Runnable {
        override fun run() {
            activity.layoutManager.scrollToPositionWithOffset(position, 0)
        }
}
