/*
 * Forwards the previewed message when its action sheet item is tapped, whatever the position. The
 * room id comes from the activity's current bean, or is an empty string when there is none.
 */
package app.preview.actions

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import ai.ralnerel.eachchat.android.preview.imagevideo.PreviewImageActivity
import app.router.ForwardNavigator
import ai.ralnerel.eachchat.android.im.model.Message
import android.app.Activity

class ForwardActionListener(
    private val copy: Boolean, private val activity: Activity?, private val message: Message,
) : ActionSheetDialog.OnItemClickListener {
    override fun onItemClick(position: Int) {
        if (!copy) {
            // activity must be a PreviewImageActivity, because the cast throws otherwise.
            ForwardNavigator.forwardEvents(arrayListOf(message.msgId), (activity as PreviewImageActivity).getCurrentBean()?.roomId ?: "")
        } else {
            try {
                // If cloning fails, the exception is printed and nothing is forwarded.
                val copy: Message = message.clone() as Message
                copy.setContent(null)
                ForwardNavigator.forwardEvents(arrayListOf(copy.msgId), (activity as PreviewImageActivity).getCurrentBean()?.roomId ?: "")
            } catch (e: CloneNotSupportedException) {
                e.printStackTrace()
            }
        }
    }
}
