/*
 * Submits the e-mail entered on the binding screen when the keyboard's Go action fires.
 */
package app.usercenter.accounts.threepid.email

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.email.EmailBindingHomeFragment
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class ImeDoneListener(val fragment: EmailBindingHomeFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true consumes Go; any other action returns false and keeps its default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            fragment.submitEmail()
            return true
        }
        return false
    }

}
