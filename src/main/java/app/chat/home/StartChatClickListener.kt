/*
 * Singleton click listener that calls StartChatActivity.navigate before tracking, so a tracking
 * failure cannot block navigation.
 */
package app.chat.home

import ai.ralnerel.eachchat.android.chat.start.StartChatActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

object StartChatClickListener : View.OnClickListener {
  override fun onClick(v: View?) {
    StartChatActivity.navigate()
    // Analytics click tracking; failures are ignored
    try {
      ASMProbeHelp.getInstance().trackViewOnClick(v, false)
    } catch (e: Throwable) {
    }
  }
}
