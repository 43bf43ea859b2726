/*
 * Reacts to a submit result: true shows the success toast and closes the report screen, and false
 * does nothing.
 */
package room.setting.complain

import ai.ralnerel.eachchat.android.chat.room.setting.complain.ReportRoomActivity
import androidx.lifecycle.Observer
import app.attachment.StringRes
import app.util.ToastUtils2

class ReportSuccessObserver(val activity: ReportRoomActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            ToastUtils2.showToastRes(activity, StringRes.report_success)
            activity.finish()
        }
    }
}
