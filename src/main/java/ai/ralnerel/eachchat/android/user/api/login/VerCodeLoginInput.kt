/*
 * Code-login body: email and msisdn default to null, and code is serialised as ver_code.
 */
package ai.ralnerel.eachchat.android.user.api.login

import com.google.gson.annotations.SerializedName

data class VerCodeLoginInput(val type: String, val email: String? = null, val msisdn: String? = null, @SerializedName("ver_code") val code: String)
