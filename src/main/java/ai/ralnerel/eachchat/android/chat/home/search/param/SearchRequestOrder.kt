/*
 * Sort orders for search requests, written by Gson as lowercase strings.
 */
package ai.ralnerel.eachchat.android.chat.home.search.param

import com.google.gson.annotations.SerializedName

enum class SearchRequestOrder{
    @SerializedName("rank")
    RANK,
    @SerializedName("recent")
    RECENT
}
