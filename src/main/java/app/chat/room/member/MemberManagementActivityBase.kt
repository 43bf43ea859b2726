/*
 * Base for member-management screens that builds the action sheet for one member from the viewer's
 * power level and the member's role and membership. Each sheet item gets a listener that forwards
 * to the MemberActionCallback passed in, so the caller decides how a level change or a removal is
 * carried out. A stored request is cancelled when the screen is destroyed.
 */
package app.chat.room.member

import app.resources.AppGlobals
import app.attachment.StringRes
import app.chat.room.base.RoomSettingViewModel
import app.base.BaseVmActivity
import app.crypto.keyshare.SessionManager

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import ai.ralnerel.eachchat.android.service.EachChatRoomService

import android.view.View

import androidx.databinding.ViewDataBinding

import org.matrix.android.sdk.api.session.room.model.Membership

abstract class MemberManagementActivityBase<VM : RoomSettingViewModel, VB : ViewDataBinding> :
    BaseVmActivity<VM, VB>() {

    /**
     * Cancelled in onDestroy when it is non-null.
     */
    var request: org.matrix.android.sdk.api.util.Cancelable? = null
    /**
     * Looked up by router path on first use; it is null if the result is not an
     * EachChatRoomService.
     */
    private val roomService by lazy {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/room/service").navigation()
                as? EachChatRoomService
    }

    val cache: org.matrix.android.sdk.api.session.Session? = SessionManager.getOrCreate(AppGlobals.getAppContext()).getCurrentSession()

    /**
     * Ends room creation for this screen: it clears the loading flag and opens the new room,
     * unless the screen is finishing.
     */
    @JvmField
    var roomIdCallback: org.matrix.android.sdk.api.MatrixCallback<String> = RoomCreatedCallback(this)

    interface MemberActionCallback {

        fun onRemoveMember(bean: RoomMemberBean)

        fun onPowerLevelChanged(bean: RoomMemberBean, level: Int)
    }

    fun showMemberActions(view: View, bean: RoomMemberBean, callBack: MemberActionCallback) {
        val dialog = ActionSheetDialog(this).build()
        dialog.setTitle(bean.displayName)
        val currentRoleValue = viewModel.getMyPowerLevel()
        val isAdmin = viewModel.isAdmin()
        val isJoin = bean.roomMemberSummary.membership == Membership.JOIN
        // Only a joined moderator can be raised to admin, and only by an admin.
        if (isJoin && isAdmin && bean.role == org.matrix.android.sdk.api.session.room.powerlevels.Role.Moderator) {
            dialog.addSheetItem(getString(StringRes.set_admin_item), ActionSheetDialog.SheetItemColor.Black, AdminItemClickListener(callBack, bean))
        }
        // Example: a viewer at 100 and a joined member at 0 get the moderator item; a viewer at 50
        // does not, because 50 is not above the moderator value.
        if (isJoin && bean.role != org.matrix.android.sdk.api.session.room.powerlevels.Role.Moderator && currentRoleValue > org.matrix.android.sdk.api.session.room.powerlevels.Role.Moderator.value
                && currentRoleValue > bean.role.value) {
            dialog.addSheetItem(getString(StringRes.set_moderator_item), ActionSheetDialog.SheetItemColor.Black, ModeratorItemClickListener(callBack, bean))
        }
        // A member already at Default has nothing to lose, so no demote item shows; the viewer
        // must also outrank the member, as 100 does over 50.
        if (isJoin && bean.role != org.matrix.android.sdk.api.session.room.powerlevels.Role.Default && currentRoleValue > 0
                && currentRoleValue > bean.role.value) {
            dialog.addSheetItem(getString(StringRes.cancel_admin), ActionSheetDialog.SheetItemColor.Red, DemoteItemClickListener(callBack, bean))
        }
        if (viewModel.canBanUsers()) {
            dialog.addSheetItem(getString(StringRes.remove_member_item), ActionSheetDialog.SheetItemColor.Red, RemoveMemberItemClickListener(this, callBack, bean))
        }
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (request != null) {
            request!!.cancel()
        }
    }
}
