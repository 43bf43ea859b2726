/*
 * Runs the given callback on each click, then reports the click to the analytics probe and ignores
 * any exception the probe throws.
 */
package app.contact.edit

import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

internal class TrackingClickListener(
    private val callback: () -> Unit
) : View.OnClickListener {
    override fun onClick(view: View?) {
        callback()
        runCatching {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        }
    }
}
