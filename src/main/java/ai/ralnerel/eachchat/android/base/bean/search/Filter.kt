package ai.ralnerel.eachchat.android.base.bean.search

/**
 * One condition of a GMS search (/api/services/search/...): the field and the text it must hold, which the callers
 * name keyword or keywords.
 */
data class Filter(
        val field: String,
        val keyword: String? = null,
        val keywords: String? = null
)
