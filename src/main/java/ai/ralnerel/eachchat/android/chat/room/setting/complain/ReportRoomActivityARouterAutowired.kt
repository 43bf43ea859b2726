/*
 * Injects the room id into ReportRoomActivity: inject reads the 'key_room_id' string from the
 * intent extras, and when there are no extras or the key is missing, the activity keeps its
 * current roomId.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.complain

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReportRoomActivity$$ARouter$$Autowired`: ISyringe {

    @JvmField
    var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        var substitute = `object` as ReportRoomActivity

        substitute.roomId = if (null == substitute.intent.extras) substitute.roomId else substitute.intent.extras!!.getString(
            "key_room_id", substitute.roomId);
    }

}
