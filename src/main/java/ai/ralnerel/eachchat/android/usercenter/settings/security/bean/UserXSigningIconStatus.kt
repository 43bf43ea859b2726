/*
 * Four XSigning states, from a key that can sign to not enabled.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.security.bean

enum class UserXSigningIconStatus {
    XSigningKeyCanSign,
    XSigningKeysAreTrusted,
    XSigningIsEnableInAccount,
    XSigningNotEnableInAccount
}
