package ai.ralnerel.eachchat.android.usercenter.settings.accounts

import org.gallarel.android.sdk.api.session.identity.ThreePid

fun AccountsManagementViewModel.cancelThreePid(threePid: ThreePid, event: ThreePidEvent, onSuccess: () -> Unit) {
    // The callback gets the threePid, event and onSuccess so it can act once the request
    // completes.
    session.a(threePid, CancelThreePidCallback(this, threePid, event, onSuccess))
}
