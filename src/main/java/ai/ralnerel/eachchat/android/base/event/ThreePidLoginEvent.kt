/*
 * Event data holding three nullable strings, type, value and code, all defaulting to null.
 */
package ai.ralnerel.eachchat.android.base.event

data class ThreePidLoginEvent(
    val type: String? = null,
    val value: String? = null,
    val code: String? = null
)
