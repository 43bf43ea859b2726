/*
 * One-shot outcomes of sharing, revoking or confirming a ThreePid, each carrying the affected
 * ThreePid except the idle placeholder.
 */
package app.identity.switchmap

import org.matrix.android.sdk.api.session.identity.ThreePid

sealed class ShareEvent {
    object IdleShareEvent : ShareEvent()
    data class ShareSuccess(val threePid: ThreePid) : ShareEvent()
    data class RevokeShareSuccess(val threePid: ThreePid) : ShareEvent()
    data class ShareThreePidConfirm(val threePid: ThreePid) : ShareEvent()
}
