/*
 * Sealed set of UI events the accounts activity reacts to. EventObserver maps each subclass to a
 * toast, a password prompt, a route or a back-stack pop.
 */
package app.usercenter.accounts.threepid

import org.matrix.android.sdk.api.session.identity.ThreePid

/**
 * Events handled by the accounts management activity
 */
sealed class ThreePidEvent {
    data class ThreePidAlreadyDefined(val threePid: ThreePid) : ThreePidEvent()
    /**
     * Both fields are nullable and are carried unchanged to the password handling.
     */
    data class RequestPassword(val operation: ThreePidOperation?, val event: ThreePidEvent?) : ThreePidEvent()
    object ShowEmailHome : ThreePidEvent()
    object ShowMsisdnHome : ThreePidEvent()
    object NavigateBack : ThreePidEvent()
    data class BindEmailConfirm(val address: String) : ThreePidEvent()
    data class BindMsisdnConfirm(val address: String, val codeSent: Boolean = true) : ThreePidEvent()
}
