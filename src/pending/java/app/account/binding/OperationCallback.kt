package app.account.binding

import org.gallarel.android.sdk.api.MatrixCallback

class OperationCallback(private val owner: OperationRequest): MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        owner.viewModel.hideLoading()
        owner.viewModel.updatePendingThreePid()
        owner.viewModel.msisdnInput.postValue("")
        owner.viewModel.emailInput.postValue("")
        owner.viewModel.passwordInput.postValue("")
        // Operation and event are optional, and null ones are skipped. Both are set with value,
        // unlike the posted inputs, so this must run on the main thread.
        owner.operation?.let { owner.viewModel.operations.value = it }
        owner.event?.let { owner.viewModel.events.value = it }
    }

    override fun onFailure(failure: Throwable) {
        owner.viewModel.handleFailure(failure, owner.operation, owner.event)
    }
}
