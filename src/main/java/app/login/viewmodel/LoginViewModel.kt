package app.login.viewmodel

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import org.matrix.android.sdk.api.session.Session

class LoginViewModel constructor(
    resources: Resources
) : BaseBindViewModel(resources) {
    var loginHandler: (suspend (Session) -> Unit)? = null
    override val title3 = MediatorLiveData<String>()
    override val subtitle = MediatorLiveData<String>()

    /**
     * Both mediators follow centerLoginFlow; they hold no value until it emits, and observe it only
     * while active.
     */
    init {
        title3.addSource(centerLoginFlow, TitleObserver<String>(title3, this, resources))
        subtitle.addSource(centerLoginFlow, SubtitleObserver<String>(subtitle, this, resources))
    }

    /**
     * Reads loginHandler on each access, so a handler assigned after construction is still seen.
     */
    override val onLoginSuccess: (suspend (Session) -> Unit)?
        get() = loginHandler
}
