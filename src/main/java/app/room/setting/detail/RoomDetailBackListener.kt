/*
 * Back button listener for the room detail screen: a tap runs the activity's normal back handling,
 * then records the click for analytics.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.chat.room.setting.detail.RoomDetailActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class RoomDetailBackListener(private val activity: RoomDetailActivity)
    : View.OnClickListener {

    override fun onClick(v: View) {
        activity.onBackPressed()
        try {ASMProbeHelp.getInstance().trackViewOnClick(v, false)} catch (t: Throwable) {}
    }
}
