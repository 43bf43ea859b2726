/*
 * Finalizes adding a third-party identifier with null extra arguments, reporting through the view
 * model's create callback. Nothing happens when the session is null.
 */
package ai.ralnerel.eachchat.android.usercenter.settings.accounts

import app.usercenter.accounts.threepid.AccountsManagementViewModel
import org.matrix.android.sdk.api.session.identity.ThreePid

fun AccountsManagementViewModel.continueThreePid(threePid: ThreePid) {
    session?.finalizeAddingThreePid(threePid, null, null, createThreePidCallback(threePid))
}
