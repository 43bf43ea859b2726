package ai.ralnerel.eachchat.android.chat.forward

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** The extras of /room/forward/selected, in the form ARouter's Autowired processor generates (missing from the tree). */
class `SelectedRoomActivity$$ARouter$$Autowired` : ISyringe {
  var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SelectedRoomActivity
    substitute.selectedRoomIds = substitute.intent.extras?.getStringArrayList("key_select_roomid") ?: substitute.selectedRoomIds
  }
}
