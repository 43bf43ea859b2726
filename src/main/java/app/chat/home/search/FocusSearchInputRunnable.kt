/*
 * Runnable that focuses the search title bar's input field and sets the activity window to keep
 * the soft keyboard visible.
 */
package app.chat.home.search

import ai.ralnerel.eachchat.android.chat.home.search.SearchAllRoomMessageActivity
import android.view.WindowManager

class FocusSearchInputRunnable(val activity: SearchAllRoomMessageActivity): Runnable {

    override fun run() {
        activity.binding.searchTitleBar.etSearch.requestFocus()
        activity.window.setSoftInputMode(WindowManager.LayoutParams
            .SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }
}
