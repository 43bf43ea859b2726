/*
 * Click handler that finishes the add-contact home activity, then reports the click to the
 * analytics probe and ignores any error that tracking throws.
 */
package app.contact.add.home.listener

import ai.ralnerel.eachchat.android.contact.add.home.ContactAddHomeActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ContactAddFinishClickListener(private val activity: ContactAddHomeActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }

}
