/*
 * Reacts to room member list updates on the settings screen. When a room summary is present and
 * activity.isSaveToCollection is set, it loads an avatar into roomAvatarIV for each member other
 * than the current user. It then always passes the list to activity.showMembers.
 */
package app.chat.room.base

import ai.ralnerel.eachchat.android.chat.room.setting.RoomSettingActivity
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import ai.ralnerel.eachchat.android.R
import app.glide.GlideUtils
import org.matrix.android.sdk.api.session.room.model.RoomMemberSummary
import org.matrix.android.sdk.api.session.room.model.RoomSummary

class RoomMembersObserver(private val activity: RoomSettingActivity, private val liveData: LiveData<org.matrix.android.sdk.api.util.Optional<RoomSummary>>) :Observer<List<RoomMemberSummary>> {
    override fun onChanged(t: List<RoomMemberSummary>) {
        onMembersChanged(t)
    }
    private fun onMembersChanged(it: List<RoomMemberSummary>){
        liveData.value?.let { optionalIt ->
            optionalIt.getOrNull()?.let { roomSummary->
                for (item in it) {
                    // The flag cannot change inside the loop, so this break ends it on the first
                    // item: no member avatar loads while isSaveToCollection is false.
                    if (!activity.isSaveToCollection)
                        break
                    // every member except the current user
                    if(item.userId != activity.roomApi.myUserId)
                        GlideUtils.loadAvatarByPriority(activity,activity.findViewById<ImageView>(R.id.roomAvatarIV)!!,roomSummary.avatarUrl,item.userId)
                }
            }
        }
        activity.showMembers(it)
    }
}
