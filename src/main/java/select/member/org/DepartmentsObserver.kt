/*
 * Rebuilds the picker's department list when new departments arrive, ignoring null lists and any
 * update while the fragment is not visible.
 */
package select.member.org

import ai.ralnerel.eachchat.android.base.bean.contacts.Department
import ai.ralnerel.eachchat.android.contact.select.org.SelectMemberFragment
import androidx.lifecycle.Observer

class DepartmentsObserver(private val fragment: SelectMemberFragment) : Observer<List<Department>> {

    override fun onChanged(departments: List<Department>) {
        if (departments == null || !fragment.isVisible) {
            return
        }
        fragment.initDepartment(departments)
    }
}
