/*
 * Finishes a power-level change sent by SearchMemberViewModel.updatePowerLevel. Success clears
 * loading, sets the bean's role from the new level and asks the list to redraw; failure restores
 * the user's entry in the shared cached content and posts the error.
 */
package app.member.search.action

import app.chat.room.member.RoomMemberBean
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.room.model.PowerLevelsContent

class PowerLevelUpdateCallback(
    private val viewModel: SearchMemberViewModel,
    private val levels: Int,
    private val bean: RoomMemberBean,
    private val content: PowerLevelsContent,
    private val previousLevel: Int?
) : MatrixCallback<Unit?> {
    override fun onSuccess(data: Unit?) {
        super.onSuccess(data)
        viewModel.loading.postValue(false)

        val role = org.matrix.android.sdk.api.session.room.powerlevels.Role.fromValue(levels, 0)
        bean.role = role

        viewModel.actionsLiveData.postValue(MemberAction.RefreshAction("update PowerLevels"))
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        // A null previous level means the user had no explicit entry, so the entry is removed
        // rather than set back.
        if (previousLevel == null) {
            content.users.remove(bean.roomMemberSummary.userId)
        } else {
            content.users[bean.roomMemberSummary.userId] = previousLevel
        }
        viewModel.loading.postValue(false)
        viewModel.error.postValue(failure)
    }
}
