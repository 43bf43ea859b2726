/*
 * Relays each observed throwable, null included, into the fragment view model's error LiveData.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.LoginStartFragment
import androidx.lifecycle.Observer

class ErrorObserver(private val fragment: LoginStartFragment) : Observer<Throwable?> {

    override fun onChanged(t: Throwable?) {
        fragment.viewModel.error.setValue(t)
    }
}
