/*
 * Handles a tap on the room avatar in the detail screen. If the view model allows avatar changes,
 * it builds a preview bean from the resolved avatar url, an error image and the avatar's on-screen
 * bounds, then opens the avatar-setting screen for this room. Both paths record the click with the
 * analytics probe.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean
import ai.ralnerel.eachchat.android.chat.room.setting.detail.RoomDetailActivity
import ai.ralnerel.eachchat.android.chat.room.setting.detail.SetRoomAvatarActivity
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import app.glide.MxcUrlResolver
import app.attachment.MipmapIds
import app.attachment.ViewIds
import com.analysys.allgro.plugin.ASMProbeHelp

class AvatarPreviewClickListener(private val activity: RoomDetailActivity)
    : View.OnClickListener {

    override fun onClick(v: View) {
        if (!activity.viewModel.canChangeAvatar()) {
            try {ASMProbeHelp.getInstance().trackViewOnClick(v, false)} catch (t: Throwable) {}
            return
        }
        val bean = ImageVideoPreviewBean()
        bean.setErrorImageRes(MipmapIds.ic_room_avatar_pre_error)
        bean.setUrl(MxcUrlResolver.resolveMxc(activity.roomSummary.avatarUrl))
        val bounds = Rect()
        // The global visible rectangle is the preview's starting bounds. The !! throws if the
        // layout has no such view.
        activity.findViewById<ImageView>(ViewIds.groupIV)!!.getGlobalVisibleRect(bounds)
        bean.setBounds(bounds)
        SetRoomAvatarActivity.start(activity.roomId, bean, activity)
        try {ASMProbeHelp.getInstance().trackViewOnClick(v, false)} catch (t: Throwable) {}
    }
}
