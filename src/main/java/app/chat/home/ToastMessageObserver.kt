/*
 * Observer that shows each emitted string as a plain toast in the fragment's context.
 */
package app.chat.home

import ai.ralnerel.eachchat.android.chat.home.RoomHomeFragment
import androidx.lifecycle.Observer
import app.util.ToastUtils2

class ToastMessageObserver(val fragment: RoomHomeFragment): Observer<String> {
    override fun onChanged(t: String) {
        ToastUtils2.showToast(fragment.context, t)
    }
}
