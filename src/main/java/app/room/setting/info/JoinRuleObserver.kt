/*
 * Observes the room's join-rule state event and checks oneIV when join_rule is "public", or twoIV
 * for any other rule.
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

class JoinRuleObserver(private val activity:CommonSelectActivity) : Observer<Optional<Event>> {

    override fun onChanged(it: Optional<Event>) {
        try {
            // A missing content or join_rule field makes this cast throw. The catch logs the
            // error, and the check marks keep their previous state.
            var type = it!!.get().content?.get("join_rule") as CharSequence
            if (TextUtils.equals(type, "public")) {
                activity.findViewById<ImageView>(ViewIds.oneIV)!!.visibility = View.VISIBLE
                activity.findViewById<ImageView>(ViewIds.twoIV)!!.visibility = View.GONE
            } else {
                activity.findViewById<ImageView>(ViewIds.oneIV)!!.visibility = View.GONE
                activity.findViewById<ImageView>(ViewIds.twoIV)!!.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
