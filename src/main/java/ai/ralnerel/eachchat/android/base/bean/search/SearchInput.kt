package ai.ralnerel.eachchat.android.base.bean.search

/**
 * A GMS search request: the conditions that all hold, the page size, and where the page starts (offset, which
 * some callers name from).
 */
data class SearchInput(
        val filters: List<Filter>,
        val limit: Int = 20,
        val offset: Int? = null,
        val from: Int? = null
)
