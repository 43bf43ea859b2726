package app.chat.room.member

import ai.ralnerel.eachchat.android.chat.room.member.RoomMemberActivity
import android.text.TextUtils
import androidx.lifecycle.Observer
import app.base.getAvatarUrl
import app.base.getContactName
import app.base.getDisplayName
import app.room.setting.info.RoomSettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.PowerLevelsContent
import org.gallarel.android.sdk.api.session.room.powerlevels.PowerLevelsHelper
import org.gallarel.android.sdk.api.session.room.powerlevels.Role

class MembersObserver(private val activity: RoomMemberActivity) : Observer<Any> {
    override fun onChanged(it: Any) {
        updateMembers(it as List<PowerLevelsContent>)
    }

    fun updateMembers(members: List<PowerLevelsContent>) {
        if (activity.isFinishing) {
            return
        }
        // Roles come from powerLevels, so updates that arrive before they load are dropped.
        if(activity.powerLevels==null){
            return
        }

        GlobalScope.launch(Dispatchers.Main) {
            // Show loading on the first load of a large room
            if(activity.adapter.data.isEmpty()&&members.size>100){
                (activity.viewModel as RoomSettingsViewModel).loading.value = true
            }


            val matrixMembers = withContext(Dispatchers.IO) {
                val powerLevelsHelper = PowerLevelsHelper(activity.powerLevels!!)

                val matrixMembers = mutableListOf<RoomMemberBean>()
                val inviteMembers = mutableListOf<RoomMemberBean>()
                val membersExcludeAdmin = mutableListOf<RoomMemberBean>()
                val admins = mutableListOf<RoomMemberBean>()
                // Read-only by default. It is unlocked only when the current user is found and
                // roleFilter is Role.a_2.d or Role.e_2.d.
                activity.adapter.setReadOnly(true)
                members.forEach {
                    val avatarUrl = getAvatarUrl(it.a(), it.d())
                    var displayName = getContactName(it.b(), it.d())

                    // With no contact name, the user id is used as the display name.
                    if (displayName.isNullOrEmpty()) {
                        displayName = it.d()
                    }
                    // The current user's own invite is handled by role like any joined member
                    if (it.c() == Membership.INVITE && it.d() != activity.cache?.g()) {
                        inviteMembers.add(RoomMemberBean(it, Role.d_2.d, avatarUrl, displayName, getDisplayName(it.d()), it.d()))
                    } else {
                        val role = powerLevelsHelper.b(it.d())
                        if (role == Role.a_2.d) {
                            // Inserting at 0 puts Role.a_2.d members before Role.e_2.d ones, in
                            // reverse input order. Admins are never name-sorted.
                            admins.add(0, RoomMemberBean(it, role, avatarUrl, displayName, getDisplayName(it.d()), it.d()))
                        } else if (role == Role.e_2.d) {
                            admins.add(RoomMemberBean(it, role, avatarUrl, displayName, getDisplayName(it.d()), it.d()))
                        } else {
                            membersExcludeAdmin.add(RoomMemberBean(it, role, avatarUrl, displayName, getDisplayName(it.d()), it.d()))
                        }
                        // The current user's own entry sets their role on the activity.
                        if (TextUtils.equals(activity.cache?.g(), it.d())) {
                            activity.setUserRole(role)
                            if (activity.roleFilter == Role.a_2.d || activity.roleFilter == Role.e_2.d) {
                                activity.adapter.setReadOnly(false)
                            }
                        }
                    }
                }

                // Sorted invites first, then the managers, then the other members sorted
                matrixMembers.addAll(inviteMembers.sortedWith(PinyinComparator))
                matrixMembers.addAll(admins)
                matrixMembers.addAll(membersExcludeAdmin.sortedWith(PinyinComparator))

                return@withContext matrixMembers
            }

            // Runs on Main after the IO build, so setMembers touches the adapter on the UI thread.
            activity.setMembers(matrixMembers)
        }
    }


}
