/*
 * Back button handler for the alias screen: it runs the activity's back handling first, then
 * reports the click to the tracking helper and ignores any error that reporting throws.
 */
package room.setting.alias

import ai.ralnerel.eachchat.android.chat.room.setting.alias.SetRoomAliasActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class BackClickListener(val activity: SetRoomAliasActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
        // click tracking; any failure in it is ignored
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
