/*
 * Shows whether guests may join, based on the guest_access field of each state event received.
 */
package app.room.setting.info

import ai.ralnerel.eachchat.android.chat.room.setting.feature.FeatureSettingActivity
import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.Observer
import app.attachment.StringRes
import app.attachment.ViewIds
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.util.Optional

class FeatureSettingGuestAccessObserver(val activity: FeatureSettingActivity) : Observer<Optional<Event>> {
    override fun onChanged(optionalEvent: Optional<Event>) {
        try {
            // An empty Optional, or an event without content, leaves the label as it was.
            if (optionalEvent.getOrNull()?.content == null) {
                return
            }
            // Only the exact value "forbidden" selects the not-allowed text; any other string
            // means guests can join. A missing field makes the cast throw, and the catch below
            // logs it, so the label stays unchanged.
            val resId = if (TextUtils.equals(optionalEvent.getOrNull()?.content
                            ?.get("guest_access") as CharSequence, "forbidden")
            ) {
                StringRes.guest_users_are_not_allowed_to_join
            } else
                StringRes.guest_users_can_join

            val guestJoinTV = activity.findViewById<TextView>(ViewIds.guestJoinTV)!!
            guestJoinTV.setText(resId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
