/*
 * Relays each observed loading flag, null included, into the fragment view model's loading
 * LiveData.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.LoginStartFragment
import androidx.lifecycle.Observer

class LoadingObserver(private val fragment: LoginStartFragment) : Observer<Boolean?> {

    override fun onChanged(t: Boolean?) {
        fragment.viewModel.loading.setValue(t)
    }
}
