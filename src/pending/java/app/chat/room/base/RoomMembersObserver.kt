package app.chat.room.base

import ai.ralnerel.eachchat.android.chat.room.setting.RoomSettingActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.chat.R
import app.glide.GlideUtils
import org.gallarel.android.sdk.api.session.room.model.PowerLevelsContent
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/**
 * Loads the avatar from the member list, then hands the list to updateMembers.
 */
class RoomMembersObserver(private val activity: RoomSettingActivity, private val liveData: LiveData<org.gallarel.android.sdk.api.util.Optional<RoomSummary>>) :Observer<List<PowerLevelsContent>> {
    override fun onChanged(t: List<PowerLevelsContent>) {
        onMembersChanged(t)
    }
    private fun onMembersChanged(it: List<PowerLevelsContent>){
        // No avatar is loaded when liveData has no value or a() is null, but updateMembers still
        // runs.
        liveData.value?.let { optionalIt ->
            optionalIt.a()?.let { roomSummary->
                for (item in it) {
                    // While isSaveToCollection is false the loop exits on its first item.
                    if (!activity.isSaveToCollection)
                        break
                    // every member except the current user
                    if(item.d() != activity.sessionHolder.currentSession()?.g())
                        // Each non-current member is loaded into the same roomAvatarIV.
                        GlideUtils.loadAvatarByPriority(activity,activity.findViewById(R.id.roomAvatarIV),roomSummary.a(),item.d())
                }
            }
        }
        RoomSettingActivity.updateMembers(activity, it)
    }
}
