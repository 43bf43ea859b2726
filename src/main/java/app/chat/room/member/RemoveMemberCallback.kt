/*
 * Ends a member removal request by calling the activity's dismiss. On failure it also toasts the
 * server error's message, or the failure's own message for any other error.
 */
package app.chat.room.member

import app.util.ToastUtils2

import org.matrix.android.sdk.api.failure.Failure

class RemoveMemberCallback(private val owner: MemberActionHandler) : org.matrix.android.sdk.api.MatrixCallback<Unit?> {

    override fun onSuccess(data: Unit?) {
        super.onSuccess(data)
        owner.activity.dismiss()
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        owner.activity.dismiss()
        ToastUtils2.showToast(owner.activity.baseContext, (failure as? Failure.ServerError)?.error?.message ?: failure.message)
    }
}
