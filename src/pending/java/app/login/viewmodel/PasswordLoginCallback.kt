package app.login.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.MatrixCallback

internal class PasswordLoginCallback(
        private val viewModel: LoginViewModel2,
        private val username: String,
        private val callback: (suspend (session: q.g.a.a.a.k.b_2) -> Unit)?
) : MatrixCallback<q.g.a.a.a.k.b_2> {

    override fun onFailure(failure: Throwable) {
        viewModel.emitFailure(failure)
    }

    override fun onSuccess(data: q.g.a.a.a.k.b_2) {
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            // The type falls back to "matrix" when authSetting is null, and the secret is then
            // null. An exception here skips both callback and onSessionCreated.
            viewModel.getUserCenterService().login(viewModel.authSetting?.type ?: "matrix", username, viewModel.authSetting?.secret)
            callback?.invoke(data)
            viewModel.onSessionCreated(data)
        }
    }
}
