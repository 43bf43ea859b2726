/*
 * Forwards each loading flag from the fragment's observed source to the activity view model's
 * loading value.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.LoginBindFragment
import androidx.lifecycle.Observer

class LoginBindLoadingObserver(@JvmField val fragment: LoginBindFragment) : Observer<Boolean> {
  override fun onChanged(isDisplayed: Boolean) {
    fragment.activityViewModel.loading.value = isDisplayed
  }
}
