/*
 * Passes each boolean it observes straight to the history-search activity's setLoading, so
 * LiveData drives the loading state.
 */
package app.chat.history.search

import ai.ralnerel.eachchat.android.chat.room.setting.history.SearchHistoryActivity
import androidx.lifecycle.Observer

class ProgressObserver(val activity: SearchHistoryActivity) : Observer<Boolean> {
    override fun onChanged(showOrHide: Boolean) {
        activity.setLoading(showOrHide)
    }
}
