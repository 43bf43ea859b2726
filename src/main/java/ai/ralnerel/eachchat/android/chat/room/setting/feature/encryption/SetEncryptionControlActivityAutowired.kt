/*
 * Copies the "key_room_id" intent extra into SetEncryptionControlActivity.roomId, and keeps the
 * field's current value when there are no extras or the key is absent.
 */
package ai.ralnerel.eachchat.android.chat.room.setting.feature.encryption

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SetEncryptionControlActivity$$ARouter$$Autowired` : ISyringe {
  @JvmField
  var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The target must be that activity; any other object makes this cast throw.
    val substitute = target as SetEncryptionControlActivity
    substitute.roomId = if (substitute.intent.extras == null) substitute.roomId else substitute.intent.extras!!.getString("key_room_id", substitute.roomId)
  }
}
