/*
 * Fills CreateRoomActivity's fields when it is launched. userId comes from the "key_user_id" extra
 * and keeps its current value if that extra is absent, and SelectMemberService is looked up by the
 * route "/contact/select/service".
 */
package ai.ralnerel.eachchat.android.chat.room.create

import ai.ralnerel.eachchat.android.service.SelectMemberService

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CreateRoomActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if target is not a CreateRoomActivity.
        val substitute=target as CreateRoomActivity
        substitute.userId = substitute.intent.extras?.getString("key_user_id",substitute.userId) ?: substitute.userId
        substitute.selectMemberService = ARouter.getInstance().build("/contact/select/service").navigation() as SelectMemberService?

    }
}
