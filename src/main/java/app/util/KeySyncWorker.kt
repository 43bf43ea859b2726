package app.util

import ai.ralnerel.eachchat.android.kt.models.ContactsMatrixUser
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.user.model.User
import org.matrix.android.sdk.api.util.Optional

/**
 * The display name from the SDK's user once it has one; the contact table's source is then dropped.
 */
class KeySyncWorker(
    private val mergedLiveData: MediatorLiveData<String>,
    private val manager: ContactLiveManager,
    private val sdkLiveData: LiveData<Optional<User>>,
    private val mxcLiveData: LiveData<ContactsMatrixUser>
) : Observer<Optional<User>> {
    override fun onChanged(user: Optional<User>) {
        user.getOrNull()?.displayName?.takeIf { it.isNotEmpty() }?.let {
            mergedLiveData.value = it
            mergedLiveData.removeSource(mxcLiveData)
        }
    }
}
