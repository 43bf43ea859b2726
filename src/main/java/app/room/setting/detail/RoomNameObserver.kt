/*
 * Each time the observed room summary changes, puts its topic into the roomNameTV text view of the
 * topic screen. The view lookup is asserted non-null, so a layout without that view throws.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.chat.room.setting.detail.CheckRoomTopicActivity
import android.widget.TextView
import androidx.lifecycle.Observer
import app.attachment.ViewIds
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.util.Optional

class RoomNameObserver<T>(private val activity: CheckRoomTopicActivity): Observer<Optional<RoomSummary>> {

    override fun onChanged(t: Optional<RoomSummary>) {
        val roomNameTV = activity.findViewById<TextView>(ViewIds.roomNameTV)
        roomNameTV!!.text = t.get().topic
    }
}
