/*
 * Navigates back to a department when its breadcrumb is tapped, by popping the fragment back
 * stack.
 */
package select.member.org

import ai.ralnerel.eachchat.android.base.bean.contacts.BreadDepartmentItem
import ai.ralnerel.eachchat.android.base.bean.contacts.Department
import ai.ralnerel.eachchat.android.contact.select.org.SelectMemberFragment
import androidx.fragment.app.FragmentManager
import app.chat.client.android.base.ui.adapter.BaseItemClickListener

/**
 * 点击面包屑刷新列表，
 */
class BreadDepartmentClickListener(private val fragment: SelectMemberFragment) :
    BaseItemClickListener<BreadDepartmentItem>() {
    override fun onItemClick(ditem: BreadDepartmentItem, position: Int) {
        // The element at nextItem() must be a Department, or the cast throws.
        val item = ditem.items[ditem.nextItem()] as Department
        // Pops every entry down to and including the one named with this department's id.
        fragment.activity?.supportFragmentManager?.popBackStack(item.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onItemChanged(newItem: BreadDepartmentItem?, changedPosition: Int) {
    }

}
