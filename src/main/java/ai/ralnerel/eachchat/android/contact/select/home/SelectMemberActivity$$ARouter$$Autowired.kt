/*
 * Fills SelectMemberActivity's routed fields from its launching intent, reading each under the
 * same key as its @Autowired annotation. String fields are read from the extras Bundle only when
 * extras exist, and getString falls back to the current field value when the key is missing or
 * null. Boolean fields use getBooleanExtra with the current value as the default, so a field keeps
 * its initializer when the caller omits the key.
 */
package ai.ralnerel.eachchat.android.contact.select.home

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectMemberActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
                ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SelectMemberActivity
        substitute.roomId = if (null == substitute.intent.extras) substitute.roomId else
            substitute.intent.extras!!.getString("key_room_id", substitute.roomId)
        substitute.selectType = if (null == substitute.intent.extras) substitute.selectType else
            substitute.intent.extras!!.getString("key_select_type", substitute.selectType)
        substitute.userId = if (null == substitute.intent.extras) substitute.userId else
            substitute.intent.extras!!.getString("key_user_id", substitute.userId)
        substitute.isDirect = substitute.intent.getBooleanExtra("key_is_direct", substitute.isDirect)
        substitute.fromSetting = substitute.intent.getBooleanExtra("key_from_setting", substitute.fromSetting)
        substitute.isE2E = substitute.intent.getBooleanExtra("key_e2e", substitute.isE2E)
    }
}
