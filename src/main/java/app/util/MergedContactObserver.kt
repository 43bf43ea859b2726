/*
 * Supplies a merged per-user LiveData with a MatrixUser built from the local contact row.
 */
package app.util

import ai.ralnerel.eachchat.android.kt.models.ContactsMatrixUser
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.user.model.User as MatrixUser
import org.matrix.android.sdk.api.util.Optional

class MergedContactObserver(
    private val mergedLiveData: MediatorLiveData<MatrixUser>,
    private val manager: ContactLiveManager,
    private val mxcLiveData: LiveData<ContactsMatrixUser>,
    private val sdkLiveData: LiveData<Optional<MatrixUser>>,
    private val matrixId: String
) :
    Observer<ContactsMatrixUser?> {
    override fun onChanged(t: ContactsMatrixUser?) {
        // 仅当 sdk 用户尚无头像时, 才采用 mxc 表中的用户资料。
        t?.let {
            val user = sdkLiveData.value?.getOrNull()
            // A session value that is still unset or empty, or a user without an avatar, all count
            // as having no avatar here.
            if (user?.avatarUrl.isNullOrEmpty()) {
                // The id comes from the constructor, not the row, so the emitted user always
                // carries the id being observed.
                mergedLiveData.value = MatrixUser(matrixId, t.displayName, t.avatarUrl)
            }
        }
    }
}
