/*
 * Refreshes the room detail header each time the observed room summary changes, and stores that
 * summary on the activity. The topic and canonical alias fill their text views. In a direct chat
 * the name and avatar come from the other member's profile; otherwise they come from the room
 * itself. Without an avatar, a text badge replaces the hidden image, coloured from its own text.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.chat.room.setting.detail.RoomDetailActivity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.glide.MxcUrlResolver
import app.attachment.ViewIds
import app.emoji.RoundBgColors
import app.base.getContactName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.util.Optional

class RoomInfoObserver(private val activity: RoomDetailActivity): Observer<Optional<RoomSummary>> {

    override fun onChanged(t: Optional<RoomSummary>) {
        // Stored first because the rest of this method and the avatar click listeners read
        // activity.roomSummary.
        activity.roomSummary = t.get()
        // An empty topic leaves the description view as it was.
        if(activity.roomSummary.topic.length>0 ){
            val desc = activity.findViewById<TextView>(ViewIds.desc_et)!!
            desc?.text = activity.roomSummary.topic
        }
        if(activity.roomSummary.isDirect){
            if (activity.roomSummary.otherMemberIds.isNotEmpty()) {
                // The user lookup and name resolution run on the IO dispatcher. The views are
                // updated back on the main dispatcher.
                GlobalScope.launch(Dispatchers.Main) {
                    val memberId = activity.roomSummary.otherMemberIds.firstOrNull() ?: return@launch
                    val userData = withContext(Dispatchers.IO) {
                        activity.userService?.getUser(memberId)
                    }

                    val nickname = withContext(Dispatchers.IO) {
                        getContactName(userData?.displayName, memberId)
                    }

                    val groupNameTV = activity.findViewById<TextView>(ViewIds.groupNameTV)!!
                    groupNameTV?.text = nickname
                    if (userData?.avatarUrl != null) {
                        User.loadAvatar(activity.baseContext, MxcUrlResolver.resolveMxc(userData.avatarUrl), activity.findViewById<ImageView>(ViewIds.groupIV))
                    } else {
                        // The badge shows the nickname's first character. For example, a nickname
                        // starting with A shows A on the colour that colorIndexFor picks for A.
                        val nicknameStr = nickname?.get(0).toString()
                        val groupTV = activity.findViewById<TextView>(ViewIds.groupTV)!!
                        groupTV.text = nicknameStr
                        groupTV.setBackgroundResource(RoundBgColors.colorIndexFor(nicknameStr))
                        groupTV.visibility = View.VISIBLE
                        // INVISIBLE rather than GONE keeps the image view's space in the layout.
                        activity.findViewById<ImageView>(ViewIds.groupIV)!!.visibility = View.INVISIBLE
                    }
                }
            }
        }else{
            val groupNameTV = activity.findViewById<TextView>(ViewIds.groupNameTV)!!
            groupNameTV?.text = activity.roomSummary.displayName
            val avatar = MxcUrlResolver.resolveMxc(activity.roomSummary.avatarUrl)
            // An empty resolved url counts as no avatar, the same as null.
            if (avatar.isNullOrEmpty()){
                // Group rooms use the first emoji or character of the display name as the badge
                // text, coloured the same way as direct chats.
                val nicknameStr = RoundBgColors.firstEmoji(activity.roomSummary.displayName)
                val groupTV = activity.findViewById<TextView>(ViewIds.groupTV)!!
                groupTV.text = nicknameStr
                groupTV.setBackgroundResource(RoundBgColors.colorIndexFor(nicknameStr))
                groupTV.visibility = View.VISIBLE
                activity.findViewById<ImageView>(ViewIds.groupIV)!!.visibility = View.INVISIBLE
            } else{
                User.loadAvatar(activity.baseContext, avatar, activity.findViewById<ImageView>(ViewIds.groupIV))
            }
        }
        if (activity.roomSummary.canonicalAlias !=null){
            val roomAdressTV = activity.findViewById<TextView>(ViewIds.roomAdressTV)!!
            roomAdressTV?.text = activity.roomSummary.canonicalAlias
        }
        else{
            // Cleared so that an alias from an earlier summary does not stay on screen.
            val roomAdressTV = activity.findViewById<TextView>(ViewIds.roomAdressTV)!!
            roomAdressTV?.text = ""
        }
    }
}
