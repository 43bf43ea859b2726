package ai.ralnerel.eachchat.android.chat.api

/**
 * Holds one field, operator and value condition with an integer logic value.
 */
data class Filter(
        var field: String? = null,
        var operator: String? = null,
        var value: String? = null,
        var logic: Int = 0
)
