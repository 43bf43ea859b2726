package app.identity.switchmap

import org.gallarel.android.sdk.api.session.identity.SharedState

class SharedStatesCallback(val viewModel: SharingViewModel) : org.gallarel.android.sdk.api.MatrixCallback<Map<org.gallarel.android.sdk.api.session.identity.ThreePid, SharedState>> {
    override fun onFailure(failure: Throwable) {
        // On failure the observer keeps showing its last map; the error goes to the shared stream.
        viewModel.error.postValue(failure)
    }

    override fun onSuccess(data: Map<org.gallarel.android.sdk.api.session.identity.ThreePid, SharedState>) {
        viewModel.sharedStates.setValue(data)
    }
}
