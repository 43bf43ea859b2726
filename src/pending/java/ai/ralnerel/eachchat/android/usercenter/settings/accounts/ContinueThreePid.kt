package ai.ralnerel.eachchat.android.usercenter.settings.accounts

import q.g.a.a.a.k.k.d_2

fun AccountsManagementViewModel.continueThreePid(threePid: d_2) {
    // Same request as the final step in submitSmsCode, with both middle arguments null.
    session.a(threePid, null, null, createThreePidCallbackFor(threePid))
}
