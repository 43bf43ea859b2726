/*
 * Mirrors a LiveData do-not-disturb flag onto the chat title bar: the disturb icon is set while
 * the flag is true.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import app.attachment.MipmapIds
import androidx.lifecycle.Observer

class DisturbStateObserver(private val activity: RoomChatActivity) : Observer<Boolean> {

    override fun onChanged(it: Boolean) {
        onDisturbChanged(it)
    }

    private fun onDisturbChanged(mute: Boolean) {
        when (mute) {
            true -> {
                activity.titleBar.setCenterLeftIcon(MipmapIds.disturb_icon)
            }
            else -> {
                // When the flag is false, a resource id of 0 is passed in place of the disturb
                // icon.
                activity.titleBar.setCenterLeftIcon(0)
            }
        }
    }
}
