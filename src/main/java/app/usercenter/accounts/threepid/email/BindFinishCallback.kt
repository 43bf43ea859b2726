/*
 * Completes an unbind request: it resets the view model state, then publishes the unbind operation
 * on success, or hands the failure and operation to the view model.
 */
package app.usercenter.accounts.threepid.email

import app.usercenter.accounts.threepid.ThreePidOperation.UnbindSuccess
import org.matrix.android.sdk.api.MatrixCallback

class BindFinishCallback(
    private val owner: EmailSettingViewModel,
    private val arg: UnbindSuccess
) : MatrixCallback<Unit> {

    override fun onFailure(failure: Throwable) {
        owner.handleFailure(failure, arg)
    }

    override fun onSuccess(data: Unit) {
        // State is reset before the operation is published, so observers see the reset state.
        owner.resetState()
        owner.operations.value = arg
    }

}
