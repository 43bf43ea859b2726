/*
 * Action whose execute calls ChatModel.refreshConversation, passing the stored activity and
 * refresh flag unchanged.
 */
package app.chat.room

import app.backup.prefs.BaseCompatActivity
import app.base.action.ActionBase

class ConversationActionTask(
    private val roomFragment: ChatModel,
    private val target: BaseCompatActivity,
    private val shouldRefresh: Boolean) : ActionBase() {

    override fun execute() {
        roomFragment.refreshConversation(target, shouldRefresh)
    }
}
