package a.a.a.a.d.roominvite

import ai.ralnerel.eachchat.android.contact.invite.GroupInviteActivity
import ai.ralnerel.eachchat.android.kt.models.RoomInviteDisplay
import app.dialog.OnChildClickListener

class RoomInviteViewHolder(private val activity: GroupInviteActivity, private val expandId: Int) : OnChildClickListener<RoomInviteDisplay> {
    override fun getViewId() = expandId

    /**
     * A child click accepts the invite for this item's room id.
     */
    override fun onChildClick(item: RoomInviteDisplay, position: Int) {
        activity.viewModel.acceptInvite(item.roomId)
    }

}
