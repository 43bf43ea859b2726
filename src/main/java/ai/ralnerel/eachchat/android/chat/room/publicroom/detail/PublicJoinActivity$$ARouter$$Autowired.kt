/*
 * Copies the room's id, name, main address, topic and avatar from the launching intent's extras
 * into PublicJoinActivity's fields. If the intent carries no extras bundle, it returns early and
 * every field keeps its value.
 */
package ai.ralnerel.eachchat.android.chat.room.publicroom.detail

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's injector for PublicJoinActivity: the room the directory row names. */
class `PublicJoinActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as PublicJoinActivity
        val extras = substitute.intent.extras ?: return
        // Each getString passes the field's current value as the default. A key missing from the
        // bundle therefore keeps the value the activity already held instead of writing null.
        substitute.roomId = extras.getString("key_room_id", substitute.roomId)
        substitute.roomName = extras.getString("key_room_name", substitute.roomName)
        substitute.mainAddress = extras.getString("key_room_main_address", substitute.mainAddress)
        substitute.roomTopic = extras.getString("key_room_topic", substitute.roomTopic)
        substitute.roomAvatar = extras.getString("key_room_avatar", substitute.roomAvatar)
    }
}
