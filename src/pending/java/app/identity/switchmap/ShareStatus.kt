package app.identity.switchmap

import q.g.a.a.a.k.k.d_2

/**
 * IdleShareStatus starts the resend countdown; RefreshShareStatus names the threePid to reload.
 */
sealed class ShareStatus {

    object IdleShareStatus : ShareStatus()
    data class RefreshShareStatus(val threePid: d_2) : ShareStatus()

}
