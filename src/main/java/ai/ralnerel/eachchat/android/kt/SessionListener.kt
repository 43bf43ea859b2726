/*
 * Forwards each global error reported by a Matrix session into LiveData so UI code can observe it;
 * postValue allows the callback to arrive on any thread.
 */
package ai.ralnerel.eachchat.android.kt

import androidx.lifecycle.MutableLiveData

import org.matrix.android.sdk.api.failure.GlobalError
import org.matrix.android.sdk.api.session.Session

/**
 * 说明：每个用户登陆后生命周期内的全局Session状态监听
 */
class SessionListener : Session.Listener {
    val globalErrorLiveData: MutableLiveData<GlobalError> = MutableLiveData()

    override fun onGlobalError(globalError: GlobalError) {
        globalErrorLiveData.postValue(globalError)
    }
}
