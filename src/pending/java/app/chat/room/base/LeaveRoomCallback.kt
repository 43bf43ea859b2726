package app.chat.room.base

import app.attachment.StringRes
import app.util.ToastUtils2
import g.a.a.a.b.a_2
import org.gallarel.android.sdk.api.MatrixCallback

class LeaveRoomCallback(private val parent: QuitGroupClickListener)
    : MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
        // The loading state from the click is dismissed on both outcomes. Only success goes to
        // /app/home and closes this screen.
        parent.activity.dismiss()
        a_2.b().a("/app/home").navigation()
        parent.activity.finish()
    }

    override fun a(failure: Throwable) {
        super.a(failure)
        parent.activity.dismiss()
        ToastUtils2
                .show(parent.activity.baseContext, StringRes.network_exception)
    }
}
