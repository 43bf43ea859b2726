/*
 * Shows the group chat row only when the observed flag is true; false or null hides it with GONE.
 */
package app.contacts.ui

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer

class GroupChatVisibilityObserver(private val groupChatLayout: LinearLayout) : Observer<Boolean?> {
    override fun onChanged(visible: Boolean?) {
        groupChatLayout.visibility = if (visible == true) View.VISIBLE else View.GONE
    }
}
