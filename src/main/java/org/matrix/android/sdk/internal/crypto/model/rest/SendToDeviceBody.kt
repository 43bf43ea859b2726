package org.matrix.android.sdk.internal.crypto.model.rest

import com.squareup.moshi.JsonClass

/**
 * Has no default, so its adapter calls this constructor directly and a missing key gives null.
 */
@JsonClass(generateAdapter = true)
data class SendToDeviceBody(
        /**
         * The messages map. object1 -> object2 -> content
         */
        val messages: Map<String, Map<String, Any>>?
)
