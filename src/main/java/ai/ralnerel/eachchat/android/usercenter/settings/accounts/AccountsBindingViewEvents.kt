package ai.ralnerel.eachchat.android.usercenter.settings.accounts

import org.matrix.android.sdk.api.session.identity.ThreePid

/**
 * One-off events the binding view model sends the activity: an address already in use, or a
 * password request.
 */
sealed class AccountsBindingViewEvents {
    data class ThreePidAlreadyDefined(val threePid: ThreePid) : AccountsBindingViewEvents()

    object RequestPassword : AccountsBindingViewEvents()
}
