/*
 * Asks the input method service to show the soft keyboard for the dialog's main field; the request
 * is skipped if the service is missing.
 */
package app.backup.prefs

import android.content.Context
import android.view.inputmethod.InputMethodManager

class ShowKeyboardTask(
    private val dialog: EditDialog
) : Runnable {

    override fun run() {
        val imm =
            dialog.etMain.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(dialog.etMain, 0)
    }

}
