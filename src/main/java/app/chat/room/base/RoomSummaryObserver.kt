/*
 * Builds the room settings screen from each new room summary, showing either direct-chat or group
 * views, then setting the search, file and subtitle rows by encryption and by
 * activity.isSaveToCollection. Most of the work runs at once on the caller's thread. Two
 * coroutines on the main dispatcher then fill in the room name and avatar, moving user lookups to
 * the IO dispatcher. The activity holds shared state: this class writes isSaveToCollection,
 * isSaveContact and roomTopic, and the isSaveToCollection value left here decides whether
 * RoomMembersObserver loads member avatars.
 */
package app.chat.room.base

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.base.ui.view.SwitchView
import ai.ralnerel.eachchat.android.chat.room.setting.RoomSettingActivity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import ai.ralnerel.eachchat.android.R
import app.emoji.RoundBgColors
import app.glide.MxcUrlResolver
import app.backup.prefs.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.util.Optional

/**
 * Lays out the settings screen from the summary in ob. The branch on roomSummary.isDirect decides which
 * layouts show. The checks after it run for both branches.
 */
class RoomSummaryObserver(private val activity: RoomSettingActivity) :Observer<Optional<RoomSummary>> {
    override fun onChanged(ob: Optional<RoomSummary>) {
        // An empty Optional leaves every view as it was; nothing is reset.
        val roomSummary = ob.getOrNull() ?: return
        if (roomSummary.isDirect) {
            val groupDescLayout = activity.findViewById<LinearLayout>(R.id.group_desc_layout)!!
            groupDescLayout.visibility = View.GONE
            // Set only in this branch and never cleared here, so after one direct summary the flag
            // stays true for later summaries. That keeps roomTopicTV visible and skips the text
            // avatar below.
            activity.isSaveToCollection = true
            // Starts as the summary's display name and stays so when there is no other member;
            // otherwise the coroutine replaces it before writing roomNameTV.
            var roomName = roomSummary.displayName
            // the name is looked up from the first member id off the main thread
            GlobalScope.launch(Dispatchers.Main) {
                if (roomSummary.otherMemberIds.isNotEmpty()) {
                    roomName = withContext(Dispatchers.IO) {
                        val user = activity.roomApi.getUser(roomSummary.otherMemberIds[0])
                        // Falls back to the raw id: for otherMemberIds ["u1"] with no user or no
                        // display name found, the title becomes "u1".
                        user?.displayName ?: roomSummary.otherMemberIds[0]
                    }
                }
                val roomNameTV = activity.findViewById<TextView>(R.id.roomNameTV)!!
                roomNameTV.text = roomName
            }
            // The subtitle shows the first other member's id; with no other member it keeps its
            // earlier text.
            if (roomSummary.otherMemberIds.isNotEmpty()) {
                val roomTopicTV = activity.findViewById<TextView>(R.id.roomTopicTV)!!
                roomTopicTV.text = roomSummary.otherMemberIds[0]
            }
            val directSettingLayout = activity.findViewById<LinearLayout>(R.id.directSettingLayout)!!
            directSettingLayout.visibility = View.VISIBLE
            val groupSettingLayout = activity.findViewById<LinearLayout>(R.id.groupSettingLayout)!!
            groupSettingLayout.visibility = View.GONE
            val quitGroupLayout = activity.findViewById<LinearLayout>(R.id.quit_group_layout)!!
            quitGroupLayout.visibility = View.GONE
            // Encrypted direct rooms count as save-contact and hide the member section;
            // unencrypted ones leave groupMemberLayout as it was.
            activity.isSaveContact = roomSummary.isEncrypted
            if (activity.isSaveContact) {
                val groupMemberLayout = activity.findViewById<LinearLayout>(R.id.groupMemberLayout)!!
                groupMemberLayout.visibility = View.GONE
            }
            activity.findViewById<TextView>(R.id.member_title)!!.setText(R.string.start_group_chat)
        } else {
            val groupDescLayout = activity.findViewById<LinearLayout>(R.id.group_desc_layout)!!
            groupDescLayout.visibility = View.VISIBLE
            val roomNameTV = activity.findViewById<TextView>(R.id.roomNameTV)!!
            roomNameTV.text = roomSummary.displayName
            activity.showRoomTopic(roomSummary.topic)
            // Group rooms show the canonical alias under the name, or clear the line when there is
            // none, so an alias from an earlier summary does not remain.
            if (roomSummary.canonicalAlias != null) {
                val roomTopicTV = activity.findViewById<TextView>(R.id.roomTopicTV)!!
                roomTopicTV.text = roomSummary.canonicalAlias
            } else {
                val roomTopicTV = activity.findViewById<TextView>(R.id.roomTopicTV)!!
                roomTopicTV.text = ""
            }
            // The description arrow is shown only while activity.model.canChangeTopic() is true,
            // and this is checked again on every update.
            if (activity.model.canChangeTopic()) {
                val roomDescArrowIV = activity.findViewById<ImageView>(R.id.roomDescArrowIV)!!
                roomDescArrowIV.visibility = View.VISIBLE
            } else {
                val roomDescArrowIV = activity.findViewById<ImageView>(R.id.roomDescArrowIV)!!
                roomDescArrowIV.visibility = View.GONE
            }
            // This branch only shows the save-contact rows and never hides them; hiding is left to
            // SaveContactObserver.
            if (AppConfig.isSaveContactEnabled()) {
                val saveContactDiv = activity.findViewById<LinearLayout>(R.id.saveContactDiv)!!
                saveContactDiv.visibility = View.VISIBLE
                val saveContactLayout = activity.findViewById<LinearLayout>(R.id.saveContactLayout)!!
                saveContactLayout.visibility = View.VISIBLE
            }
        }
        // Encrypted rooms of either kind hide history search and file management; unencrypted
        // rooms show them again.
        if (roomSummary.isEncrypted) {
            val searchHistoryTV = activity.findViewById<TextView>(R.id.search_history_tv)!!
            searchHistoryTV.visibility = View.GONE
            val searchHistoryDiv = activity.findViewById<LinearLayout>(R.id.search_history_div)!!
            searchHistoryDiv.visibility = View.GONE
            val tvFileManagement = activity.findViewById<TextView>(R.id.tv_file_management)!!
            tvFileManagement.visibility = View.GONE
        } else {
            val searchHistoryTV = activity.findViewById<TextView>(R.id.search_history_tv)!!
            searchHistoryTV.visibility = View.VISIBLE
            val searchHistoryDiv = activity.findViewById<LinearLayout>(R.id.search_history_div)!!
            searchHistoryDiv.visibility = View.VISIBLE
            val tvFileManagement = activity.findViewById<TextView>(R.id.tv_file_management)!!
            tvFileManagement.visibility = View.VISIBLE
        }
        // Runs after both branches. In a group room, unless an earlier direct summary set the
        // flag, this hides the subtitle that the group branch just filled with the alias.
        if (!activity.isSaveToCollection) {
            val roomTopicTV = activity.findViewById<TextView>(R.id.roomTopicTV)!!
            roomTopicTV.visibility = View.GONE
        }
        // The file row is visible only for rooms that are both encrypted and direct.
        if (roomSummary.isEncrypted && roomSummary.isDirect) {
            val fileDiv = activity.findViewById<View>(R.id.file_div)!!
            fileDiv.visibility = View.VISIBLE
        } else {
            val fileDiv = activity.findViewById<View>(R.id.file_div)!!
            fileDiv.visibility = View.GONE
        }
        // resolve the avatar url, falling back to a text avatar when there is none
        GlobalScope.launch(Dispatchers.Main) {
            // Group rooms resolve the summary's own avatar url. Direct rooms use the first other
            // member's avatar url, fetched on the IO dispatcher; with no member or no user found,
            // resolveMxc receives null.
            val mxcRequestAvatarURL = if (!roomSummary.isDirect) {
                MxcUrlResolver.resolveMxc(roomSummary.avatarUrl)
            } else {
                val singleChatAvatarMxcUrl = withContext(Dispatchers.IO) {
                    if (roomSummary.otherMemberIds.isEmpty()) {
                        null
                    } else {
                        activity.roomApi.getUser(roomSummary.otherMemberIds[0])
                    }
                }
                MxcUrlResolver.resolveMxc(singleChatAvatarMxcUrl?.avatarUrl)
            }
            // The resolved url is stored in activity.roomTopic, and the checks below read it back
            // from there.
            activity.roomTopic = mxcRequestAvatarURL
            val roomTopicStr = activity.roomTopic
            if (roomTopicStr.isNullOrEmpty()) {
                // The text avatar replaces the image only while isSaveToCollection is false, so a
                // direct room with no avatar url leaves roomAvatarIV unchanged.
                if (!activity.isSaveToCollection) {
                    val roomAvatarIV = activity.findViewById<ImageView>(R.id.roomAvatarIV)!!
                    roomAvatarIV.visibility = View.INVISIBLE
                    val roomAvatarTv = activity.findViewById<TextView>(R.id.roomAvatarTv)!!
                    roomAvatarTv.visibility = View.VISIBLE
                    val displayString = RoundBgColors.firstEmoji(roomSummary.displayName)
                    val roomAvatarTV = activity.findViewById<TextView>(R.id.roomAvatarTv)!!
                    roomAvatarTV.text = displayString
                    activity.findViewById<TextView>(R.id.roomAvatarTv)!!
                            .setBackgroundResource(RoundBgColors.colorIndexFor(displayString))
                }
            } else {
                User.loadAvatar(activity.baseContext, activity.roomTopic, activity.findViewById(R.id.roomAvatarIV))
            }
        }
        // Set at once, so the favourite switch updates before either coroutine above finishes.
        activity.findViewById<SwitchView>(R.id.sv_save_to_collection)!!.setChecked(roomSummary.isFavourite)
    }
}
