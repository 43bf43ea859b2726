/*
 * Runnable that asks the input-method service to show the soft keyboard for the fragment's code
 * field.
 */
package app.identity.switchmap

import ai.ralnerel.eachchat.android.usercenter.profile.find.PhoneSharingConfirmFragment
import android.view.inputmethod.InputMethodManager

class ShowKeyboardRunnable(private val fragment : PhoneSharingConfirmFragment) : Runnable{
    override fun run() {
        val codeEditText = fragment.viewBinding.codeEditText
        // The safe cast yields null instead of throwing when no InputMethodManager is returned,
        // and then nothing is shown.
        val systemService = codeEditText.context.getSystemService("input_method") as? InputMethodManager
        if (systemService != null) {
            systemService.showSoftInput(fragment.viewBinding.codeEditText, 0)
        }
    }
}
