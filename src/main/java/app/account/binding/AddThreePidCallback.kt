/*
 * Handles the result of adding a third-party identifier. On success it clears the loading flag,
 * refreshes the pending identifier state and empties the phone, email and password inputs. It then
 * publishes a bind-success operation for this identifier and a navigate-back event. Failures go to
 * the view model's shared handler with that same operation and event.
 */
package app.account.binding

import app.usercenter.accounts.threepid.ThreePidEvent
import app.usercenter.accounts.threepid.ThreePidOperation
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.identity.ThreePid

class AddThreePidCallback(
        private val owner: PhoneSettingViewModel,
        private val threePid: ThreePid
) : MatrixCallback<Unit> {

    override fun onSuccess(data: Unit) {
        owner.loading.postValue(false)
        owner.updatePendingThreePid()
        owner.msisdnAccount.postValue("")
        owner.emailAccount.postValue("")
        owner.password.postValue("")
        owner.operations.postValue(ThreePidOperation.BindSuccess(threePid))
        owner.events.postValue(ThreePidEvent.NavigateBack)
    }

    override fun onFailure(failure: Throwable) {
        owner.handleFailure(failure, ThreePidOperation.BindSuccess(threePid), ThreePidEvent.NavigateBack)
    }
}
