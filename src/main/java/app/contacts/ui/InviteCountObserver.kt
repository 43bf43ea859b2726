/*
 * Updates the invite count badge in the fragment header, which shows the number as text.
 */
package app.contacts.ui

import ai.ralnerel.eachchat.android.contacts.fragment.RealContactsFragment
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.binding2.ViewIds

class InviteCountObserver(private val fragment: RealContactsFragment) : Observer<Int> {
    override fun onChanged(count: Int) {
        // A count of zero or less hides the badge, but its text is still set; for example, 0 sets
        // the text to "0".
        fragment.header.findViewById<View>(ViewIds.invite_count_tv)!!.isVisible = count > 0
        fragment.header.findViewById<TextView>(ViewIds.invite_count_tv)!!.text = count.toString()
    }
}
