package app.chat.room

import ai.ralnerel.eachchat.android.base.permission.Func
import ai.ralnerel.eachchat.android.service.EachChatRoomService
import app.backup.prefs.BaseCompatActivity
import app.util.ToastUtils2
import com.alibaba.android.arouter.launcher.ARouter
import org.matrix.android.sdk.api.session.room.members.roomMemberQueryParams

/** Camera and microphone granted: the call starts through the room service (/room/service) with the other members. */
class CrossSigningHelper(private val model: ChatModel, private val activity: BaseCompatActivity, private val isVideo: Boolean) : Func() {
    override fun call() {
        val me = model.repository?.myUserId
        val others = model.room.getRoomMembers(roomMemberQueryParams()).map { it.userId }.filter { it != me }
        ARouter.getInstance().navigation(EachChatRoomService::class.java)?.startCall(model.roomId, others, isVideo)
    }
}

/** A permission of the call was refused. */
class CryptoSessionInfoProvider(private val activity: BaseCompatActivity) : Func() {
    override fun call() {
        ToastUtils2.showToast(activity, activity.getString(app.R.string.permission_denied))
    }
}
