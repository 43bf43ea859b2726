/*
 * Labels from when room history is visible, based on the history_visibility field of each state
 * event received.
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

class FeatureSettingHistoryVisibilityObserver(val activity: FeatureSettingActivity) : Observer<Optional<Event>> {
    override fun onChanged(optionalEvent: Optional<Event>) {
        try {
            val resId: Int
            // "invited" maps to from the invitation and "joined" to from the join; any other
            // string, such as "shared", maps to visible to all users. An empty event or a missing
            // field makes the CharSequence cast throw, so the catch logs it and the label keeps
            // its old text.
            resId = if (TextUtils.equals(optionalEvent.getOrNull()?.content
                            ?.get("history_visibility") as CharSequence, "invited")
            ) {
                StringRes.from_the_invitation
            } else if (TextUtils.equals(optionalEvent.getOrNull()?.content?.get("history_visibility") as CharSequence, "joined")) {
                StringRes.from_the_join
            } else {
                StringRes.all_user_visible
            }
            val historyAccessTV = activity.findViewById<TextView>(ViewIds.historyAccessTV)!!
            historyAccessTV.setText(resId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
