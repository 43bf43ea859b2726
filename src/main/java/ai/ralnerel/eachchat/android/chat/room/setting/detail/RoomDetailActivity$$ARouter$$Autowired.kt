package ai.ralnerel.eachchat.android.chat.room.setting.detail

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's generated injector of RoomDetailActivity's @Autowired field (arouter-compiler's output for it). */
class `RoomDetailActivity$$ARouter$$Autowired`: ISyringe {

    override fun inject(`object`: Any?) {
        val substitute = `object` as RoomDetailActivity
        substitute.roomId = substitute.intent.extras?.getString("key_room_id", substitute.roomId) ?: substitute.roomId
    }
}
