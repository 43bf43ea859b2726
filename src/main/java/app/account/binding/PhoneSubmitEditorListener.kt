/*
 * Submits the phone number when the keyboard's Go action is pressed on the number entry field.
 */
package app.account.binding

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.MsisdnBindingHomeFragment
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class PhoneSubmitEditorListener(private val fragment: MsisdnBindingHomeFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the Go action; any other action returns false so the default
        // editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            fragment.submitPhone()
            return true
        }
        return false
    }
}
