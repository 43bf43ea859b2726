/*
 * Routes the outcome of a well-known lookup for a login or register action. A prompt goes to
 * dispatchWellKnownPrompt together with the target action and the connection config. An invalid
 * Matrix ID reports an error naming the username. Every other result, and any failure, goes to
 * reportFailure.
 */
package app.login.viewmodel

import ai.ralnerel.eachchat.android.kt.exception.InvalidMatrixIdError
import ai.ralnerel.eachchat.android.kt.exception.WellKnownError
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.auth.wellknown.WellknownResult
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig

internal class WellKnownLookupCallback(
        private val viewModel: LoginViewModel2,
        private val target: LoginAction.LoginOrRegister,
        private val config: HomeServerConnectionConfig
) : MatrixCallback<WellknownResult> {
    override fun onSuccess(data: WellknownResult) {
        when (data) {
            is WellknownResult.Prompt -> {
                viewModel.dispatchWellKnownPrompt(target, data, config)
            }
            is WellknownResult.FailPrompt -> {
                // A failed prompt that still has both a homeserver URL and well-known data is
                // handled as a normal prompt with a null identity server URL.
                if (data.homeServerUrl != null && data.wellKnown != null) {
                    viewModel.dispatchWellKnownPrompt(target, WellknownResult.Prompt(
                            data.homeServerUrl!!,
                            null,
                            data.wellKnown!!
                    ), config)
                } else {
                    viewModel.reportFailure(WellKnownError())
                }
            }
            is WellknownResult.InvalidMatrixId -> {
                viewModel.reportFailure(InvalidMatrixIdError(target.username))
            }
            else -> {
                viewModel.reportFailure(WellKnownError())
            }
        }
    }

    override fun onFailure(failure: Throwable) {
        viewModel.reportFailure(failure)
    }

}
