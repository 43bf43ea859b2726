package org.matrix.android.sdk.api.failure

/**
 * Errors that concern the whole session, told to the Session.Listener.
 */
sealed class GlobalError {
    data class InvalidToken(val softLogout: Boolean) : GlobalError()
    data class ConsentNotGivenError(val consentUri: String) : GlobalError()
    data class CertificateError(val fingerprint: String) : GlobalError()
}
