/*
 * Handles a verification-code login. On success, the optional callback and then onSessionCreated
 * run on a background coroutine. On failure, not-found and forbidden server errors get the code
 * channel prefixed to their message before being reported.
 */
package app.login.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.failure.MatrixError

internal class VerCodeLoginCallback(
        private val viewModel: LoginViewModel2,
        private val callback: (suspend (session: Session) -> Unit)?,
        private val verCodeType: String
) : MatrixCallback<Session> {
    override fun onSuccess(data: Session) {
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            callback?.invoke(data)
            viewModel.onSessionCreated(data)
        }
    }

    override fun onFailure(failure: Throwable) {
        var error = failure
        if (error is Failure.ServerError) {
            if (error.error.code == MatrixError.M_THREEPID_NOT_FOUND || error.error.code == MatrixError.M_FORBIDDEN) {
                val code = error.error.code
                // Example: for verCodeType "m.login.verCode.email" and the message "not found",
                // the result is "email not found". The code and HTTP status are kept.
                val message = verCodeType.replace("m.login.verCode.", "") + " " + error.error.message
                val success = MatrixError(code = code, message = message)
                error = Failure.ServerError(success, error.httpCode)
            }
        }
        viewModel.reportFailure(error)
    }
}
