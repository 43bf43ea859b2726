/*
 * Models the to-device part of a sync payload: a list of events that stays null when the key is
 * absent.
 */
package org.matrix.android.sdk.internal.session.sync.model

import com.squareup.moshi.JsonClass
import org.matrix.android.sdk.api.session.events.model.Event

@JsonClass(generateAdapter = true)
data class ToDeviceSyncResponse(
        val events: List<Event>? = null
)
