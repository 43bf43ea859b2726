/*
 * Routes clicks on child views of list rows. Department rows are toggled or opened. Any other row
 * is a user, who is toggled through limitInfo unless their id is disabled.
 */
package app.contact.select.callbacks

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contact.select.home.AbstractSelectFragment
import android.view.View
import app.binding.ResourceIds
import com.chad.library.adapter.base.BaseQuickAdapter

class ItemChildClickListener(private val fragment: AbstractSelectFragment<*>) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast throws if the item at this position is not a User.
        val user: User = fragment.adapter.getItem(position) as User
        // In rows with searchType 5, the check view toggles the whole department, and any other
        // child view opens that department through showDepartmentFragment.
        if (user.searchType == 5) {
            if (view.id == ResourceIds.check_view) {
                fragment.viewModel.toggleDepartment(user.departmentId)
            } else {
                fragment.showDepartmentFragment(user.departmentId, false)
            }
            return
        }
        // Users whose matrixId is in disabledIds ignore clicks. If limitInfo is null, other users
        // are not toggled either.
        if (fragment.adapter.disabledIds.contains(user.matrixId)) {
            return
        }
        fragment.viewModel.limitInfo?.toggleSelect(fragment.activity, user, fragment.adapter)
    }
}
