/*
 * Click handler that triggers the host activity's back press, then reports the click to the
 * tracker and discards any error the tracking throws.
 */
package app.contact.group

import ai.ralnerel.eachchat.android.contact.group.ContactsGroupChatListFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class GroupChatBackClickListener(private val fragment: ContactsGroupChatListFragment) : View.OnClickListener {

    override fun onClick(it: View?) {
        // The activity is null once the fragment is detached, so the back press is then skipped.
        fragment.activity?.onBackPressed()
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (e: Throwable) {
        }
    }

}
