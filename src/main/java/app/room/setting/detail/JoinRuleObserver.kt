/*
 * Observes the room's join-rule state event. It shows the room address row of the detail screen
 * only when the rule is public and hides it otherwise.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.chat.room.setting.detail.RoomDetailActivity
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import app.attachment.ViewIds
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.util.Optional

class JoinRuleObserver(private val activity: RoomDetailActivity) : Observer<Optional<Event>> {

    override fun onChanged(t: Optional<Event>) {
        try {
            val map = t.get().content
            // Missing content or a non-text rule makes this cast throw. The catch below logs it,
            // and the row keeps its previous visibility.
            val join_rule = map?.get("join_rule") as CharSequence

            if (TextUtils.equals(join_rule, "public")) {
                val roomAdressLay = activity.findViewById<RelativeLayout>(ViewIds.room_adress_layout)!!
                roomAdressLay.visibility = View.VISIBLE
            } else {
                val roomAdressLay = activity.findViewById<RelativeLayout>(ViewIds.room_adress_layout)!!
                roomAdressLay.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
