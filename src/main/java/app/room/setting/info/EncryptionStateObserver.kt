/*
 * Keeps the encryption switch and the alias line of the settings screen matched to each room
 * summary update.
 */
package app.room.setting.info

import ai.ralnerel.eachchat.android.base.ui.view.SwitchView
import ai.ralnerel.eachchat.android.chat.room.setting.feature.FeatureSettingActivity
import android.widget.TextView
import androidx.lifecycle.Observer
import app.attachment.StringRes
import app.attachment.ViewIds
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.util.Optional

/**
 * Observer of room summary updates: encryption switch and alias
 */
class EncryptionStateObserver(
        val activity: FeatureSettingActivity) : Observer<Optional<RoomSummary>> {

    override fun onChanged(roomSummary: Optional<RoomSummary>) {
        val e2eSwitch = activity.findViewById<SwitchView>(ViewIds.e2eSwitch)!!
        // Only an explicit true checks the switch; a summary with false, or no summary at all,
        // unchecks it.
        e2eSwitch.isChecked = roomSummary.getOrNull()?.isEncrypted == true

        // With no canonical alias, or no summary, the placeholder string is shown instead, and
        // AliasCopyListener would then copy that placeholder text.
        if (roomSummary.getOrNull()?.canonicalAlias != null) {
            val aliasTV = activity.findViewById<TextView>(ViewIds.aliasTV)!!
            aliasTV.text = roomSummary.getOrNull()?.canonicalAlias
        } else {
            val aliasTV = activity.findViewById<TextView>(ViewIds.aliasTV)!!
            aliasTV.setText(StringRes.no_set_up)
        }
    }

}
