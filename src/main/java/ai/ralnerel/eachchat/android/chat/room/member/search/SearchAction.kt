/*
 * Commands posted to the view: refresh the shown members, or drop one removed member.
 */
package ai.ralnerel.eachchat.android.chat.room.member.search

import ai.ralnerel.eachchat.android.chat.room.member.RoomMemberBean

sealed class SearchAction {
    data class RefreshAction(val reason: String) : SearchAction()
    data class RemoveMemberAction(val bean: RoomMemberBean) : SearchAction()
}
