/*
 * Decides when the Matrix session's user replaces the contact-table data in a merged per-user
 * LiveData.
 */
package app.util

import ai.ralnerel.eachchat.android.kt.models.ContactsMatrixUser
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.user.model.User as MatrixUser
import org.matrix.android.sdk.api.util.Optional

/**
 * sdk 用户有头像或不是当前用户时, 采用 sdk 用户,
 * 并移除 mxc 表的数据源。
 */
class MatrixUserObserver(
    private val sdkLiveData: MediatorLiveData<MatrixUser>,
    private val manager: ContactLiveManager,
    private val mxcLiveData: LiveData<ContactsMatrixUser>, private val sdkMapLiveData: LiveData<Optional<MatrixUser>>,
    private val matrixId: String
) :
    Observer<Optional<MatrixUser>> {
    override fun onChanged(user: Optional<MatrixUser>) {
        user!!.getOrNull()?.let {
            // The session user is accepted when it has an avatar or is not the signed-in user; an
            // empty Optional, or the signed-in user without an avatar, is ignored and the
            // contact-row value stays.
            if (!it.avatarUrl.isNullOrEmpty() || it.userId != manager.userRepository!!.myUserId) {
                sdkLiveData.value = it
                // From here on only session updates reach the mediator.
                sdkLiveData.removeSource(mxcLiveData)
            }
        }
    }

}
