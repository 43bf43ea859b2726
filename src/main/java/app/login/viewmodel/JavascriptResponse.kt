package app.login.viewmodel

import org.gallarel.android.sdk.api.auth.data.Credentials

/**
 * Every field defaults to null, so a partial payload can still be built.
 */
data class JavascriptResponse(
    val action: String? = null,
    val response: String?=null,

    val credentials: Credentials? = null
)
