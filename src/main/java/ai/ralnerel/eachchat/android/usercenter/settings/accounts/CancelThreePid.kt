/*
 * Cancels an in-progress addition of a third-party identifier on the view model's session. Success
 * or failure is reported to a callback built from the view model, the identifier, the event and
 * onSuccess. Nothing happens when the session is null.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.accounts

import app.usercenter.accounts.threepid.AccountsManagementViewModel
import app.usercenter.accounts.threepid.CancelThreePidCallback
import app.usercenter.accounts.threepid.ThreePidEvent
import org.matrix.android.sdk.api.session.identity.ThreePid

fun AccountsManagementViewModel.cancelThreePid(threePid: ThreePid, event: ThreePidEvent, onSuccess: () -> Unit) {
    session?.cancelAddingThreePid(threePid, CancelThreePidCallback(this, threePid, event, onSuccess))
}
