/*
 * Copies launch extras into a CallActivity when ARouter injects it. It reads the room, call and
 * user ids from the intent's extras bundle and the video flag through getBooleanExtra, and each
 * field keeps its current value when its key is absent.
 */
package ai.ralnerel.eachchat.android.chat.call

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CallActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CallActivity
        // With no extras bundle at all, each string field is left unchanged rather than read.
        substitute.roomId = if (null == substitute.intent.extras) substitute.roomId else substitute.intent.extras!!.getString("key_room_id", substitute.roomId)
        substitute.callId = if (null == substitute.intent.extras) substitute.callId else substitute.intent.extras!!.getString("key_call_id", substitute.callId)
        substitute.userId = if (null == substitute.intent.extras) substitute.userId else substitute.intent.extras!!.getString("key_user_id", substitute.userId)
        substitute.isVideoCall = substitute.intent.getBooleanExtra("key_is_video_call", substitute.isVideoCall)
    }
}
