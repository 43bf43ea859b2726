/*
 * Passes each observed error on to the activity view model. A server rate-limit error first
 * restarts the delay on both send-code views.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.LoginBindFragment
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.failure.Failure

class LoginBindErrorHandler(@JvmField val fragment: LoginBindFragment) : Observer<Throwable?> {
  override fun onChanged(throwable: Throwable?) {
    if (throwable is Failure.ServerError) {
      val error = throwable.error
      if (error.code == "M_LIMIT_EXCEEDED") {
        // Waits the server's retry-after time, or 5000 ms when it is absent, plus 1000 ms; e.g.
        // retryAfterMillis 3000 gives 4000 ms.
        val delayMillis: Long = (error.retryAfterMillis ?: 5000L) + 1000
        fragment.vm.handleTextDelay("msisdn",
            fragment.viewBinding.centerLayout.includeLoginMobile.sendSmsCodeView,
            delayMillis)
        fragment.vm.handleTextDelay("email",
            fragment.viewBinding.centerLayout.includeLoginEmail.sendEmailCodeView,
            delayMillis)
      }
    }
    fragment.activityViewModel.error.value = throwable
  }
}
