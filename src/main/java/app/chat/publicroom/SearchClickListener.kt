/*
 * Title bar icon action that opens the public room search screen, passing its icon resource
 * straight to TitleBar.IconAction.
 */
package app.chat.publicroom

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.chat.room.publicroom.search.SearchPublicRoomActivity
import android.view.View

class SearchClickListener(
    iconRes: Int
) : TitleBar.IconAction(iconRes) {
    override fun onAction(view: View) {
        SearchPublicRoomActivity.start()
    }
}
