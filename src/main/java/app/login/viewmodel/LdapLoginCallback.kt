/*
 * Receives the session from an LDAP login. On success, the optional callback and then
 * onSessionCreated run in that order on a background coroutine. On failure, the error is reported.
 */
package app.login.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.failure.MatrixError

internal class LdapLoginCallback(
        private val viewModel: LoginViewModel2,
        private val callback: (suspend (session: Session) -> Unit)?
) : MatrixCallback<Session> {
    override fun onSuccess(data: Session) {
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            callback?.invoke(data)
            viewModel.onSessionCreated(data)
        }
    }

    override fun onFailure(failure: Throwable) {
        // Example: a 503 falls in 500..599 and becomes a 400 forbidden "Invalid password" error. A
        // 401 passes through unchanged.
        if (failure is Failure.ServerError && failure.httpCode in 500..599) {
            // 后端报500，自定义异常400替换
            viewModel.reportFailure(
                    Failure.ServerError(
                            MatrixError(code = MatrixError.M_FORBIDDEN, message = "Invalid password"),
                            httpCode = 400
                    )
            )
        } else {
            viewModel.reportFailure(failure)
        }
    }
}
