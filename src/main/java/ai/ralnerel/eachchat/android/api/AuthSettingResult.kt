package ai.ralnerel.eachchat.android.api

/**
 * An organisation's sign-in settings (GET {server}/api/services/auth/v1/auth/setting): loginType
 * "three" with authType "ldap" signs in against the directory; the hints label the login form.
 */
data class AuthSettingResult(
    val type: String?,
    val loginType: String?,
    val authType: String?,
    val userAccountHint: String?,
    val passwordHint: String?,
    val secret: String?,
    val serverUrl: String?
)
