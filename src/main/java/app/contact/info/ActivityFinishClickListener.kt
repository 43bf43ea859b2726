/*
 * Click handler that closes the given activity, then reports the click to the analytics probe and
 * ignores any error that reporting throws.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.MoreUserInfoActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class ActivityFinishClickListener(private val activity: MoreUserInfoActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
