package ai.ralnerel.eachchat.android.api

import ai.ralnerel.eachchat.android.user.api.login.IMConfig
import ai.ralnerel.eachchat.android.user.api.login.Matrix

/**
 * An organisation's configuration (POST /api/services/global/v1/configuration): where its GMS
 * server and its Matrix homeserver are, and its IM settings.
 */
data class GMSResult(
    val tenantName: String?,
    val entry: Entry?,
    val serviceEntry: ServiceEntry?,
    val matrix: Matrix?,
    val imConfig: IMConfig?
) {
    data class Entry(val server: String?, val url: String?)

    data class ServiceEntry(val serviceUrl: String?)
}
