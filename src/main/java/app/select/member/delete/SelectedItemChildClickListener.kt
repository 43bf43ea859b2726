/*
 * Handles taps on child views inside a row of the selected-member list. Only the delete icon acts,
 * and it opens the delete menu for that row.
 */
package app.select.member.delete

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contact.select.delete.SelectedMemberActivity
import android.view.View
import app.binding.ResourceIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectedItemChildClickListener(private val activity: SelectedMemberActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, BaseViewHolder>, view: View, position: Int) {
        // The row's user is read by its position in the adapter's data.
        val user: User = adapter.data[position] as User
        if (view.id == ResourceIds.delIV) {
            // The position goes along with the user so the menu's action can remove that exact
            // row.
            activity.showDeleteMenu(view, user, position)
        }
    }
}
