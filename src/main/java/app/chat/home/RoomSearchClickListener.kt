/*
 * A title bar icon action that routes to the chat search screen. It only does so while the
 * fragment is not finishing, not detached, and still attached to an activity.
 */
package app.chat.home

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.chat.home.RoomHomeFragment
import android.view.View
import app.router.Router

class RoomSearchClickListener(type: Int, private val fragment: RoomHomeFragment): TitleBar.IconAction(type) {
    override fun onAction(view: View?) {
        if (!fragment.isFinishing && !fragment.isDetached && fragment.activity != null) {
            Router.navigateTo("/base/chat/search")
        }
    }
}
