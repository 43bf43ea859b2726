/*
 * Event data carrying one flag, open, which defaults to true when omitted.
 */
package ai.ralnerel.eachchat.android.base.event

data class SlideMenuEvent(
    val open: Boolean = true
)
