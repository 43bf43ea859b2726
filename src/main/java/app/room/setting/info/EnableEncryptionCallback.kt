/*
 * Handles the server's answer to enabling encryption from the settings screen. Here activity is
 * the click listener, so activity.activity is the screen itself; both outcomes call dismiss() on
 * it first.
 */
package app.room.setting.info

import ai.ralnerel.eachchat.android.base.ui.view.SwitchView
import app.attachment.ViewIds
import app.util.ToastUtils2
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.MatrixCallback

class EnableEncryptionCallback(val activity: EnableEncryptionClickListener) : MatrixCallback<Unit?> {
    override fun onSuccess(data: Unit?) {
        super.onSuccess(data)
        activity.activity.dismiss()
        val e2eSwitch = activity.activity.findViewById<SwitchView>(ViewIds.e2eSwitch)!!
        // On success the switch is turned on directly, without waiting for a room summary update.
        e2eSwitch.isChecked = true
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        activity.activity.dismiss()
        // Not every failure is a server error (e.g. no network)
        val message = (failure as? Failure.ServerError)?.error?.message ?: failure.toString()
        ToastUtils2.showText(activity.activity.baseContext, message)
    }

}
