package ai.ralnerel.eachchat.android.usercenter.settings.accounts

import q.g.a.a.a.k.k.d_2

fun AccountsManagementViewModel.resendSmsCode(threePid: d_2.b_2): () -> Unit {
    // Clears the pending state and sessionId before add3PidFor sends a new code.
    return {
        pendingThreePid = null
        sessionId = null
        updatePendingThreePid()
        getPendingMsisdnsLive().value = null
        add3PidFor(threePid, false)
    }
}
