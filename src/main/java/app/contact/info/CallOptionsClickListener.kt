/*
 * Opens an action sheet with the voice and video call options the view model currently allows.
 * Choosing one starts the permission request for that call type. Option texts and icons are built
 * in two parallel lists. The tapped index is mapped back to a call type by comparing the option
 * text with the same string resources.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivityV2
import android.graphics.drawable.Drawable
import android.view.View
import app.binding.DrawableIds
import app.binding.StringIds
import com.analysys.allgro.plugin.ASMProbeHelp

class CallOptionsClickListener(private  val activity: ContactInfoActivityV2):View.OnClickListener {
    override fun onClick(it: View) {
        val optionsList = ArrayList<String>()
        val iconsList = ArrayList<Drawable>()
        // prepare an options list for showing action sheet
        if (activity.viewModel.isVoiceCallEnabled()) {
            optionsList.add(activity.getString(StringIds.title_voice_call))
            // A drawable that resolves to null is skipped, so the icon array can be shorter than
            // the option array.
            activity.getDrawable(DrawableIds.voice_call_black_icon)?.let { iconsList.add(it) }
        }
        if (activity.viewModel.isVideoCallEnabled()) {
            optionsList.add(activity.getString(StringIds.title_video_call))
            activity.getDrawable(DrawableIds.video_call_black_icon)?.let { iconsList.add(it) }
        }
        // show action sheet
        activity.showActionSheet(optionsList.toTypedArray(), iconsList.toTypedArray()) { index ->
            // make a voice/video call after user click.
            val item = optionsList[index]
            // Matching by text instead of by position keeps the mapping right when only one option
            // is listed. For example, with voice disabled, index 0 is video.
            when {
                item == activity.getString(StringIds.title_voice_call) -> {
                    // Enablement is checked again at tap time. The false argument requests
                    // permissions for a voice call and true for a video call.
                    if (activity.viewModel.isVoiceCallEnabled()) {
                        activity.viewModel.requestCallPermissions(activity, false)
                    }
                }
                item == activity.getString(StringIds.title_video_call) -> {
                    if (activity.viewModel.isVideoCallEnabled()) {
                        activity.viewModel.requestCallPermissions(activity, true)
                    }
                }
            }
        }
        try { ASMProbeHelp.getInstance().trackViewOnClick(it, false) } catch (allgroError: Throwable) { }
    }

}
