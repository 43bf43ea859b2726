/*
 * Feeds a string MediatorLiveData with the resolved avatar URL of each non-null contact row; a
 * null emission leaves the current value as it is.
 */
package app.util

import ai.ralnerel.eachchat.android.kt.models.ContactsMatrixUser
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.glide.MxcUrlResolver

class AvatarObserver(private val mediatorLiveData: MediatorLiveData<String>) : Observer<ContactsMatrixUser?> {
    override fun onChanged(t: ContactsMatrixUser?) {
        t?.let {
            mediatorLiveData.value = MxcUrlResolver.resolveMxc(t.avatarUrl)
        }
    }
}
