/*
 * Tapping the back control finishes the public-room search screen, which returns to the screen
 * beneath it.
 */
package app.chat.publicroom.search

import ai.ralnerel.eachchat.android.chat.room.publicroom.search.SearchPublicRoomActivity
import android.view.View

class SearchBackClickListener(private val activity: SearchPublicRoomActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
