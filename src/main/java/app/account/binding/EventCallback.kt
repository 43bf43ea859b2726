/*
 * Completes a request. On success it runs a caller-supplied action or, if there is none, does the
 * default cleanup and event post; failures go to the shared handler.
 */
package app.account.binding

import app.usercenter.accounts.threepid.ThreePidEvent

import org.matrix.android.sdk.api.MatrixCallback

class EventCallback(
    private val viewModel: PhoneSettingViewModel, private val event: ThreePidEvent?, private val onSuccess: (() -> Unit)?
) : MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        // A supplied action returns a non-null Unit, so it replaces the whole default block,
        // loading reset included.
        onSuccess?.invoke() ?: run {
            viewModel.updatePendingThreePid()
            viewModel.loading.postValue(false)
            event?.let {
                viewModel.events.postValue(event)
            }
        }
    }

    override fun onFailure(failure: Throwable) {
        viewModel.handleFailure(failure, event = event)
    }
}
