/*
 * Handles picking the person for a one-to-one chat: a single tap ends the selection at once by
 * posting a SelectionState event with just that user, without touching the view model's selected
 * ids.
 */
package select.member.handler

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contact.select.adapter.SelectMemberAdapter
import ai.ralnerel.eachchat.android.contact.select.home.SelectMemberActivity
import android.app.Activity
import app.backup.prefs.BaseCompatActivity
import ai.ralnerel.eachchat.android.contact.select.home.SelectViewModel
import app.selection.SelectionState
import org.greenrobot.eventbus.EventBus

/**
 * 单聊处理
 */
class DirectChatSelectHandler(viewModel: SelectViewModel) : SelectHandler(viewModel) {
    override fun getTotalLimit() = 1//单聊只能选一个人

    override fun toggleSelect(activity: Activity?, user: User, adapter: SelectMemberAdapter) {
        val selectionState = SelectionState()
        selectionState.selectedIds = ArrayList()
        selectionState.selectedIds.add(user.matrixId)
        // A non-null activity must be a BaseCompatActivity, or this cast throws.
        selectionState.activity = activity as BaseCompatActivity?
        selectionState.isDirect = true

        // Other activities leave the end-to-end and settings flags at their SelectionState
        // defaults.
        if (activity is SelectMemberActivity) {
            selectionState.isEndToEnd = activity.isE2E
            selectionState.isFromSettings = activity.fromSetting
        }
        EventBus.getDefault().post(selectionState)
    }
}
