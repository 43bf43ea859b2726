/*
 * Receives the share status of the user's addresses and hands it to the view model: the map goes
 * into sharedStates, and failures go into error.
 */
package app.identity.switchmap

import org.matrix.android.sdk.api.session.identity.SharedState

class SharedStatesCallback(val viewModel: SharingViewModel) : org.matrix.android.sdk.api.MatrixCallback<Map<org.matrix.android.sdk.api.session.identity.ThreePid, SharedState>> {
    override fun onFailure(failure: Throwable) {
        viewModel.error.postValue(failure)
    }

    override fun onSuccess(data: Map<org.matrix.android.sdk.api.session.identity.ThreePid, SharedState>) {
        // setValue must run on the main thread, unlike the postValue used for failures.
        viewModel.sharedStates.setValue(data)
    }
}
