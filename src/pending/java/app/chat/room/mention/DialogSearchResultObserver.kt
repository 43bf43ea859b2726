/*
 * Forwards each search result list the dialog observes to its result display, casting the value to
 * room members. Null passes through.
 */
package app.chat.room.mention

import ai.ralnerel.eachchat.android.chat.room.mention.MentionMemberDialog
import androidx.lifecycle.Observer
import app.chat.room.member.RoomMemberBean

class DialogSearchResultObserver<T>(val dialog: MentionMemberDialog) : Observer<T> {
    override fun onChanged(t: T) {
        updateSearchResult(t as List<RoomMemberBean>?)
    }

    fun updateSearchResult(results: List<RoomMemberBean>?) {
        dialog.showResults(results)
    }

}
