/*
 * Completes a display-name update: both outcomes clear loading; success sets savingState and
 * informs UserCenterStatus, while failure stores the Throwable in error.
 */
package app.usercenter.name.edit

import app.usercenter.UserCenterStatus
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.Session

/**
 * 设置 displayName 的结果回调
 */
class NameSessionCallback(private val viewModel: NameSetViewModel, private val session: Session) :
    MatrixCallback<Unit> {
    override fun onSuccess(data: Unit) {
        viewModel.loading.value = false
        viewModel.savingState.value = true
        // nameState is read when the callback fires, and a null value is reported as an empty
        // name.
        UserCenterStatus.getOrCreate().onUserDisplayNameUpdate(
            session.myUserId, viewModel.nameState.value ?: ""
        )
    }

    override fun onFailure(failure: Throwable) {
        viewModel.loading.value = false
        viewModel.error.value = failure
    }
}
