package ai.ralnerel.eachchat.android.kt.exception

/**
 * A failure of the login screens (organisation, homeserver or user id not usable).
 */
open class LoginException(message: String? = null) : Exception(message)
