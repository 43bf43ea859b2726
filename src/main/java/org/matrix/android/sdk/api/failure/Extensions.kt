package org.matrix.android.sdk.api.failure

/**
 * Whether the homeserver refused the password given to authenticate a request: M_FORBIDDEN, on a plain request
 * (403) or on the interactive-authentication reply (401) when the password stage was not accepted.
 */
fun Throwable.isInvalidPassword(): Boolean =
        this is Failure.ServerError && error.code == MatrixError.M_FORBIDDEN
