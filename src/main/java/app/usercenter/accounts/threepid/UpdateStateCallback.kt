/*
 * On success it resets the view model and sets the given unbind result on operationLive; on
 * failure it hands that same result to handleFailure.
 */
package app.usercenter.accounts.threepid

import org.matrix.android.sdk.api.MatrixCallback

class UpdateStateCallback(
    val viewModel: AccountsManagementViewModel,
    val state: ThreePidOperation.UnbindSuccess
) : MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        viewModel.apply {
            resetState()
            operationLive.setValue(state)
        }
    }

    override fun onFailure(failure: Throwable) {
        viewModel.handleFailure(failure, operation = state)
    }
}
