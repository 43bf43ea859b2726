package app.member.search.action

import app.chat.room.member.RoomMemberBean
import q.g.a.a.a.b_2

class RemoveMemberCallback(
    private val viewModel: SearchMemberViewModel,
    private val bean: RoomMemberBean
) : b_2<Unit> {
    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
        // Loading is cleared on both paths; only success removes the row, and failure posts no
        // error.
        viewModel.loading.postValue(false)
        viewModel.actionsLiveData.postValue(MemberAction.RemoveMemberAction(bean))
    }

    override fun a(failure: Throwable) {
        super.a(failure)
        viewModel.loading.postValue(false)
    }
}
