/*
 * Turns any click on its view into a call to the history-search activity's onBackPressed.
 */
package app.chat.history.search

import ai.ralnerel.eachchat.android.chat.room.setting.history.SearchHistoryActivity
import android.view.View

class BackClickListener(private val activity: SearchHistoryActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }

}
