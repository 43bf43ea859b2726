/*
 * Opens the soft keyboard for the mailbox input on the e-mail binding screen.
 */
package app.usercenter.accounts.threepid.email

import ai.ralnerel.eachchat.android.usercenter.settings.accounts.email.EmailBindingHomeFragment
import android.content.Context
import android.view.inputmethod.InputMethodManager

class ShowKeyboardRunnable(val fragment: EmailBindingHomeFragment) : Runnable {


    override fun run() {
        val input = fragment.viewBinding.etMailbox
        // If the service is not an InputMethodManager the call is skipped; showSoftInput is passed
        // no flags.
        val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(fragment.viewBinding.etMailbox, 0)
    }
}
