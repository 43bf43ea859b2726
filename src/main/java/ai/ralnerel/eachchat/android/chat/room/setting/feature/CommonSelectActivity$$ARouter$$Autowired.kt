/*
 * Copies the launch extras "key_type" and "key_room_id" into CommonSelectActivity's fields,
 * keeping each field's current value when its extra is absent, after fetching the router's
 * serialization service.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.feature

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommonSelectActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CommonSelectActivity
        substitute.selectType = substitute.intent.getIntExtra("key_type", substitute.selectType)
        // A null extras bundle leaves roomId as it is, and so does a bundle without the key,
        // because the current value is passed as the default.
        substitute.roomId = if (null == substitute.intent.extras) substitute.roomId else substitute.intent.extras!!.getString("key_room_id", substitute.roomId)
    }
}
