/*
 * Opens DepartmentActivity titled with the organization framework string, then reports the click
 * to the analytics probe.
 */
package app.contacts.ui

import ai.ralnerel.eachchat.R
import ai.ralnerel.eachchat.android.contacts.department.DepartmentActivity
import ai.ralnerel.eachchat.android.contacts.fragment.RealContactsFragment
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class OrganizationClickListener(private val fragment: RealContactsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // requireContext throws when the fragment is not attached, so this click must only arrive
        // while the fragment is attached.
        DepartmentActivity.start(fragment.requireContext(), fragment.getString(R.string.organization_framework), null, true)
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (th: Throwable) {
        }
    }
}
