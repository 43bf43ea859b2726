package app.base

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.matrix.android.sdk.api.failure.GlobalError
import org.matrix.android.sdk.api.session.Session
import java.util.concurrent.atomic.AtomicReference

/**
 * Listens to the current session for errors that concern the whole session (an invalid token, a consent to give,
 * an unknown certificate) and keeps the last one for the screens to read or observe.
 */
class GlobalErrorHandler : Session.Listener {

    private val globalErrorHolder = AtomicReference<GlobalError?>()
    private val globalErrorLiveData = MutableLiveData<GlobalError?>()

    fun getGlobalErrorHolder(): AtomicReference<GlobalError?> = globalErrorHolder

    /** The screens observe this (BaseCompatActivity: an invalid token returns to the launcher). */
    fun getGlobalErrorLiveData(): LiveData<GlobalError?> = globalErrorLiveData

    override fun onGlobalError(globalError: GlobalError) {
        globalErrorHolder.set(globalError)
        publish(globalError)
    }

    /** Forgets the last error, so that it does not outlive its session. */
    fun clear() {
        globalErrorHolder.set(null)
        publish(null)
    }

    private fun publish(globalError: GlobalError?) {
        if (Looper.myLooper() == Looper.getMainLooper()) globalErrorLiveData.value = globalError else globalErrorLiveData.postValue(globalError)
    }
}
