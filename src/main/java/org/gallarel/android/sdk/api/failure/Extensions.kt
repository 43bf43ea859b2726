package org.gallarel.android.sdk.api.failure

/** The server refused the password given to authenticate a request (403 M_FORBIDDEN "Invalid password"). */
fun Throwable.isInvalidPassword(): Boolean =
        this is Failure.ServerError && error.code == MatrixError.M_FORBIDDEN && error.message == "Invalid password"
