/*
 * Gives view models shared title, loading and error LiveData, plus two helpers that run work on
 * the IO dispatcher and report back on the main thread. Each helper sets loading to true, clears
 * it on success or failure, and sends failures to error. Both helpers assign LiveData values
 * directly, so they must be started from the main thread.
 */
package app.base

import ai.ralnerel.eachchat.android.base.net.response.Response
import ai.ralnerel.eachchat.android.kt.exception.EachChatServerException
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.failure.Failure
import kotlin.coroutines.suspendCoroutine

open class BaseViewModel(titleString: String? = null) : ViewModel() {

    /**
     * 界面的 Title
     */
    val title = MutableLiveData<String?>(titleString)

    /**
     * Holds the last failure. launch stores either a server exception or a network-connection
     * failure, while awaitCall stores the thrown error unchanged.
     */
    val error = MutableLiveData<Throwable?>()

    /**
     * 显示加载中
     */
    val loading = MutableLiveData(false)

    /**
     * 发起网络请求
     * [response] MutableLiveData<Response<V>>? 存储结果
     * [block]  网络请求本身
     * [afterSuccessBlock] 结果处理函数
     */
    fun <V, T> launch(
        response: MutableLiveData<Response<V, T>>?,
        block: suspend () -> Response<V, T>,
        afterSuccessBlock: (suspend (result: Response<V, T>) -> Unit)?
    ) {
        loading.value = true
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Execution returns to the main dispatcher afterwards, so the LiveData assignments
                // below happen on the main thread.
                val result = withContext(Dispatchers.IO) {
                    block()
                }
                loading.value =  false
                if (result.isSuccess()) {
                    // The success handler finishes, including any suspension, before response is
                    // published.
                    afterSuccessBlock?.invoke(result)
                    response?.value =  result
                } else {
                    val message = result.getMessage()
                    // A non-blank message such as "quota exceeded" becomes a server exception,
                    // while a null or blank message is reported as a connection failure.
                    error.value = if (message != null && !message.isBlank()) {
                        EachChatServerException(message)
                    } else {
                        Failure.NetworkConnection()
                    }
                }
            } catch (t: Throwable) {
                // Anything thrown by block or by the success handler lands here and is reported as
                // a connection failure.
                loading.value =  false
                error.value = Failure.NetworkConnection()
            }
        }
    }

    fun <T> awaitCall(
        block: (MatrixCallback<T>) -> Unit,
        afterFailure: (suspend (result: Throwable) -> Unit)? = null,
        afterSuccess: (suspend (result: T) -> Unit)? = null
    ) {
        loading.value =  true
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val result = withContext(Dispatchers.IO) {
                    // Suspends until block invokes the callback. ResultContinuation resumes with
                    // the value or rethrows the failure into the catch below, so the callback must
                    // fire exactly once.
                    suspendCoroutine<T> {
                        block(ResultContinuation(it))
                    }
                }
                loading.value =  false
                afterSuccess?.invoke(result)
            } catch (t: Throwable) {
                loading.value =  false
                afterFailure?.invoke(t)
                error.value = t
            }
        }
    }
}
