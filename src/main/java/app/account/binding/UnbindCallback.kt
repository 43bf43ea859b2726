/*
 * Completes an unbind. Success clears loading and publishes the unbind operation without
 * refreshing identifiers or clearing inputs; failure passes the operation to the shared handler.
 */
package app.account.binding

import app.usercenter.accounts.threepid.ThreePidOperation
import org.matrix.android.sdk.api.MatrixCallback

class UnbindCallback(
        private val viewModel: PhoneSettingViewModel,
        private val bindEvent: ThreePidOperation.UnbindSuccess
) : MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        viewModel.loading.postValue(false)
        viewModel.operations.value = bindEvent
    }

    override fun onFailure(failure: Throwable) {
        viewModel.handleFailure(failure, bindEvent)
    }
}
