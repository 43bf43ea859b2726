/*
 * Forwards each loading flag from the fragment's observed source to the shared view model's
 * loading value.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.ResetPasswordFragment
import androidx.lifecycle.Observer

class ResetPasswordLoadingObserver(@JvmField val fragment: ResetPasswordFragment) : Observer<Boolean> {
  override fun onChanged(isDisplayed: Boolean) {
    fragment.sharedViewModel.loading.value = isDisplayed
  }
}
