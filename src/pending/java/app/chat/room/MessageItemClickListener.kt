/*
 * Holds a list of events and, when invoked with a position, shows the activity's message menu for
 * the event at that index.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import android.app.Activity
import android.view.View
import f.a.a.c.b.e_2
import org.matrix.android.sdk.api.session.events.model.Event

class MessageItemClickListener(
    private val activity: RoomChatActivity,
    private val events: List<Event>
) : e_2 {

    override fun a(
        activity: Activity,
        imageView: View?,
        currentPosition: Int
    ) {
        // The Activity received as a parameter, not the stored one, is handed to
        // showMessageMenuFor; the stored activity only supplies the method.
        this.activity.showMessageMenuFor(activity, events[currentPosition])
    }
}
