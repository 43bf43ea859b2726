package app.identity.switchmap

import org.gallarel.android.sdk.api.session.identity.SharedState

class SharedStatesCallback(val viewModel: SharingViewModel) : q.g.a.a.a.b_2<Map<q.g.a.a.a.k.k.d_2, SharedState>> {
    override fun a(failure: Throwable) {
        // On failure the observer keeps showing its last map; the error goes to the shared stream.
        viewModel.error.postValue(failure)
    }

    override fun onSuccess(data: Map<q.g.a.a.a.k.k.d_2, SharedState>) {
        viewModel.sharedStates.setValue(data)
    }
}
