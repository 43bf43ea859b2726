/*
 * Turns an observed string resource id into the error panel's text by embedding that message in
 * the click-to-reload template.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.LoginWebFragment
import androidx.lifecycle.Observer
import app.core.StringRes

class ErrorMessageObserver(private val fragment: LoginWebFragment) : Observer<Int> {
    override fun onChanged(t: Int) {
        fragment.viewBinding.layoutError.errorMessage.text =
            fragment.getString(StringRes.click_to_reload, fragment.getString(t))
    }
}
