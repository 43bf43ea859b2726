package ai.ralnerel.eachchat.android.chat.room.member

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's generated injector of RoomMemberActivity's @Autowired field (arouter-compiler's output for it). */
class `RoomMemberActivity$$ARouter$$Autowired`: ISyringe {

    override fun inject(`object`: Any?) {
        val substitute = `object` as RoomMemberActivity
        substitute.roomId = substitute.intent.extras?.getString("key_room_id", substitute.roomId) ?: substitute.roomId
    }
}
