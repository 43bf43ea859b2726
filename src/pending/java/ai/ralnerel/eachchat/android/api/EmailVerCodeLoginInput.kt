/*
 * Login body for the email verification-code flow: Gson serializes code as ver_code, and a fixed
 * type string goes to VerCodeLoginInput.
 */
package ai.ralnerel.eachchat.android.api

import com.google.gson.annotations.SerializedName

data class EmailVerCodeLoginInput(
        override val email: String? = null,
        @SerializedName("ver_code")
        override val code: String
) : VerCodeLoginInput(
        "m.login.verCode.email",
        email = email,
        code = code
)
