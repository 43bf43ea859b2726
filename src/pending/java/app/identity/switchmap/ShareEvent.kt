package app.identity.switchmap

import q.g.a.a.a.k.k.d_2

/**
 * IdleShareEvent is a single object; every other event carries its threePid.
 */
sealed class ShareEvent {
    object IdleShareEvent : ShareEvent()
    data class ShareSuccess(val threePid: d_2) : ShareEvent()
    data class RevokeShareSuccess(val threePid: d_2) : ShareEvent()
    data class ShareThreePidConfirm(val threePid: d_2) : ShareEvent()
}
