/*
 * Lets the keyboard's Go action on a dialog input field press the dialog's positive button, as if
 * the user had tapped it.
 */
package app.backup.prefs

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class DoneActionListener(
    private val dialog: EditDialog
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            dialog.performPositiveClick()
            return true
        }
        return false
    }

}
