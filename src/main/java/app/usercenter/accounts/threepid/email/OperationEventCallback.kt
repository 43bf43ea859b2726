/*
 * Completes a 3PID request. On success it refreshes the pending list, clears the three input
 * fields, and publishes whichever of the operation and the event were supplied; on failure both go
 * to handleFailure.
 */
package app.usercenter.accounts.threepid.email

import app.usercenter.accounts.threepid.ThreePidEvent
import app.usercenter.accounts.threepid.ThreePidOperation
import org.matrix.android.sdk.api.MatrixCallback

class OperationEventCallback(
    private val owner: EmailSettingViewModel,
    private val operation: ThreePidOperation?,
    private val event: ThreePidEvent?
) : MatrixCallback<Unit> {

    override fun onFailure(failure: Throwable) {
        owner.handleFailure(failure, operation, event)
    }

    override fun onSuccess(data: Unit) {
        owner.resetState()
        owner.updatePending3Pid()
        // These use setValue, so the callback must run on the main thread.
        owner.emailAccount.value = ""
        owner.emailPassword.value = ""
        owner.password.value = ""
        // Each of the operation and the event is published only when non-null, and the operation
        // is published first.
        if (operation != null) {
            owner.operations.value = operation!!
        }
        if (event != null) {
            owner.events.value = event
        }
    }
}
