/*
 * Handles a tap that offers to replace the room avatar. If the view model permits, it prepares the
 * same preview data as the preview listener. It then asks the detail activity to show its
 * replace-avatar dialog, passing the tapped view.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.base.preview.ImageVideoPreviewBean
import ai.ralnerel.eachchat.android.chat.room.setting.detail.RoomDetailActivity
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import app.attachment.MipmapIds
import app.attachment.ViewIds
import app.glide.MxcUrlResolver
import com.analysys.allgro.plugin.ASMProbeHelp

class AvatarReplaceClickListener(private val activity: RoomDetailActivity)
    : View.OnClickListener {

    override fun onClick(v: View) {
        // Without permission the tap is only recorded for analytics, and no dialog opens.
        if (!activity.viewModel.canChangeAvatar()) {
            try {ASMProbeHelp.getInstance().trackViewOnClick(v, false)} catch (t: Throwable) {}
            return
        }
        val bean = ImageVideoPreviewBean()
        bean.setErrorImageRes(MipmapIds.ic_room_avatar_pre_error)
        bean.setUrl(MxcUrlResolver.resolveMxc(activity.roomSummary.avatarUrl))
        val bounds = Rect()
        activity.findViewById<ImageView>(ViewIds.groupIV)!!.getGlobalVisibleRect(bounds)
        bean.setBounds(bounds)
        activity.showReplaceAvatarDialog(v)
        try {ASMProbeHelp.getInstance().trackViewOnClick(v, false)} catch (t: Throwable) {}
    }
}
