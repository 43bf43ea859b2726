package org.matrix.android.sdk.api.auth.data

/**
 * What a session needs to talk to its homeserver; stored so that a restart restores the session.
 */
data class SessionParams(
        val credentials: Credentials,
        val homeServerConnectionConfig: HomeServerConnectionConfig,
        val isTokenValid: Boolean = true
) {
    val userId: String get() = credentials.userId

    val deviceId: String? get() = credentials.deviceId

    val homeServerUrl: String get() = homeServerConnectionConfig.homeServerUri.toString()

    val identityServerUrl: String? get() = homeServerConnectionConfig.identityServerUri?.toString()
}
