/*
 * Holds one JSON entry of a room id, a keyword count and an optional first chat; room_id is mapped
 * for both Moshi and Gson.
 */
package ai.ralnerel.eachchat.android.base.search.bean

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupCountData(
    @Json(name = "room_id") @field:SerializedName("room_id")
    val roomId: String?,
    @Json(name = "keywordCount")
    val keywordCount: Int,
    @Json(name = "firstChat")
    val firstChat: SearchGroupMessageResponse?
)
