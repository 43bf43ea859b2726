/*
 * Finishes the leave-room flow started by QuitGroupClickListener. Both outcomes dismiss the
 * loading dialog. Success routes to the home screen and finishes the settings activity, while
 * failure shows a network toast.
 */
package app.chat.room.base

import app.attachment.StringRes
import app.util.ToastUtils2
import com.alibaba.android.arouter.launcher.ARouter
import org.matrix.android.sdk.api.MatrixCallback

class LeaveRoomCallback(private val parent: QuitGroupClickListener)
    : MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
        parent.activity.dismiss()
        ARouter.getInstance().build("/app/home").navigation()
        parent.activity.finish()
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        parent.activity.dismiss()
        ToastUtils2
                .show(parent.activity.baseContext, StringRes.network_exception)
    }
}
