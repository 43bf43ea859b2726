/*
 * Switches the settings screen between its public and private forms based on the join_rule field
 * of each state event received. Public rooms show the alias row and the public type text; any
 * other join rule shows the private type text and hides the alias row.
 */
package app.room.setting.info

import ai.ralnerel.eachchat.android.chat.room.setting.feature.FeatureSettingActivity
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.attachment.StringRes
import app.attachment.ViewIds
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.util.Optional

class FeatureSettingJoinRuleObserver(val activity: FeatureSettingActivity) : Observer<Optional<Event>> {
    override fun onChanged(optionalEvent: Optional<Event>) {
        try {
            // The comparison is exact, so only "public" counts as public; "invite", for example,
            // takes the private branch. A missing field throws on the cast, and the views are left
            // as they were.
            if (TextUtils.equals(optionalEvent.getOrNull()?.content?.get("join_rule") as CharSequence, "public")) {
                val groupAliasLayout = activity.findViewById<RelativeLayout>(ViewIds.groupAliasLayout)!!
                groupAliasLayout.visibility = View.VISIBLE

                val groupTypeTV = activity.findViewById<TextView>(ViewIds.groupTypeTV)!!
                groupTypeTV.setText(StringRes.public_group_type)
            } else {
                val groupTypeTV = activity.findViewById<TextView>(ViewIds.groupTypeTV)!!
                groupTypeTV.setText(StringRes.private_group_type)

                val groupAliasLayout = activity.findViewById<RelativeLayout>(ViewIds.groupAliasLayout)!!
                // GONE rather than INVISIBLE, so the hidden row also takes no space in the layout.
                groupAliasLayout.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
