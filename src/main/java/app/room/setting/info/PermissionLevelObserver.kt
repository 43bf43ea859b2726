/*
 * Shows who may enable encryption, based on the level required for m.room.encryption in the events
 * map of each power-levels event.
 */
package app.room.setting.info

import ai.ralnerel.eachchat.android.chat.room.setting.feature.FeatureSettingActivity
import android.widget.TextView
import androidx.lifecycle.Observer
import app.attachment.StringRes
import app.attachment.ViewIds
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.util.Optional

/**
 * Observer for the permissions updates
 */
class PermissionLevelObserver(
        val activity: FeatureSettingActivity) : Observer<Optional<Event>> {

    override fun onChanged(powerLevelsEvent: Optional<Event>) {
        try {
            val content = powerLevelsEvent.getOrNull()?.content?.get("events") as Map<String, Any>
            // Values are compared as Doubles: 50.0 means moderator, 100.0 administrators and 0.0
            // default. Any other value, such as 75.0, is shown as the custom text followed by
            // "[75.0]".
            val level = if (content["m.room.encryption"] == 50.0) {
                activity.getString(StringRes.moderator)
            } else if (content["m.room.encryption"] == 100.0) {
                activity.getString(StringRes.group_administrators)
            } else if (content["m.room.encryption"] == 0.0) {
                activity.getString(StringRes.default_item)
            } else {
                activity.getString(StringRes.custom_item) + "[" + content["m.room.encryption"] + "]"
            }
            val permissionsTV = activity.findViewById<TextView>(ViewIds.e2ePermissionTV)!!
            permissionsTV.setText(level)

        } catch (e: Exception) {
            // An event without an events map throws on the cast and is logged here, which leaves
            // the label unchanged.
            e.printStackTrace()
        }

    }
}
