package ai.ralnerel.eachchat.android.chat.room.mention

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's generated injector of MentionMemberActivity's @Autowired field (arouter-compiler's output for it). */
class `MentionMemberActivity$$ARouter$$Autowired`: ISyringe {

    override fun inject(`object`: Any?) {
        val substitute = `object` as MentionMemberActivity
        substitute.roomId = substitute.intent.extras?.getString("key_room_id", substitute.roomId) ?: substitute.roomId
    }
}
