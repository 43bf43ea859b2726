/*
 * Finishes the room invite detail screen once the observed flag becomes true. A false value leaves
 * the screen open.
 */
package a.a.a.a.d.roominvite

import ai.ralnerel.eachchat.android.contact.invite.RoomInviteDetailActivity
import androidx.lifecycle.Observer

class RoomInviteDetailFinishObserver(private val activity:RoomInviteDetailActivity):Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            activity.finish()
        }
    }
}
