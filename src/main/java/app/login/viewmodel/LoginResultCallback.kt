/*
 * Forwards a login result to LoginViewModel2 on the calling thread. A new session goes to
 * onSessionCreated, and any failure goes to reportFailure.
 */
package app.login.viewmodel

import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.Session

internal class LoginResultCallback(
        private val viewModel: LoginViewModel2
) : MatrixCallback<Session> {
    override fun onSuccess(data: Session) {
        viewModel.onSessionCreated(data)
    }

    override fun onFailure(failure: Throwable) {
        viewModel.reportFailure(failure)
    }
}
