/*
 * Submits the password change when the keyboard's Go action fires and marks the event as handled.
 * Any other action returns false, so default editor handling goes on.
 */
package app.usercenter.password

import ai.ralnerel.eachchat.android.usercenter.settings.password.ChangePasswordActivity
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class ImeSubmitListener(private val activity: ChangePasswordActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            activity.submitPasswordChange()
            return true
        }
        return false
    }
}
