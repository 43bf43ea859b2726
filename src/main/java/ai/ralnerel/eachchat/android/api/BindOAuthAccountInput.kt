package ai.ralnerel.eachchat.android.api

/**
 * Binds (or, without a code, unbinds) a WeChat or Alipay account: bindType "weixin" or "alipay",
 * code the sign-in service's authorization code.
 */
data class BindOAuthAccountInput(val bindType: String, val code: String? = null)
