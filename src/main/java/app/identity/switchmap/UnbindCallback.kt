/*
 * Result of unbindThreePid: failures go to error; success posts IdleShareEvent, which clears the
 * fragment back stack.
 */
package app.identity.switchmap

class UnbindCallback(val viewModel: SharingViewModel) : org.matrix.android.sdk.api.MatrixCallback<Unit> {
    override fun onFailure(failure: Throwable) {
        viewModel.error.postValue(failure)
    }

    override fun onSuccess(data: Unit) {
        viewModel.events.postValue(ShareEvent.IdleShareEvent)
    }
}
