/*
 * Shows a dedicated unauthorized message for HTTP 401 server errors and passes every other error,
 * null included, to the shared view model.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.ResetPasswordFragment
import androidx.lifecycle.Observer
import app.R
import org.matrix.android.sdk.api.failure.Failure

class ResetPasswordErrorHandler(@JvmField val fragment: ResetPasswordFragment) : Observer<Throwable?> {
  override fun onChanged(throwable: Throwable?) {
    if (throwable is Failure.ServerError && throwable.httpCode == 401) {
      fragment.showMessageResId(R.string.auth_reset_password_error_unauthorized)
    } else {
      fragment.sharedViewModel.error.value = throwable
    }
  }
}
