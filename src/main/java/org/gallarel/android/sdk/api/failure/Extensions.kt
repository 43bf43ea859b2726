package org.gallarel.android.sdk.api.failure

/**
 * Whether the homeserver refused the password given to authenticate a request: a 403 M_FORBIDDEN, or the
 * interactive-authentication reply (401) that comes back again when the password stage was not accepted.
 */
fun Throwable.isInvalidPassword(): Boolean =
        (this is Failure.ServerError && error.code == MatrixError.M_FORBIDDEN) || this is Failure.RegistrationFlowError
