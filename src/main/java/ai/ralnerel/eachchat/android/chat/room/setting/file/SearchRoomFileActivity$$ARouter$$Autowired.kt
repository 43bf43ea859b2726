/*
 * Fills the activity's roomId from the launching intent's extras when the router injects it, after
 * looking up the router's serialization service.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.file

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchRoomFileActivity$$ARouter$$Autowired`: ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: SearchRoomFileActivity = target as SearchRoomFileActivity
        // With no extras, or no "key_room_id" in them, the field keeps its current value.
        substitute.roomId = (if (substitute.intent.extras == null) substitute.roomId else substitute.intent.extras!!.getString("key_room_id",substitute.roomId))
    }
}
