/*
 * A title bar icon action that shows the home "more" popup anchored to the tapped view. Nothing
 * happens when the view is null.
 */
package app.chat.home

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.chat.home.RoomHomeFragment
import android.view.View
import app.popup.HomeMorePopup

class RoomMoreClickListener(type: Int, private val fragment: RoomHomeFragment) : TitleBar.IconAction(type) {
    override fun onAction(view: View?) {
        view?.also {
            HomeMorePopup(fragment.requireActivity(), fragment.requireContext(), it).show()
        }
    }
}
