/*
 * Finishes AboutActivity on click, then reports the click to ASMProbeHelp, swallowing any
 * Throwable so tracking cannot affect closing.
 */
package app.usercenter.settings.about

import ai.ralnerel.eachchat.android.usercenter.settings.about.AboutActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class AboutBackClickListener(private val activity: AboutActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.finish()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {

        }
    }
}
