/*
 * Fills the router-injected fields of UserInfoActivity from its launching intent. If a key is
 * missing, each field keeps its current value.
 */
package ai.ralnerel.eachchat.android.contact.info

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserInfoActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UserInfoActivity
        // With no extras, userId is left as it is. Bundle.getString with a default returns that
        // default when the key is absent or maps to null.
        substitute.userId = if (null == substitute.intent.extras) substitute.userId else
            substitute.intent.extras!!.getString("userId", substitute.userId)
        // When the "isE2E" extra is absent, e2eEnabled keeps its value, which is false by default.
        substitute.e2eEnabled = substitute.intent.getBooleanExtra("isE2E",
            substitute.e2eEnabled)
    }
}
