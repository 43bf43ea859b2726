/*
 * Resolves each incoming login type string to a title with getLoginTypeTitle, passing true, and
 * writes the result into the MediatorLiveData.
 */
package app.login.viewmodel

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class ResolvedTextObserver<T>(private val liveData: MediatorLiveData<T>, private val loginSwitchViewModel: LoginSwitchViewModel, private val resources: Resources) : Observer<String> {
    override fun onChanged(it: String) {
        liveData.value = loginSwitchViewModel.getLoginTypeTitle(resources, it, true) as T
    }
}
