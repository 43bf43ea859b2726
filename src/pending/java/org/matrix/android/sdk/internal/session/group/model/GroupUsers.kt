/*
 * Holds one parsed page of group users: an estimated total count plus the listed members.
 */
package org.matrix.android.sdk.internal.session.group.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent chunk gives an empty list, while total_user_count_estimate has no default and must be
 * present.
 */
@JsonClass(generateAdapter = true)
data class GroupUsers(
        @Json(name = "total_user_count_estimate") val totalUserCountEstimate: Int,
        @Json(name = "chunk") val users: List<GroupUser> = emptyList()
)
