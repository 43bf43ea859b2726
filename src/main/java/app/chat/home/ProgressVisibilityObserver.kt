/*
 * Observer that maps a Boolean to the fragment's UI: true calls showDefaultMessage, false calls
 * dismiss.
 */
package app.chat.home

import ai.ralnerel.eachchat.android.chat.home.RoomHomeFragment
import androidx.lifecycle.Observer

class ProgressVisibilityObserver(val fragment: RoomHomeFragment): Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            fragment.showDefaultMessage()
        } else {
            fragment.dismiss()
        }
    }
}
