/*
 * Closes the full-screen text on a tap, unless the view scrolled within the last 500 ms; the click
 * is then passed to ASMProbeHelp.
 */
package fullscreen.text.listeners

import ai.ralnerel.eachchat.android.chat.room.fullscreen.FullScreenTextActivity

import android.view.View

import com.analysys.allgro.plugin.ASMProbeHelp

class FullScreenFinishClickListener(private val activity: FullScreenTextActivity) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // For example, a scroll at 1000 ms and a tap at 1300 ms give 300, so the screen stays
        // open.
        if (System.currentTimeMillis() - activity.startTime > 500) {
            activity.finish()
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
            // ignored
        }
    }
}
