package app.login.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.Session

internal class PasswordLoginCallback(
        private val viewModel: LoginViewModel2,
        private val username: String,
        private val callback: (suspend (session: Session) -> Unit)?
) : MatrixCallback<Session> {

    override fun onFailure(failure: Throwable) {
        viewModel.reportFailure(failure)
    }

    override fun onSuccess(data: Session) {
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            // The type falls back to "matrix" when authSetting is null, and the secret is then
            // null. An exception here does not stop callback and onSessionCreated from running.
            try {
                viewModel.userCenterService.changePassword(viewModel.authSetting?.type ?: "matrix", username, viewModel.authSetting?.secret)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The session is still delivered below.
            }
            callback?.invoke(data)
            viewModel.onSessionCreated(data)
        }
    }
}
