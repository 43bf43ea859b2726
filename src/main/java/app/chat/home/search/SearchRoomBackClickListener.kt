/*
 * Back button listener for SearchRoomActivity: onBackPressed runs first and tracking second, so
 * the back action happens even if tracking throws.
 */
package app.chat.home.search

import ai.ralnerel.eachchat.android.chat.home.search.SearchRoomActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class SearchRoomBackClickListener(val activity: SearchRoomActivity) : View.OnClickListener {
  override fun onClick(p0: View?) {
    activity.onBackPressed()
    // Analytics click tracking; failures are ignored
    try {
      ASMProbeHelp.getInstance().trackViewOnClick(p0, false)
    } catch (e: Throwable) {
    }
  }
}
