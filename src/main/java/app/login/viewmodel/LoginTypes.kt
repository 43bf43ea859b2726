/*
 * Groups login type strings into password and OAuth lists and gives each known type a fixed index.
 */
package app.login.viewmodel

object LoginTypes {
    val passwordLoginTypes = listOf(
        "m.login.password",
        "m.login.sso.ldap"
    )

    val oauthLoginTypes = listOf(
        "m.login.OAuth2.weixin",
        "m.login.OAuth2.alipay"
    )

    /**
     * Any unrecognised type maps to 100, above every known index from 0 to 5.
     */
    fun loginTypeIndex(loginType: String) = when (loginType) {
        "m.login.sso.ldap" -> 0
        "m.login.password" -> 1
        "m.login.verCode.msisdn" -> 2
        "m.login.verCode.email" -> 3
        "m.login.OAuth2.weixin" -> 4
        "m.login.OAuth2.alipay" -> 5
        else -> 100
    }
}
