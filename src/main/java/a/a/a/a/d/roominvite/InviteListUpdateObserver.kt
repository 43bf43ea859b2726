/*
 * Applies a posted diff to the invite screen. The adapter first takes the view model's current
 * list, then gets the diff's row notifications, so only the changed rows refresh.
 */
package a.a.a.a.d.roominvite

import ai.ralnerel.eachchat.android.contact.invite.GroupInviteActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil

class InviteListUpdateObserver(private val activity:GroupInviteActivity) :Observer<DiffUtil.DiffResult>{
    override fun onChanged(diffResult: DiffUtil.DiffResult) {
        activity.adapter.data = activity.viewModel.invitedRooms
        diffResult.dispatchUpdatesTo(activity.adapter)
    }
}
