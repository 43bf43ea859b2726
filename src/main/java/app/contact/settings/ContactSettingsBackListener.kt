/*
 * Finishes the contact settings screen on a back click, then reports the click to the analytics
 * probe and ignores any error it throws.
 */
package app.contact.settings

import ai.ralnerel.eachchat.android.contact.edit.settings.ContactSettingsActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ContactSettingsBackListener(val activity: ContactSettingsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }

}
