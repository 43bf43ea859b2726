package ai.ralnerel.eachchat.android.chat.api

/**
 * Holds optional filters plus paging, sort order and sequence id values.
 */
data class HomeServerInput(
        var filters: ArrayList<Filter>? = null,
        var perPage: Int = 0,
        var sortOrder: Int = 0,
        var sequenceId: Int = 0
)
