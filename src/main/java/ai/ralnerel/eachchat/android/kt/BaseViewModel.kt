/*
 * Lets view models run background work while exposing its state as LiveData: a title, the last
 * error and a loading flag. launch runs a suspending call that returns a Response on the IO
 * dispatcher, then either posts the result or posts an error. awaitCall turns a MatrixCallback
 * call into a coroutine in the same way. Both run in viewModelScope, so their work is cancelled
 * when the view model is cleared.
 */
package ai.ralnerel.eachchat.android.kt

import ai.ralnerel.eachchat.android.base.net.response.Response
import ai.ralnerel.eachchat.android.kt.exception.EachChatServerException
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.failure.Failure
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

open class BaseViewModel(titleString: String? = null) : ViewModel() {

    val title = MutableLiveData(titleString)
    val error = MutableLiveData<Throwable>()
    val loading = MutableLiveData(false)

    fun <V, T> launch(
        response: MutableLiveData<Response<V, T>>? = null,
        block: suspend () -> Response<V, T>,
        afterSuccessBlock: (suspend (Response<V, T>) -> Unit)? = null
    ) {
        // Set before the coroutine is launched; every path below sets it back to false.
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val data = withContext(Dispatchers.IO) { block() }
                loading.postValue(false)
                if (!data.isSuccess()) {
                    // A failed Response whose message is null or blank (for example "  ") becomes
                    // a network-connection failure; otherwise its message is wrapped in a server
                    // exception.
                    error.postValue(
                        if (data.message.isNullOrBlank()) Failure.NetworkConnection()
                        else EachChatServerException(data.message)
                    )
                } else {
                    // Runs before the response is posted. If it throws, the catch reports the
                    // exception and the response is never posted.
                    afterSuccessBlock?.invoke(data)
                    response?.postValue(data)
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown. Any other exception, from the block or from
                // afterSuccessBlock, is posted as it is.
                loading.postValue(false)
                if (e is CancellationException) throw e
                error.postValue(e)
            }
        }
    }

    fun <T> awaitCall(
        block: (MatrixCallback<T>) -> Unit,
        afterFailure: (suspend (Throwable) -> Unit)? = null,
        afterSuccess: (suspend (T) -> Unit)? = null
    ) {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val data = withContext(Dispatchers.IO) {
                    // Suspends until block calls one of the callback methods; if it never calls
                    // back, the coroutine stays suspended and loading stays true.
                    suspendCoroutine<T> {
                        block(object : MatrixCallback<T> {
                            override fun onFailure(failure: Throwable) {
                                it.resumeWithException(failure)
                            }

                            override fun onSuccess(data: T) {
                                it.resume(data)
                            }
                        })
                    }
                }
                loading.postValue(false)
                afterSuccess?.invoke(data)
            } catch (e: Throwable) {
                loading.postValue(false)
                // afterFailure runs before the error is posted; it returns Unit, which is never
                // null, so the error is posted in both branches.
                if (afterFailure == null || afterFailure.invoke(e) != null) {
                    error.postValue(e)
                }
            }
        }
    }

}
