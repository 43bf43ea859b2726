/*
 * Forwards a view click to the list fragment's own onClick, then reports it to the click tracker
 * and discards any error the tracking throws.
 */
package app.contact.group

import ai.ralnerel.eachchat.android.contact.group.ContactGroupListBaseFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class GroupListClickListener(private val fragment: ContactGroupListBaseFragment<*>) : View.OnClickListener {

    override fun onClick(it: View) {
        fragment.onClick(it)
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(it, false)
        } catch (e: Throwable) {
        }
    }

}
