/*
 * Click listener that closes the group-creation activity, whichever view was clicked.
 */
package app.chat.room.create.ui

import ai.ralnerel.eachchat.android.chat.room.create.CreateGroupActivity
import android.view.View

class FinishOnClickListener(private val activity: CreateGroupActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
