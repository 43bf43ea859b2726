/*
 * Turns each login type string into its display title through getLoginTypeTitle, always passing
 * true, and stores that title in the MediatorLiveData.
 */
package app.login.viewmodel

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class ResolvedLabelObserver<T>(private val liveData: MediatorLiveData<T>, private val loginSwitchViewModel: LoginSwitchViewModel, private val resources: Resources) : Observer<String> {
    override fun onChanged(it: String) {
        liveData.value = loginSwitchViewModel.getLoginTypeTitle(resources, it, true) as T
    }
}
