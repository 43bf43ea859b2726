/*
 * A dialog callback for forwarding to a single room. It asks the view model to forward to roomId
 * with the extra message. For a share from outside the app it routes to home with the source room
 * id, and otherwise it posts EmptySelection. Either way it shows a success toast and finishes the
 * activity.
 */
package app.forward

import ai.ralnerel.eachchat.android.chat.forward.ForwardSearchActivity
import android.content.Intent
import app.attachment.StringRes
import app.selection.EmptySelection
import app.util.ToastUtils2
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus

class ForwardShareCallback(val activity: ForwardSearchActivity, val roomId: String): ForwardDialog.Callback {
    override fun onSelect(extraMessage: String) {
        activity.viewModel.forwardToRoom(roomId, extraMessage)
        if (activity.forwardForOutside) {
            // Shared from outside the app: go back to the home screen
            ARouter.getInstance().build("/app/home")
                    .withString("key_room_id", activity.fromRoomId)
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
            ToastUtils2.showToast(activity, StringRes.share_success)
        } else {
            EventBus.getDefault().post(EmptySelection())
            ToastUtils2.showToast(activity, StringRes.forward_success)
        }
        activity.finish()
    }
}
