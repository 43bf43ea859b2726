/*
 * A single click handler is shared by the room settings views. It identifies the clicked view by
 * comparing it with each cached view in turn. A match toggles a setting, opens a dialog or routes
 * to another screen through ARouter with the room id. Branches that return early send their own
 * analytics event. Every other path, including a click that matches no branch, reaches the
 * tracking call at the end.
 */
package app.chat.room.base

import ai.ralnerel.eachchat.android.base.ui.view.SwitchView
import ai.ralnerel.eachchat.android.chat.room.setting.RoomSettingActivity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.attachment.ViewIds
import ai.ralnerel.eachchat.android.chat.room.setting.detail.SetRoomTopicActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.analysys.allgro.plugin.ASMProbeHelp

class RoomSettingClickListener(private val activity: RoomSettingActivity)
    : View.OnClickListener {
    override fun onClick(v: View) {
        // Branch values are compared with equals, which for views is identity. A view missing from
        // the cache gives null, which never matches the non-null v. Branches are checked in order,
        // and the first match wins.
        when(v){
            (activity.findCachedViewById(ViewIds.sv_save_to_collection) as SwitchView?)
            -> activity.toggleSaveToCollection()
            (activity.findCachedViewById(ViewIds.quit_group_layout) as LinearLayout?)
            -> activity.showQuitDialog()
            (activity.findCachedViewById(ViewIds.sv_mute_notifications) as SwitchView?)
            -> activity.toggleMute()
            (activity.findCachedViewById(ViewIds.roomDetailLayout) as RelativeLayout?) -> {
                // In save-to-collection mode the detail row opens a contact profile, passing the
                // text shown in the topic view as matrixId. Otherwise it opens the room detail
                // screen.
                if (activity.isSaveToCollection){
                    val userId = (activity.findCachedViewById(ViewIds.roomTopicTV) as TextView).text.toString()
                    val displayName = (activity.findCachedViewById(ViewIds.roomNameTV) as TextView).text.toString()
                    ARouter.getInstance().build("/contact/info").withString("matrixId", userId).navigation()
                } else {
                    ARouter.getInstance().build("/room/detail").withString("key_room_id", activity.roomId).navigation()
                }
            }
            (activity.findCachedViewById(ViewIds.groupSettingLayout) as LinearLayout?) -> {
                ARouter.getInstance().build("/room/set/feature").withString("key_room_id", activity.roomId).navigation()
            }
            (activity.findCachedViewById(ViewIds.groupMemberLayout) as LinearLayout?) -> {
                // The member list is not opened in save-to-collection mode. The click is tracked
                // here because the return skips the tracking at the end.
                if (activity.isSaveToCollection) {
                    try {
                        ASMProbeHelp.getInstance().trackViewOnClick(v, false)
                    } catch (e: Throwable) {
                    }
                    return
                }
                ARouter.getInstance().build("/room/member").withString("key_room_id", activity.roomId).navigation()
            }
            (activity.findCachedViewById(ViewIds.search_history_tv) as TextView?) -> {
                ARouter.getInstance().build("/room/search/history").withString("key_room_id", activity.roomId).navigation()
            }
            (activity.findCachedViewById(ViewIds.tv_file_management) as TextView?) -> {
                ARouter.getInstance().build("/room/file").withString("key_room_id", activity.roomId).navigation()
            }
            (activity.findCachedViewById(ViewIds.sv_save_contact) as SwitchView?) -> {
                // Sends the switch's current checked state to the model. ContactsRoomObserver and
                // ContactsErrorObserver later set the switch from the model's contacts value.
                activity.model.setSavedToContacts((activity.findCachedViewById(ViewIds.sv_save_contact) as SwitchView).isChecked)
            }
            (activity.findCachedViewById(ViewIds.groupDescTV) as TextView?) -> {
                // Without topic permission no editor opens. canChangeTopic is true for Role.Admin,
                // or when the role meets the m.room.topic level.
                if (!activity.model.canChangeTopic()) {
                    try {
                        ASMProbeHelp.getInstance().trackViewOnClick(v, false)
                    } catch (e: Throwable) {
                    }
                    return
                }
                    SetRoomTopicActivity.navigateWithUpdate(activity.roomId,
                            activity.model.canChangeTopic())
            }
            (activity.findCachedViewById(ViewIds.group_desc_layout) as LinearLayout?) -> {
                // Uses the same rule as the description text, so a click on the text and a click
                // on its row behave alike.
                if (!activity.model.canChangeTopic()) {
                    try {
                        ASMProbeHelp.getInstance().trackViewOnClick(v, false)
                    } catch (e: Throwable) {
                    }
                    return
                }
                    SetRoomTopicActivity.navigateWithUpdate(activity.roomId,
                            activity.model.canChangeTopic())
            }
            (activity.findCachedViewById(ViewIds.complaints_layout) as LinearLayout?) -> {
                ARouter.getInstance().build("/chat/report").withString("key_room_id", activity.roomId).navigation()
            }
        }
        // analytics click tracking
        try {
            // Reached by every branch that does not return, and by clicks that match no branch.
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
