/*
 * Finishes a power-level request started by MemberActionHandler. On success it calls dismiss, sets
 * the member's role from the new level and refreshes the list. On failure it undoes the edit in
 * the power-levels content it was given and toasts the error.
 */
package app.chat.room.member

import app.util.ToastUtils2

import org.matrix.android.sdk.api.failure.Failure

class PowerLevelUpdateCallback(
        private val owner: MemberActionHandler,
        private val level: Int,
        private val member: RoomMemberBean,
        private val content: org.matrix.android.sdk.api.session.room.model.PowerLevelsContent,
        private val previousLevel: Int?
) : org.matrix.android.sdk.api.MatrixCallback<Unit?> {

    override fun onSuccess(data: Unit?) {
        super.onSuccess(data)
        owner.activity.dismiss()
        member.role = org.matrix.android.sdk.api.session.room.powerlevels.Role.fromValue(level, 0)
        owner.activity.adapter.notifyDataSetChanged()
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        // A null previous level means the user had no entry before the edit, so the entry is
        // removed rather than set back.
        if (previousLevel == null) {
            content.users.remove(member.roomMemberSummary.userId)
        } else {
            content.users[member.roomMemberSummary.userId] = previousLevel
        }
        owner.activity.dismiss()
        ToastUtils2.showToast(owner.activity.baseContext, (failure as? Failure.ServerError)?.error?.message ?: failure.message)
    }
}
