/*
 * Sends a click on a child view of a member row to the activity's member menu, along with the
 * clicked view, the row's user and its position.
 */
package app.chat.room.create.ui

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.chat.room.create.CreateGroupActivity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class UserItemChildClickListener(private val activity: CreateGroupActivity) :
    BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // The cast assumes every adapter item is a User. Any other item type throws a
        // ClassCastException here.
        val user = adapter.data[position] as User
        activity.showMemberMenu(view, user, position)
    }

}
