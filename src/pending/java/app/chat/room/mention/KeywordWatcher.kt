/*
 * Drives the mention dialog's search from its keyword box. An empty box hides searching and
 * reloads the full member list. Any text resets results to null, shows searching, passes the
 * keyword to the adapter and starts a member search.
 */
package app.chat.room.mention

import ai.ralnerel.eachchat.android.chat.room.mention.MentionMemberDialog
import android.text.Editable
import android.text.TextWatcher

class KeywordWatcher(val dialog: MentionMemberDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) {
            dialog.setSearchingVisible(false)
            dialog.viewModelOf().loadRoomMembers(dialog.viewLifecycleOwner)
        } else {
            val keyword = s.toString()
            dialog.showResults(null)
            dialog.setSearchingVisible(true)
            dialog.adapter.setKeyword(keyword)
            dialog.viewModelOf().searchMembers(keyword)
        }
    }

}
