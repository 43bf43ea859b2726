/*
 * Handles a tap on a child view inside a contact row by asking the start-chat activity's view
 * model to join a room with that contact's Matrix id.
 */
package app.chat.start

import ai.ralnerel.eachchat.android.chat.start.StartChatActivity
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ContactItemChildClickListener(private val activity: StartChatActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Every adapter item is expected to be a ContactsDisplayBean.
        val bean = adapter.data[position] as ContactsDisplayBean
        activity.viewModel.joinRoom(bean.matrixId)
    }
}
