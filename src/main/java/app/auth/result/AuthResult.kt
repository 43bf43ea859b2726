/*
 * Models an authentication outcome as a closed set: a success carrying key creation info, a
 * cancellation, and error kinds sharing a nullable message that is the Throwable's localized
 * message where one is given, else null.
 */
package app.auth.result

import org.matrix.android.sdk.api.failure.MatrixError

sealed class AuthResult {
    data class Success(val keyInfo: org.matrix.android.sdk.api.session.securestorage.SsssKeyCreationInfo) : AuthResult()

    abstract class ErrorResult(val message: String?) : AuthResult()

    /**
     * Cancelled is not an ErrorResult, unlike CancelledError, so a check for ErrorResult does not
     * match it.
     */
    object Cancelled : AuthResult()

    class UnknownError : ErrorResult(null)

    data class GenericError(val failure: Throwable) : ErrorResult(failure.localizedMessage)

    data class InvalidPasswordError(val matrixError: MatrixError) : ErrorResult(null)

    class FailureError(failure: Throwable) : ErrorResult(failure.localizedMessage)

    class ThrowableError(failure: Throwable) : ErrorResult(failure.localizedMessage)

    class NetworkError(failure: Throwable) : ErrorResult(failure.localizedMessage)

    object CancelledError : ErrorResult(null)

    data class PasswordAuthFlowMissing(val sessionId: String) : ErrorResult(null)
}
