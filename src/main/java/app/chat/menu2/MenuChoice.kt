/*
 * Holds whether multi-select mode is on and which event, if any, was chosen.
 */
package app.chat.menu2

import org.matrix.android.sdk.api.session.events.model.Event

class MenuChoice(
    val isMultiMode: Boolean = false,
    val chooseEvent: Event? = null
)
