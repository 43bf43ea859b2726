/*
 * Refills the room settings member panel from a list of member summaries. It sets the count text,
 * clears the avatar row, and may add a leading add-member avatar whose click listener depends on
 * the screen's mode. It then adds one avatar per member. Along the way it rebuilds the activity's
 * selectedIds from admin user ids and its memberCount from joined members, so both hold only after
 * run finishes.
 */
package app.chat.room.base

import ai.ralnerel.eachchat.android.base.ui.UserListMoreView
import ai.ralnerel.eachchat.android.chat.room.setting.RoomSettingActivity
import android.view.View
import android.widget.TextView
import app.attachment.MipmapIds
import app.attachment.ViewIds
import app.glide.MxcUrlResolver
import app.glide.GlideUtils
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.RoomMemberSummary
import org.matrix.android.sdk.api.session.room.powerlevels.Role

class MemberListUpdater(val activity: RoomSettingActivity, val members: List<RoomMemberSummary>) :
    Runnable {
    override fun run() {
        // With no members the count shows 0, and avatars added by an earlier run stay in place.
        if (members.isEmpty()) {
            activity.findViewById<TextView>(ViewIds.tv_group_members_count)!!.text = "0"
            return
        }
        // This is the full list size, which includes invited or left members and the own user;
        // memberCount below counts only JOIN.
        activity.findViewById<TextView>(ViewIds.tv_group_members_count)!!.text =
            members.size.toString()
        activity.findViewById<UserListMoreView>(ViewIds.llGroupChatMembers)!!.removeAllViews()
        // In this mode the add avatar opens direct selection with the room topic instead of adding
        // to this room.
        if (activity.isSaveToCollection && !activity.isSaveContact) {
            activity.findViewById<TextView>(ViewIds.tv_group_members_count)!!.visibility = View.GONE
            activity.editIcon = activity.addMemberAvatarView()
            activity.editIcon!!.setOnClickListener(RoomTopicClickListener(this))
            activity.editIcon!!.setImageResource(MipmapIds.ic_group_members_add)
        } else if (activity.model.canInviteUsers()) {
            activity.editIcon = activity.addMemberAvatarView()
            activity.editIcon!!.setOnClickListener(AddMemberClickListener(this))
            activity.editIcon!!.setImageResource(MipmapIds.ic_group_members_add)
        }
        activity.selectedIds.clear()
        activity.memberCount = 0
        members.forEach {
            // The own user is left out in this mode
            if (it.userId == activity.roomApi.myUserId && activity.isSaveToCollection) {
                return@forEach
            }
            val imageView = activity.addMemberAvatarView()
            val url = MxcUrlResolver.resolveMxc(it.avatarUrl)
            if (it.membership == Membership.JOIN) {
                activity.memberCount = activity.memberCount + 1
            }
            GlideUtils.loadAvatarByPriority(activity, imageView, url, it.userId)
            if (activity.model.powerLevelsHelper
                    ?.getUserRole(it.userId) == Role.Admin
            ) {
                // Admins are found by power level; with no power levels helper, none are added.
                activity.selectedIds.add(it.userId)
            }
        }
    }
}
