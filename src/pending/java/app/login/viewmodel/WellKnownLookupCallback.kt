package app.login.viewmodel

import ai.ralnerel.eachchat.android.kt.exception.InvalidMatrixIdError
import ai.ralnerel.eachchat.android.kt.exception.WellKnownError
import org.gallarel.android.sdk.api.MatrixCallback
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig

internal class WellKnownLookupCallback(
        private val viewModel: LoginViewModel2,
        private val target: LoginAction.LoginOrRegister,
        private val config: HomeServerConnectionConfig
) : MatrixCallback<q.g.a.a.a.a.d.a_2> {
    /**
     * Every branch ends in exactly one prompt or one failure.
     */
    override fun onSuccess(data: q.g.a.a.a.a.d.a_2) {
        when (data) {
            is q.g.a.a.a.a.d.a_2.e_2 -> {
                viewModel.dispatchWellKnownPrompt(target, data, config)
            }
            is q.g.a.a.a.a.d.a_2.b_2 -> {
                // Rebuilt as e_2 with a null middle argument only when both a() and b() are
                // present. Otherwise it counts as a lookup error.
                if (data.a() != null && data.b() != null) {
                    viewModel.dispatchWellKnownPrompt(target, q.g.a.a.a.a.d.a_2.e_2(
                            data.a()!!,
                            null,
                            data.b()!!
                    ), config)
                } else {
                    viewModel.emitFailure(WellKnownError())
                }
            }
            is q.g.a.a.a.a.d.a_2.d_2 -> {
                // d_2 is reported as an invalid ID for the username that was entered.
                viewModel.emitFailure(InvalidMatrixIdError(target.username))
            }
            else -> {
                // Any other subtype falls back to the generic WellKnownError.
                viewModel.emitFailure(WellKnownError())
            }
        }
    }

    override fun onFailure(failure: Throwable) {
        viewModel.emitFailure(failure)
    }

}
