package app.login.viewmodel

import org.gallarel.android.sdk.api.MatrixCallback

internal class LoginResultCallback(
        private val viewModel: LoginViewModel2
) : MatrixCallback<q.g.a.a.a.k.b_2> {
    /**
     * The session goes straight to onSessionCreated on the calling thread, with no extra step.
     */
    override fun onSuccess(data: q.g.a.a.a.k.b_2) {
        viewModel.onSessionCreated(data)
    }

    override fun onFailure(failure: Throwable) {
        viewModel.emitFailure(failure)
    }
}
