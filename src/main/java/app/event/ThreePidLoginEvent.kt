/*
 * Data class of three optional strings that default to null and compare by value.
 */
package app.event

data class ThreePidLoginEvent(
        val type: String? = null,
        val value: String? = null,
        val code: String? = null
)
