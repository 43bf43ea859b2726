package app.chat.room.member

import ai.ralnerel.eachchat.android.chat.room.member.RoomMemberActivity
import android.text.TextUtils
import androidx.lifecycle.Observer
import app.base.getAvatarUrl
import app.base.getContactName
import app.base.getDisplayName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.RoomMemberSummary
import org.matrix.android.sdk.api.session.room.powerlevels.PowerLevelsHelper
import org.matrix.android.sdk.api.session.room.powerlevels.Role

class MembersObserver(private val activity: RoomMemberActivity) : Observer<Any> {
    // The build of the previous list, cancelled by a newer one so that a slower, older build
    // cannot replace the newer list.
    private var job: Job? = null

    override fun onChanged(it: Any) {
        updateMembers(it as List<RoomMemberSummary>)
    }

    fun updateMembers(members: List<RoomMemberSummary>) {
        if (activity.isFinishing) {
            return
        }
        // Roles come from powerLevels, so updates that arrive before they load are dropped.
        if(activity.powerLevels==null){
            return
        }

        job?.cancel()
        job = GlobalScope.launch(Dispatchers.Main) {
            // Show loading on the first load of a large room
            if(activity.adapter.data.isEmpty()&&members.size>100){
                activity.viewModel.loading.value = true
            }


            // Read-only by default. It is unlocked only when the current user is found and
            // roleFilter is Role.Admin or Role.Moderator.
            var readOnly = true
            var myRole: Role? = null
            val matrixMembers = withContext(Dispatchers.IO) {
                val powerLevelsHelper = PowerLevelsHelper(activity.powerLevels!!)

                val matrixMembers = mutableListOf<RoomMemberBean>()
                val inviteMembers = mutableListOf<RoomMemberBean>()
                val membersExcludeAdmin = mutableListOf<RoomMemberBean>()
                val admins = mutableListOf<RoomMemberBean>()
                members.forEach {
                    val avatarUrl = getAvatarUrl(it.avatarUrl, it.userId)
                    var displayName = getContactName(it.displayName, it.userId)

                    // With no contact name, the user id is used as the display name.
                    if (displayName.isNullOrEmpty()) {
                        displayName = it.userId
                    }
                    // The current user's own invite is handled by role like any joined member
                    if (it.membership == Membership.INVITE && it.userId != activity.cache?.myUserId) {
                        inviteMembers.add(RoomMemberBean(it, Role.Default, avatarUrl, displayName, getDisplayName(it.userId), it.userId))
                    } else {
                        val role = powerLevelsHelper.getUserRole(it.userId)
                        if (role == Role.Admin) {
                            // Inserting at 0 puts Role.Admin members before Role.Moderator ones, in
                            // reverse input order. Admins are never name-sorted.
                            admins.add(0, RoomMemberBean(it, role, avatarUrl, displayName, getDisplayName(it.userId), it.userId))
                        } else if (role == Role.Moderator) {
                            admins.add(RoomMemberBean(it, role, avatarUrl, displayName, getDisplayName(it.userId), it.userId))
                        } else {
                            membersExcludeAdmin.add(RoomMemberBean(it, role, avatarUrl, displayName, getDisplayName(it.userId), it.userId))
                        }
                        // The current user's own entry sets their role on the activity.
                        if (TextUtils.equals(activity.cache?.myUserId, it.userId)) {
                            myRole = role
                            if (activity.roleFilter == Role.Admin || activity.roleFilter == Role.Moderator) {
                                readOnly = false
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
            myRole?.let { activity.setUserRole(it) }
            activity.adapter.readOnly = readOnly
            activity.setMembers(matrixMembers)
        }
    }


}
