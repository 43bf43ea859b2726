/*
 * Base for room member screens: it builds a per-member action sheet whose entries depend on the
 * viewer's permissions in the RoomPermissionModel, and hands the chosen action to a
 * subclass-supplied CallBack. Direct chat requests report back through chatCallback, which ends
 * loading and opens the chat with the returned string. Whatever request sits in chatJob is
 * cancelled in onDestroy.
 */
package ai.ralnerel.eachchat.android.chat.room.member

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog.OnSheetItemClickListener
import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog.SheetItemColor
import ai.ralnerel.eachchat.android.base.utils.ToastUtil
import ai.ralnerel.eachchat.android.chat.R
import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import ai.ralnerel.eachchat.android.chat.room.setting.RoomPermissionModel
import ai.ralnerel.eachchat.android.kt.MVVMBaseActivity
import ai.ralnerel.eachchat.android.service.EachChatRoomService
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.launcher.ARouter
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.session.room.powerlevels.Role
import org.matrix.android.sdk.api.util.Cancelable

/**
 * Subclasses choose the view model, which must supply currentRoleValue, isAdmin, isCanKickUser and
 * loading, and the data binding type.
 */
abstract class AbsMemberActivity<VM : RoomPermissionModel, VB : ViewDataBinding> :
    MVVMBaseActivity<VM, VB>() {

    /**
     * Null when the route does not resolve to an EachChatRoomService.
     */
    val chatRoomService: EachChatRoomService? by lazy {
        ARouter.getInstance().build("/room/service")
            .navigation() as? EachChatRoomService
    }


    /**
     * Cancelled in onDestroy; nothing in this class assigns it.
     */
    var chatJob: Cancelable? = null

    /**
     * Passed to every openDirectChat call from the action sheet.
     */
    var chatCallback: MatrixCallback<String> = object : MatrixCallback<String> {

        override fun onSuccess(data: String) {
            super.onSuccess(data)
            // Skip UI work once the activity is closing.
            if (isFinishing) {
                return
            }
            vm.loading.postValue(false)
            // The string from the chat request is handed to RoomChatActivity.start.
            RoomChatActivity.start(data)
        }

        override fun onFailure(failure: Throwable) {
            super.onFailure(failure)
            if (isFinishing) {
                return
            }
            // Only an error toast is shown on failure.
            ToastUtil.showError(baseContext, failure.message)
        }

    }


    /**
     * Entries are added in a fixed order: send message always first, then set admin, set normal
     * member, remove member and set moderator, each only when its condition holds.
     */
    fun showDialog(bean: RoomMemberBean, callBack: CallBack) {
        val dialog = ActionSheetDialog(this).builder()
        val sheetItems: MutableList<String> = mutableListOf()
        // The click index is looked up in sheetItems and matched by label text, so sheetItems must
        // list labels in exactly the order they were added to the dialog.
        val listener: OnSheetItemClickListener = OnSheetItemClickListener { which ->
            when (sheetItems[which]) {
                getString(R.string.send_message_item) -> {
                    callBack.openDirectChat(bean.roomMemberSummary.userId, chatCallback)
                }

                getString(R.string.set_admin_item) -> {

                    // Matrix power levels: 100 admin, 50 moderator, 0 normal member.
                    callBack.setPowerLevel(bean, 100)

                }

                getString(R.string.set_normal_member_item) -> {
                    callBack.setPowerLevel(bean, 0)
                }

                getString(R.string.set_moderator_item) -> {
                    callBack.setPowerLevel(bean, 50)
                }

                getString(R.string.remove_member_item) -> {
                    callBack.removeMember(bean)
                }
            }
        }

        val level = vm.currentRoleValue
        val admin = vm.isAdmin

        dialog.addSheetItem(
            getString(R.string.send_message_item), SheetItemColor.Black, listener
        )
        // Each add must follow its addSheetItem call, or the indices used by the listener shift.
        sheetItems.add(getString(R.string.send_message_item))

        // Only admins can promote, and not someone who is already admin.
        if (admin && (bean.role != Role.Admin)) {
            dialog.addSheetItem(getString(R.string.set_admin_item), SheetItemColor.Black, listener)
            sheetItems.add(
                getString(R.string.set_admin_item)
            )
        }

        // Demotion needs a positive own level strictly above the target's role, and the target
        // must not already be a normal member.
        if (bean.role != Role.Default && level > 0 && level > bean.role.value) {
            //  普通成员
            dialog.addSheetItem(
                getString(R.string.set_normal_member_item), SheetItemColor.Black, listener
            )
            // Example: with own level 100 and a Moderator target (50), 100 > 50, so demotion is
            // offered; with own level 50, the same target fails 50 > 50.
            sheetItems.add(
                getString(R.string.set_normal_member_item)
            )
        }

        // Removal looks only at the viewer's kick permission, not at the target's role.
        if (vm.isCanKickUser) {
            dialog.addSheetItem(
                getString(R.string.remove_member_item),
                SheetItemColor.Black
                , listener
            )
            sheetItems.add(
                getString(R.string.remove_member_item)
            )
        }
        // Needs at least moderator level and a level above the target's role.
        if (bean.role != Role.Moderator && level >= Role.Moderator.value && level > bean.role.value) {
            // Example: own level 50 and a Default target (0) gives 50 >= 50 and 50 > 0, so the
            // item appears.
            dialog.addSheetItem(
                getString(R.string.set_moderator_item), SheetItemColor.Black, listener
            )
            sheetItems.add(
                getString(R.string.set_moderator_item)
            )
        }

        // The sheet is titled with the member's display name.
        dialog.setTitle(bean.roomMemberSummary.displayName)
        dialog.show()

    }


    /**
     * Implemented by the concrete screen; setPowerLevel receives 100, 50 or 0 from the sheet.
     */
    interface CallBack {
        //聊天
        fun openDirectChat(matrixId: String, callback: MatrixCallback<String>)

        //设置权限
        fun setPowerLevel(bean: RoomMemberBean, levels: Int)

        //删除成员
        fun removeMember(bean: RoomMemberBean)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop any pending chat request so its callback does not outlive the screen.
        chatJob?.cancel()
    }


}
