/*
 * Handles the result of addThreePid. Loading is cleared either way; a failure goes to error, while
 * success asks for a status refresh and then announces ShareSuccess.
 */
package app.identity.switchmap

class ThreePidTokenCallback(val viewModel: SharingViewModel, val threePid: org.matrix.android.sdk.api.session.identity.ThreePid) : org.matrix.android.sdk.api.MatrixCallback<Unit> {
    override fun onFailure(failure: Throwable) {
        viewModel.loading.setValue(false)
        viewModel.error.postValue(failure)
    }

    override fun onSuccess(data: Unit) {
        viewModel.loading.setValue(false)
        viewModel.stateEvents.postValue(ShareStatus.RefreshShareStatus(threePid))
        viewModel.events.postValue(ShareEvent.ShareSuccess(threePid))
    }
}
