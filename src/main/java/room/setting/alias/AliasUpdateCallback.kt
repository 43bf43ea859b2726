/*
 * Final step of the alias flow, reached through AliasRequestCallback: success calls dismiss() and
 * closes the activity, and failure calls dismiss() and toasts a message.
 */
package room.setting.alias

import app.util.ToastUtils2
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.failure.Failure

class AliasUpdateCallback(val parent: AliasRequestCallback) : MatrixCallback<Unit> {
    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
        parent.activity.dismiss()
        parent.activity.finish()
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        parent.activity.dismiss()
        // The server's error message comes first, then the throwable's localized message, then its
        // toString, so the toast never gets null text.
        ToastUtils2.show(parent.activity.baseContext, (failure as? Failure.ServerError)?.error?.message ?: failure.localizedMessage ?: failure.toString())
    }
}
