/*
 * Copies the room id that a caller passed under "key_room_id" into a SearchHistoryActivity, after
 * fetching ARouter's SerializationService.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.history

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the @Autowired fields of SearchHistoryActivity from its intent extras.
class `SearchHistoryActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is given anything other than a
        // SearchHistoryActivity.
        val substitute = target as SearchHistoryActivity
        // If the intent has no extras or no "key_room_id" entry, roomId keeps the value it already
        // had.
        substitute.roomId =
            if (null == substitute.intent.extras) substitute.roomId else substitute.intent.extras!!.getString(
                "key_room_id",
                substitute.roomId
            )
    }
}
