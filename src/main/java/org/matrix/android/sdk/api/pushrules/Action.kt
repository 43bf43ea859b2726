package org.matrix.android.sdk.api.pushrules

/**
 * What a push rule does when it matches.
 */
sealed class Action {
    object Notify : Action()
    object DoNotNotify : Action()
    data class Highlight(val highlight: Boolean) : Action()
    data class Sound(val sound: String = "default") : Action()
}

/** The actions as a push rule holds them in JSON. */
fun List<Action>.toJson(): List<Any> = map { action ->
    when (action) {
        Action.Notify -> "notify"
        Action.DoNotNotify -> "dont_notify"
        is Action.Highlight -> mapOf("set_tweak" to "highlight", "value" to action.highlight)
        is Action.Sound -> mapOf("set_tweak" to "sound", "value" to action.sound)
    }
}
