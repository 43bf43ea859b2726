package ai.ralnerel.eachchat.android.usercenter.settings.accounts

import q.g.a.a.a.k.k.d_2

fun AccountsManagementViewModel.cancelThreePid(threePid: d_2, event: ThreePidEvent, onSuccess: () -> Unit) {
    // The callback gets the threePid, event and onSuccess so it can act once the request
    // completes.
    session.a(threePid, CancelThreePidCallback(this, threePid, event, onSuccess))
}
