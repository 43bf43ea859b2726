/*
 * Copies the room id from the launching intent's extras into a SearchMentionMemberActivity, and
 * looks up the router's serialization service while doing so.
 */
package ai.ralnerel.eachchat.android.chat.room.mention

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchMentionMemberActivity$$ARouter$$Autowired` : ISyringe {
  var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SearchMentionMemberActivity
    // With no extras, or no "key_room_id" entry, the activity keeps its current roomId, which
    // starts as an empty string.
    substitute.roomId = substitute.intent.extras?.getString("key_room_id", substitute.roomId) ?: substitute.roomId
  }
}
