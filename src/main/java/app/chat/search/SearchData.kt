/*
 * Holds one search result row: titles, avatar, result type, ids, match count and mutable
 * list-selection flags.
 */
package app.chat.search

data class SearchData(
    val mainTitle: String,
    val minor: String?,
    val avatar: String?,
    val type: Int,
    val id: String?,
    var hasMore: Boolean,
    val count: Int = 0,
    val targetId: String? = null
) {

    var sortKey: Long? = 0

    var enabled: Boolean = true
    var selected: Boolean = false
}
