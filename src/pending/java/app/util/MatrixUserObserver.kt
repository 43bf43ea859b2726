package app.util

import ai.ralnerel.eachchat.android.kt.models.ContactsMatrixUser
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import matrix.sdk.user.model.MatrixUser
import matrix.sdk.util.Optional2

/**
 * sdk 用户有头像或不是当前用户时, 采用 sdk 用户,
 * 并移除 mxc 表的数据源。
 */
class MatrixUserObserver(
    private val sdkLiveData: MediatorLiveData<MatrixUser>,
    private val manager: ContactLiveManager,
    private val mxcLiveData: LiveData<ContactsMatrixUser>, private val sdkMapLiveData: LiveData<Optional2<MatrixUser>>,
    private val matrixId: String
) :
    Observer<Optional2<MatrixUser>> {
    /**
     * An empty Optional changes nothing, so the table value stays in place.
     */
    override fun onChanged(user: Optional2<MatrixUser>?) {
        user!!.getOrNull()?.let {
            // For the current user without an avatar, the SDK value is skipped and the table's
            // value stays.
            if (!it.avatarUrl.isNullOrEmpty() || it.userId != manager.userRepository!!.currentUserId) {
                sdkLiveData.value = it
                // Once the SDK value is used, later table changes no longer reach the merged
                // value.
                sdkLiveData.removeSource(mxcLiveData)
            }
        }
    }

}
