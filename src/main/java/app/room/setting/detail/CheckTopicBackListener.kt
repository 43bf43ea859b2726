/*
 * Back button listener for the room topic screen: a tap runs the activity's normal back handling,
 * then records the click for analytics.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.chat.room.setting.detail.CheckRoomTopicActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class CheckTopicBackListener(private val activity: CheckRoomTopicActivity): View.OnClickListener {

    override fun onClick(v: View) {
        activity.onBackPressed()
        try {ASMProbeHelp.getInstance().trackViewOnClick(v, false)} catch (t: Throwable) {}
    }
}
