/*
 * Shows the organization layout only when the observed flag is true; false or null hides it with
 * GONE.
 */
package app.contacts.ui

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer

class OrgLayoutObserver(private val orgLayout: LinearLayout) : Observer<Boolean?> {
    override fun onChanged(visible: Boolean?) {
        orgLayout.visibility = if (visible == true) View.VISIBLE else View.GONE
    }
}
