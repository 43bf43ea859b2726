package ai.ralnerel.eachchat.android.usercenter.settings.accounts

import org.gallarel.android.sdk.api.session.identity.ThreePid

fun AccountsManagementViewModel.resendSmsCode(threePid: ThreePid.b_2): () -> Unit {
    // Clears the pending state and sessionId before add3PidFor sends a new code.
    return {
        pendingThreePid = null
        sessionId = null
        updatePendingThreePid()
        getPendingMsisdnsLive().value = null
        add3PidFor(threePid, false)
    }
}
