/*
 * Declares what a binding screen needs: a suspend callback that receives the new session, plus
 * observable title and subtitle text.
 */
package app.login.viewmodel

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import org.matrix.android.sdk.api.session.Session

abstract class BaseBindViewModel(resources: Resources) : LoginSwitchViewModel(resources) {
    abstract val onLoginSuccess: (suspend (Session) -> Unit)?
    abstract val subtitle: MediatorLiveData<String>
    abstract val title3: MediatorLiveData<String>
}
