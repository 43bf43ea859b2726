/*
 * Holds one immutable boolean, and equality is by reference because this is not a data class.
 */
package app.event

class TypingState(
        val typing: Boolean
)
