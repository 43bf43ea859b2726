/*
 * Derives the login screen's title and subtitle from the inherited currentLoginFlow, recomputing
 * both each time it emits.
 */
package ai.ralnerel.eachchat.android.login.viewmodel

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData

class LoginHomeFragmentViewModel(resources: Resources) : LoginSwitchViewModel(resources) {

    val loginTitle = MediatorLiveData<String>().apply {
        addSource(currentLoginFlow) {
            value = getLoginTypeTitle(resources, it)
        }
    }
    val loginSubTitle = MediatorLiveData<String>().apply {
        addSource(currentLoginFlow) {
            // homeServer is read at that moment rather than observed, so a homeServer change alone
            // leaves the subtitle unchanged.
            value = getLoginTypeSubTitle(resources, it, homeServer.value)
        }
    }

}
