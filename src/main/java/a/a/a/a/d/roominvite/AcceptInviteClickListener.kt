/*
 * Wires an accept button inside each invite row: getViewId tells the list which child view to
 * watch, and a click there hands that row's room id to the invite activity's view model.
 */
package a.a.a.a.d.roominvite

import ai.ralnerel.eachchat.android.contact.invite.GroupInviteActivity
import ai.ralnerel.eachchat.android.kt.models.RoomInviteDisplay
import app.dialog.OnChildClickListener

class AcceptInviteClickListener(private val activity: GroupInviteActivity, private val acceptButtonId: Int) : OnChildClickListener<RoomInviteDisplay> {
    override fun getViewId() = acceptButtonId

    /**
     * A child click accepts the invite for this item's room id.
     */
    override fun onChildClick(item: RoomInviteDisplay, position: Int) {
        activity.viewModel.acceptInvite(item.roomId)
    }

}
