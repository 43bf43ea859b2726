/*
 * Msisdn counterpart of the email login body: code is also serialized as ver_code, with its own
 * fixed type string passed to VerCodeLoginInput.
 */
package ai.ralnerel.eachchat.android.api

import com.google.gson.annotations.SerializedName

data class MsisdnVerCodeLoginInput(
        override val msisdn: String? = null,
        @SerializedName("ver_code")
        override val code: String
) : VerCodeLoginInput(
        "m.login.verCode.msisdn",
        msisdn = msisdn,
        code = code
)
