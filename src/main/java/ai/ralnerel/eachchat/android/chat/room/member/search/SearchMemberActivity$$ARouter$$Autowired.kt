package ai.ralnerel.eachchat.android.chat.room.member.search

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's generated injector of SearchMemberActivity's @Autowired field (arouter-compiler's output for it). */
class `SearchMemberActivity$$ARouter$$Autowired`: ISyringe {

    override fun inject(`object`: Any?) {
        val substitute = `object` as SearchMemberActivity
        substitute.roomId = substitute.intent.extras?.getString("key_room_id", substitute.roomId) ?: substitute.roomId
    }
}
