/*
 * Reads user_id and access_token; as an EachChatLoginError subclass, it also inherits any fields
 * that class declares.
 */
package ai.ralnerel.eachchat.android.user.api.login

import ai.ralnerel.eachchat.android.api.EachChatLoginError
import com.google.gson.annotations.SerializedName

data class VerCodeLoginResult(@SerializedName("user_id") val userId: String?,
                              @SerializedName("access_token") val accessToken: String): EachChatLoginError()
