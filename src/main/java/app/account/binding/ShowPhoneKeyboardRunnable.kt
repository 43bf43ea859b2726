/*
 * Opens the soft keyboard for the phone number field. As a Runnable, it can be posted to a view or
 * handler.
 */
package app.account.binding

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.msisdn.MsisdnBindingHomeFragment
import android.content.Context
import android.view.inputmethod.InputMethodManager

class ShowPhoneKeyboardRunnable(private val fragment: MsisdnBindingHomeFragment) : Runnable {

    override fun run() {
        val text = fragment.viewBinding.phoneEditText
        val context = text.context
        // The safe cast yields null if the service is missing, and then no keyboard is requested.
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputManager?.showSoftInput(fragment.viewBinding.phoneEditText, 0)
    }
}
