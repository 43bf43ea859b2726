/*
 * Enables the given view only while the observed selection list is non-null and non-empty.
 */
package room.setting.complain

import android.view.View
import androidx.lifecycle.Observer

class ComplainEnableObserver(val rightView: View) : Observer<List<String>?> {
    override fun onChanged(it: List<String>?) {
        rightView.isEnabled = !(it == null || it.isEmpty())
    }
}
