/*
 * Sets ReportingRelationshipActivity.user from the "user" parcelable extra.
 */
package ai.ralnerel.eachchat.android.contact.relationship

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReportingRelationshipActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var  serializationService:SerializationService?= null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ReportingRelationshipActivity
        // No default is kept here. A missing extra writes null, and initView then treats that as a
        // load failure.
        substitute.user = substitute.intent.getParcelableExtra("user")
    }
}
