package app.chat.room.base

import ai.ralnerel.eachchat.android.base.ui.UserListMoreView
import ai.ralnerel.eachchat.android.chat.room.setting.RoomSettingActivity
import android.view.View
import android.widget.TextView
import app.attachment.DrawableIds2
import app.attachment.ViewIds
import app.glide.MxcUrlResolver
import app.glide.GlideUtils
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.PowerLevelsContent
import org.gallarel.android.sdk.api.session.room.powerlevels.Role

class MemberListUpdater(val activity: RoomSettingActivity, val members: List<PowerLevelsContent>) :
    Runnable {
    override fun run() {
        // With no members only the count changes. The avatar row, edit icon and selected ids keep
        // what an earlier run left.
        if (members.isEmpty()) {
            activity.findViewById<TextView>(ViewIds.tv_group_members_count).text = "0"
            return
        }
        activity.findViewById<TextView>(ViewIds.tv_group_members_count).text =
            members.size.toString()
        activity.findViewById<UserListMoreView>(ViewIds.llGroupChatMembers).removeAllViews()
        // Without save-contact in this mode, the count is hidden and the icon opens the topic
        // selection. Otherwise only managers get an add-member icon.
        if (activity.isSaveToCollection() && !activity.isSaveContact()) {
            activity.findViewById<TextView>(ViewIds.tv_group_members_count).visibility = View.GONE
            activity.editIcon = activity.findAvatarIcon()
            activity.editIcon!!.setOnClickListener(RoomTopicClickListener(this))
            activity.editIcon!!.setImageResource(DrawableIds2.ic_group_members_add)
        } else if (activity.getModel().canManageMembers()) {
            activity.editIcon = activity.findAvatarIcon()
            activity.editIcon!!.setOnClickListener(AddMemberClickListener(this))
            activity.editIcon!!.setImageResource(DrawableIds2.ic_group_members_add)
        }
        // Reset before the loop so a second run does not add to earlier totals.
        activity.getSelectedIds().clear()
        activity.setMemberCount(0)
        members.forEach {
            // The own user is left out in this mode
            if (it.d() == activity.getSession()?.g() && activity.isSaveToCollection()) {
                return@forEach
            }
            val imageView = activity.findAvatarIcon()
            val url = MxcUrlResolver.resolveMxc(it.a())
            // Only joined members are counted. With 5 members of whom 3 joined, the text shows 5
            // and the count is 3.
            if (it.c() == Membership.JOIN) {
                activity.setMemberCount(activity.getMemberCount() + 1)
            }
            GlideUtils.loadAvatarByPriority(activity, imageView, url, it.d())
            if (activity.getModel().roleHolder()
                    ?.b(it.d()) == Role.a_2.d
            ) {
                activity.getSelectedIds().add(it.d())
            }
        }
    }
}
