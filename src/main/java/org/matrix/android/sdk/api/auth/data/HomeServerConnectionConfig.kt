package org.matrix.android.sdk.api.auth.data

import android.net.Uri
import org.matrix.android.sdk.internal.network.ssl.Fingerprint

/**
 * Where the homeserver (and the identity server) are, and which certificates to trust beyond the system's.
 */
data class HomeServerConnectionConfig(
        val homeServerUri: Uri,
        val identityServerUri: Uri? = null,
        val allowedFingerprints: List<Fingerprint> = emptyList()
) {

    class Builder {
        private var homeServerUri: Uri? = null
        private var identityServerUri: Uri? = null
        private val allowedFingerprints = mutableListOf<Fingerprint>()

        fun withHomeServerUri(hsUriString: String): Builder = withHomeServerUri(Uri.parse(hsUriString))

        fun withHomeServerUri(hsUri: Uri): Builder = apply {
            require(hsUri.scheme == "http" || hsUri.scheme == "https") { "Invalid home server URI: $hsUri" }
            homeServerUri = if (hsUri.toString().endsWith("/")) Uri.parse(hsUri.toString().dropLast(1)) else hsUri
        }

        fun homeServerUri(hsUriString: String): Builder = withHomeServerUri(hsUriString)

        fun withIdentityServerUri(isUri: Uri?): Builder = apply { identityServerUri = isUri }

        fun withAllowedFingerPrints(fingerprints: List<Fingerprint>?): Builder = apply {
            fingerprints?.let { allowedFingerprints.addAll(it) }
        }

        fun build(): HomeServerConnectionConfig =
                HomeServerConnectionConfig(homeServerUri!!, identityServerUri, allowedFingerprints.toList())
    }
}
