package app.chat.history.search

import ai.ralnerel.eachchat.android.chat.room.setting.history.SearchHistoryActivity
import c.s.J

class ProgressObserver(val activity: SearchHistoryActivity) : J<Boolean> {
    /**
     * The flag passes straight through: true shows loading, false hides it.
     */
    override fun a(showOrHide: Boolean) {
        SearchHistoryActivity.setLoadingState(activity, showOrHide)
    }
}
