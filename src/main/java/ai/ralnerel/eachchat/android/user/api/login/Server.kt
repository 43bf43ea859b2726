/*
 * Maps the JSON key base_url onto a nullable url property.
 */
package ai.ralnerel.eachchat.android.user.api.login

import com.google.gson.annotations.SerializedName

data class Server(@SerializedName("base_url") val url: String?)
