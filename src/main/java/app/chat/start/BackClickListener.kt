package app.chat.start

import ai.ralnerel.eachchat.android.chat.start.StartChatActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class BackClickListener(private val activity: StartChatActivity) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        activity.onBackPressed()
        // Tracking runs after the back action, and every Throwable it raises is swallowed, so
        // tracking never blocks going back.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
