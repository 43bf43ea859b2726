/*
 * Body for requesting a verification code; type is serialised as "medium", next to the TYPE_EMAIL
 * and TYPE_MSISDN constants.
 */
package ai.ralnerel.eachchat.android.user.api.login

import com.google.gson.annotations.SerializedName

data class SendVerCodeInput(@SerializedName("medium") val type: String, val address: String)

const val TYPE_EMAIL = "email"
const val TYPE_MSISDN = "msisdn"
