package org.matrix.android.sdk.api

import android.content.Context
import org.matrix.android.sdk.api.auth.AuthenticationService
import org.matrix.android.sdk.internal.auth.DefaultAuthenticationService

/**
 * The entry point of the SDK: one per process.
 */
class Matrix private constructor(context: Context) {

    private val authenticationService: AuthenticationService = DefaultAuthenticationService(context.applicationContext)

    fun authenticationService(): AuthenticationService = authenticationService

    companion object {
        @Volatile
        private var instance: Matrix? = null

        @JvmStatic
        fun getInstance(context: Context): Matrix =
                instance ?: synchronized(this) { instance ?: Matrix(context).also { instance = it } }
    }
}
