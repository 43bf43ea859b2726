/*
 * Copies two intent extras into a ChatRecordSearchActivity when ARouter calls inject with that
 * activity as the target, keeping each field's current value when its extra is absent.
 */
package ai.ralnerel.eachchat.android.base.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChatRecordSearchActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type fails here with a ClassCastException.
        val substitute =
            target as ChatRecordSearchActivity
        val extras = substitute.intent.extras
        substitute.keyword =
            if (extras == null) substitute.keyword else extras.getString(
                "keyword",
                substitute.keyword
            )
        // The !! needs needShowBack to be non-null before injection; its field initializer sets it
        // to false.
        substitute.needShowBack =
            substitute.intent.getBooleanExtra("needShowBack", substitute.needShowBack!!)
    }
}
