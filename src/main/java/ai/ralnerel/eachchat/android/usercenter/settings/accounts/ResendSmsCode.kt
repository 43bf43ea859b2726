/*
 * Returns a deferred action that, when run, clears the pending identifier, session and pending
 * number, refreshes pending state, and starts adding the phone number again.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.accounts

import app.usercenter.accounts.threepid.AccountsManagementViewModel
import org.matrix.android.sdk.api.session.identity.ThreePid

fun AccountsManagementViewModel.resendSmsCode(threePid: ThreePid.Msisdn): () -> Unit {
    return {
        pendingThreePid = null
        pendingSession = null
        updatePending3Pid()
        pendingMsisdnsLive.value = null
        addThreePid(threePid, false)
    }
}
