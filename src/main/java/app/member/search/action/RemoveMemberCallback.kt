package app.member.search.action

import app.chat.room.member.RoomMemberBean
import org.matrix.android.sdk.api.MatrixCallback

class RemoveMemberCallback(
    private val viewModel: SearchMemberViewModel,
    private val bean: RoomMemberBean
) : MatrixCallback<Unit?> {
    override fun onSuccess(data: Unit?) {
        super.onSuccess(data)
        // Loading is cleared on both paths; only success removes the row, and failure posts the
        // error.
        viewModel.loading.postValue(false)
        viewModel.actionsLiveData.postValue(MemberAction.RemoveMemberAction(bean))
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        viewModel.loading.postValue(false)
        viewModel.error.postValue(failure)
    }
}
