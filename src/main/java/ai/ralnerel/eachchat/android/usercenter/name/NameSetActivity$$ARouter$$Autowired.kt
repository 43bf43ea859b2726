/*
 * Sets intentType from the int extra "type" and originValue from the string extra "originValue",
 * and keeps each field's current value when its extra is missing.
 */
package ai.ralnerel.eachchat.android.usercenter.name

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills the @Autowired fields of NameSetActivity from its launching intent
class `NameSetActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is not a NameSetActivity.
        val substitute = target as NameSetActivity
        substitute.intentType = substitute.intent.getIntExtra("type", substitute.intentType)
        substitute.originValue = substitute.intent.extras?.getString("originValue", substitute.originValue) ?: substitute.originValue
    }
}
