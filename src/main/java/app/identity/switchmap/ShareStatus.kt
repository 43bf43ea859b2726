/*
 * Status signals for the sharing screen: idle, or a request to refresh one ThreePid.
 */
package app.identity.switchmap

import org.matrix.android.sdk.api.session.identity.ThreePid

sealed class ShareStatus {

    object IdleShareStatus : ShareStatus()
    data class RefreshShareStatus(val threePid: ThreePid) : ShareStatus()

}
