package app.login.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.MatrixCallback
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.failure.MatrixError

internal class LdapLoginCallback(
        private val viewModel: LoginViewModel2,
        private val callback: (suspend (session: q.g.a.a.a.k.b_2) -> Unit)?
) : MatrixCallback<q.g.a.a.a.k.b_2> {
    override fun onSuccess(data: q.g.a.a.a.k.b_2) {
        // Runs off the main thread. The callback finishes before the session reaches
        // onSessionCreated, and if it throws, onSessionCreated is skipped.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            callback?.invoke(data)
            viewModel.onSessionCreated(data)
        }
    }

    override fun onFailure(failure: Throwable) {
        // Any 5xx is shown as a 400 M_FORBIDDEN "Invalid password". Other failures pass through
        // unchanged.
        if (failure is Failure.ServerError && failure.httpCode in 500..599) {
            // 后端报500，自定义异常400替换
            viewModel.emitFailure(
                    Failure.ServerError(
                            MatrixError(code = MatrixError.M_FORBIDDEN, message = "Invalid password"),
                            httpCode = 400
                    )
            )
        } else {
            viewModel.emitFailure(failure)
        }
    }
}
