/*
 * Runnable that focuses the group-name field and sets the window's soft-input mode to always
 * visible, so the keyboard opens for typing the name.
 */
package app.chat.room.create.ui

import ai.ralnerel.eachchat.android.chat.room.create.CreateGroupActivity
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE

class ShowSoftInputRunnable(private val activity: CreateGroupActivity) : Runnable {
    override fun run() {
        // Show keyboard
        activity.nameET.requestFocus()
        activity.window.setSoftInputMode(SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }
}
