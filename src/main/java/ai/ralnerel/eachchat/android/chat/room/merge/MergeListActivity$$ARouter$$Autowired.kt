/*
 * Fills a MergeListActivity's room id and target event id from the launching intent's extras; a
 * missing bundle or key leaves each field at its current value.
 */
package ai.ralnerel.eachchat.android.chat.room.merge

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MergeListActivity$$ARouter$$Autowired` : ISyringe {
  var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as MergeListActivity
    substitute.roomId = substitute.intent.extras?.getString("key_room_id", substitute.roomId) ?: substitute.roomId
    // This key must match, spelling included, the one navigateToMerge writes.
    substitute.targetEventId = substitute.intent.extras?.getString("key_tagert_event_id", substitute.targetEventId) ?: substitute.targetEventId
  }
}
