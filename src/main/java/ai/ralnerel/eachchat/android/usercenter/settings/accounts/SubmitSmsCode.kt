/*
 * Submits an SMS verification code for a phone number through the view model's session.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.accounts

import app.usercenter.accounts.threepid.AccountsManagementViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.session.identity.ThreePid

/**
 * 验证验证码函数
 * */
fun AccountsManagementViewModel.submitSmsCode(threePid: ThreePid.Msisdn, code: String) {
    // The block hands awaitCall's callback to the session. Only on success does the code turn
    // loading on, store the number as pending, and finalize the addition on the main thread,
    // reporting through the create callback.
    this.awaitCall(
        block = { session?.submitSmsCode(threePid, code, it) },
        afterSuccess = {
            loading.postValue(true)
            pendingThreePid = threePid
            // Make the final request to creating the threepid
            withContext(Dispatchers.Main) {
                session?.finalizeAddingThreePid(
                    threePid,
                    null,
                    null,
                    createThreePidCallback(threePid)
                )
            }
        }
    )
}
