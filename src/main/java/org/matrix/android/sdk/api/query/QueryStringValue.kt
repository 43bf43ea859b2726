/*
 * Describes a condition on an optional string and tests it: matches picks the check from the
 * object or data class it is called on, so one value can be built and tested against many strings,
 * with Case choosing exact or case-blind comparison.
 */
package org.matrix.android.sdk.api.query

/**
 * A condition on a string (state keys, names) in queries.
 */
sealed class QueryStringValue {
    object NoCondition : QueryStringValue()
    object IsNull : QueryStringValue()
    object IsNotNull : QueryStringValue()
    object IsEmpty : QueryStringValue()
    object IsNotEmpty : QueryStringValue()
    data class Equals(val string: String, val case: Case = Case.SENSITIVE) : QueryStringValue()
    data class Contains(val string: String, val case: Case = Case.SENSITIVE) : QueryStringValue()

    enum class Case {
        SENSITIVE,
        INSENSITIVE
    }

    /** Whether the value meets the condition. */
    fun matches(value: String?): Boolean = when (this) {
        NoCondition -> true
        IsNull -> value == null
        IsNotNull -> value != null
        // Null counts as empty here, so IsEmpty matches both null and "" and IsNotEmpty rejects
        // both, while Equals and Contains always reject null.
        IsEmpty -> value.isNullOrEmpty()
        IsNotEmpty -> !value.isNullOrEmpty()
        is Equals -> value != null && value.equals(string, ignoreCase = case == Case.INSENSITIVE)
        is Contains -> value != null && value.contains(string, ignoreCase = case == Case.INSENSITIVE)
    }
}
