/*
 * Binds each invite row and shows exactly one of three avatar views, chosen from whether the
 * invite is direct and whether it has a display name.
 */
package a.a.a.a.d.roominvite

import ai.ralnerel.eachchat.android.kt.models.RoomInviteDisplay
import android.view.View
import app.util.AvatarPlaceholder
import app.binding.ContactLayoutRes
import app.contact.binding.RoomInviteBinding
import app.dialog.DataBindingAdapter

class RoomInviteListAdapter: DataBindingAdapter<RoomInviteBinding, RoomInviteDisplay>(
    ContactLayoutRes.item_room_invite, emptyList(), false) {

    override fun bind(binding: RoomInviteBinding?, position: Int) {
        // The base bind runs first. A null binding stops here, before any avatar visibility is
        // set.
        super.bind(binding, position)
        binding?:return
        // Each branch sets all three views, so a recycled row never keeps the previous row's
        // avatar. Direct invites show only ivAvatar.
        if(data[position].isDirect){
            binding.ivGroupAvatar.visibility = View.GONE
            binding.ivAvatar.visibility = View.VISIBLE
            binding.tvAvatar.visibility = View.GONE
        }else{
            // A group invite with no display name gets a text placeholder built from its inviterId
            // and that empty name. A named group shows ivGroupAvatar instead.
            if(data[position].displayName.isNullOrEmpty()) {
                binding.ivGroupAvatar.visibility = View.GONE
                binding.ivAvatar.visibility = View.GONE
                binding.tvAvatar.visibility = View.VISIBLE

                AvatarPlaceholder.bindAvatar(
                    binding.tvAvatar,
                    data[position].inviterId,
                    data[position].displayName
                )
            } else {
                binding.ivGroupAvatar.visibility = View.VISIBLE
                binding.ivAvatar.visibility = View.GONE
                binding.tvAvatar.visibility = View.GONE
            }
        }
    }
}
