/*
 * Finishes the user info screen on a back click, then sends the click to the analytics probe and
 * ignores any error it throws.
 */
package app.contact.settings

import ai.ralnerel.eachchat.android.contact.edit.settings.UserInfoSettingActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class UserInfoBackListener(val activity: UserInfoSettingActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }

}
