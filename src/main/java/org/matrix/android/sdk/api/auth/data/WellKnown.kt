package org.matrix.android.sdk.api.auth.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The client discovery document /.well-known/matrix/client. Next to the homeserver and identity server the
 * organisation's servers may be named (app server, MQTT broker).
 */
@JsonClass(generateAdapter = true)
data class WellKnown(
        @Json(name = "m.homeserver") val homeServer: WellKnownBaseConfig? = null,
        @Json(name = "m.identity_server") val identityServer: WellKnownBaseConfig? = null,
        @Json(name = "appServer") val appServer: WellKnownBaseConfig? = null,
        @Json(name = "mqttServer") val mqttServer: WellKnownBaseConfig? = null
)

@JsonClass(generateAdapter = true)
data class WellKnownBaseConfig(
        @Json(name = "base_url") val baseURL: String? = null,
        @Json(name = "url") val url: String? = null
)
