/*
 * Handles a tap on a contact row by passing the tapped User's Matrix id to the fragment's view
 * model, which does the selection.
 */
package app.contacts.ui

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contacts.fragment.RealContactsFragment
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ContactItemClickListener(private val fragment: RealContactsFragment)
    : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                             view: View, position: Int) {
        // Every adapter item is expected to be a User; any other item type makes this cast throw.
        val item = adapter.getItem(position) as User
        fragment.viewModel.selectUser(item.matrixId)
    }
}
