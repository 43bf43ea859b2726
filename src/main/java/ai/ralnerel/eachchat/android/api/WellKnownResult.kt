package ai.ralnerel.eachchat.android.api

import ai.ralnerel.eachchat.android.user.api.login.Server
import com.google.gson.annotations.SerializedName

/**
 * The homeserver's .well-known/matrix/client.
 */
data class WellKnownResult(
    @SerializedName("m.homeserver") val homeServer: Server?,
    @SerializedName("m.identity_server") val identityServer: Server?
)
