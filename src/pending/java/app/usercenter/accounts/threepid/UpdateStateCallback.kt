package app.usercenter.accounts.threepid

import org.gallarel.android.sdk.api.MatrixCallback

class UpdateStateCallback(
    val owner: BindEmailContext,
    val state: ThreePidOperation.UnbindSuccess
) : MatrixCallback<Unit> {

    /**
     * Success publishes the unbind state, and failure hands the same state to the shared handler.
     */
    override fun onSuccess(data: Unit) {
        owner.viewModel.apply {
            resetState()
            operationLive.b(state)
        }
    }

    override fun a(failure: Throwable) {
        with(owner) {
            handleFailureFor(viewModel, failure, operation = state)
        }
    }
}
