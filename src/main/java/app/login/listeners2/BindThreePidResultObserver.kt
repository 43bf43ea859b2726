/*
 * Turns a Boolean bind result into a success or failure message, passing !success as the second
 * argument, so it is true only on failure.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.BindThreePidFragment
import androidx.lifecycle.Observer
import app.R

class BindThreePidResultObserver(@JvmField val fragment: BindThreePidFragment) : Observer<Boolean> {
  override fun onChanged(success: Boolean) {
    fragment.showMessage(fragment.getString(if (success) R.string.bind_success else R.string.bind_failed), !success)
  }
}
