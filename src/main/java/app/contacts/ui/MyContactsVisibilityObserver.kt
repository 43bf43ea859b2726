/*
 * Shows or hides the My Contacts layout and the fragment's myContactsView together. Both are
 * visible only when the flag is true, and false or null hides both with GONE.
 */
package app.contacts.ui

import ai.ralnerel.eachchat.android.contacts.fragment.RealContactsFragment
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer

class MyContactsVisibilityObserver(
    private val fragment: RealContactsFragment,
    private val myContactsLayout: LinearLayout?
) : Observer<Boolean?> {
    override fun onChanged(visible: Boolean?) {
        if (visible == true) {
            // The layout may be passed as null, but it must be set by the time a value arrives or
            // the !! throws; a null fragment view is skipped.
            myContactsLayout!!.visibility = View.VISIBLE
            fragment.myContactsView?.visibility = View.VISIBLE
        } else {
            myContactsLayout!!.visibility = View.GONE
            fragment.myContactsView?.visibility = View.GONE
        }
    }
}
