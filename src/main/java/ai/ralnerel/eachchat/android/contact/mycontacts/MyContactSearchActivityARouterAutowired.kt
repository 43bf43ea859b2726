/*
 * Fills MyContactSearchActivity's keyword and needShowBack from its launching intent. keyword
 * changes only when the intent has extras, and getString falls back to the current value if the
 * key is absent. needShowBack defaults to its current value, so the !! throws if that value is
 * null.
 */
package ai.ralnerel.eachchat.android.contact.mycontacts

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MyContactSearchActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MyContactSearchActivity
        val result = substitute.intent.extras
        result?.run {
            substitute.keyword = result.getString("keyword", substitute.keyword)
        }
        substitute.needShowBack = substitute.intent.getBooleanExtra(
            "needShowBack",
            substitute.needShowBack!!
        )
    }
}
