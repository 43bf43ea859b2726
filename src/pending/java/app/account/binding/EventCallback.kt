package app.account.binding

import org.gallarel.android.sdk.api.MatrixCallback

class EventCallback(
    private val owner: EventRequest
) : MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        // When onSuccess is set and returns non-null, it replaces the default refresh, loading
        // hide and event post entirely.
        owner.onSuccess?.invoke() ?: run {
            owner.viewModel.updatePendingThreePid()
            owner.viewModel.hideLoading()
            owner.event?.let {
                owner.viewModel.events.postValue(owner.event)
            }
        }
    }

    override fun onFailure(failure: Throwable) {
        owner.viewModel.handleFailure(failure, event = owner.event)
    }
}
