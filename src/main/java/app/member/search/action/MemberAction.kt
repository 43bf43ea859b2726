/*
 * One-off results of member operations, posted by the view model's callbacks and handled by
 * MemberActionObserver.
 */
package app.member.search.action

import app.chat.room.member.RoomMemberBean

sealed class MemberAction {

    data class RefreshAction(val reason: String) : MemberAction()

    data class RemoveMemberAction(val bean: RoomMemberBean) : MemberAction()
}
