package ai.ralnerel.eachchat.android.usercenter.settings.accounts

import ai.ralnerel.eachchat.android.coroutine.awaitCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.session.identity.ThreePid

/**
 * 验证验证码函数
 * */
fun AccountsManagementViewModel.submitSmsCode(threePid: ThreePid.b_2, code: String) {
    // pendingThreePid is set and loading shown only after the code is accepted.
    this.awaitCall(
        call = { session.a(threePid, code, it) },
        onSuccess = {
            loading.postValue(true)
            pendingThreePid = threePid
            // Make the final request to creating the threepid
            withContext(Dispatchers.Main) {
                // The final request is made on the main thread.
                session.a(
                    threePid,
                    null,
                    null,
                    createThreePidCallbackFor(threePid)
                )
            }
        }
    )
}
