package org.matrix.android.sdk.api.auth.data

/**
 * The login types that a homeserver offers (GET /login).
 */
sealed class LoginFlowResult {
    data class Success(
            val supportedLoginTypes: List<String>,
            val isLoginAndRegistrationSupported: Boolean,
            val homeServerUrl: String,
            val isOutdatedHomeserver: Boolean
    ) : LoginFlowResult()
}
