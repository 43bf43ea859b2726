/*
 * Enables the confirm button only while the observed string is not blank.
 */
package app.contact.edit

import android.view.View
import androidx.lifecycle.Observer

class ActionButtonEnabler<T>(private val confirmButton: View) :
    Observer<String> {
    override fun onChanged(it: String) {
        confirmButton.isEnabled = !it.isNullOrBlank()
    }
}
