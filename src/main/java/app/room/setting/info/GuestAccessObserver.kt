/*
 * Observes the room's guest-access state event and shows exactly one of two check marks: oneIV
 * when guest_access holds any value other than "forbidden", and twoIV otherwise.
 */
package app.room.setting.info

import ai.ralnerel.eachchat.android.chat.room.setting.feature.CommonSelectActivity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.attachment.ViewIds
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.util.Optional

class GuestAccessObserver(private val activity:CommonSelectActivity) : Observer<Optional<Event>> {

    override fun onChanged(it: Optional<Event>) {
        if (it!!.hasValue()) {
            // A missing or non-text guest_access value counts as "forbidden", so an event without
            // that field selects twoIV.
            var type = it.get().content?.get("guest_access") as? CharSequence ?: "forbidden"
            if (!TextUtils.equals(type, "forbidden")) {
                activity.findViewById<ImageView>(ViewIds.oneIV)!!.visibility = View.VISIBLE
                activity.findViewById<ImageView>(ViewIds.twoIV)!!.visibility = View.GONE
                return
            }
        }
        // No guest access event, or guests are forbidden
        activity.findViewById<ImageView>(ViewIds.oneIV)!!.visibility = View.GONE
        activity.findViewById<ImageView>(ViewIds.twoIV)!!.visibility = View.VISIBLE
    }
}
