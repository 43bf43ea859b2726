/*
 * Observes the room's history-visibility state event and shows one of three check marks: oneIV for
 * "invited", twoIV for "joined", and threeIV for any other value. Each branch sets all three
 * views, so the previous selection is always cleared.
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

class HistoryVisibilityObserver(private val activity:CommonSelectActivity) : Observer<Optional<Event>> {

    override fun onChanged(it: Optional<Event>) {
        try {
            // If the content or its history_visibility field is missing, the cast to CharSequence
            // throws. The catch then logs the error, and the check marks keep their previous
            // state.
            var type = it!!.get().content?.get("history_visibility") as CharSequence

            if (TextUtils.equals(type, "invited")) {
                activity.findViewById<ImageView>(ViewIds.oneIV)!!.visibility = View.VISIBLE
                activity.findViewById<ImageView>(ViewIds.twoIV)!!.visibility = View.GONE
                activity.findViewById<ImageView>(ViewIds.threeIV)!!.visibility = View.GONE
            } else {
                // This re-reads the same field, so the shadowing type holds the same value as the
                // outer one.
                var type = it.get().content?.get("history_visibility") as CharSequence
                if (TextUtils.equals(type, "joined")) {
                    activity.findViewById<ImageView>(ViewIds.oneIV)!!.visibility = View.GONE
                    activity.findViewById<ImageView>(ViewIds.twoIV)!!.visibility = View.VISIBLE
                    activity.findViewById<ImageView>(ViewIds.threeIV)!!.visibility = View.GONE
                } else {
                    activity.findViewById<ImageView>(ViewIds.oneIV)!!.visibility = View.GONE
                    activity.findViewById<ImageView>(ViewIds.twoIV)!!.visibility = View.GONE
                    activity.findViewById<ImageView>(ViewIds.threeIV)!!.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
