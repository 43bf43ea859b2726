/*
 * Applies member action results to the search list: a refresh only redraws the rows, while a
 * removal first drops that bean from the adapter's data.
 */
package app.member.search.action

import ai.ralnerel.eachchat.android.chat.room.member.search.SearchMemberActivity
import androidx.lifecycle.Observer

class MemberActionObserver(private val activity: SearchMemberActivity) : Observer<MemberAction> {
    override fun onChanged(it: MemberAction) {
        when (it) {
            is MemberAction.RefreshAction -> activity.adapter.notifyDataSetChanged()
            is MemberAction.RemoveMemberAction -> {
                // If the bean is no longer in the list, the data stays unchanged and the list is
                // still redrawn.
                activity.adapter.getData().remove(it.bean)
                activity.adapter.notifyDataSetChanged()
            }
        }
    }
}
