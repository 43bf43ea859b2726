/*
 * Injects "keyword" and "needShowBack" into OrganizationMemberSearchActivity. For both, a missing
 * extra keeps the field's initial value, and a present one replaces it.
 */
package ai.ralnerel.eachchat.android.contact.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrganizationMemberSearchActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var  serializationService:SerializationService?= null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OrganizationMemberSearchActivity
        // If the intent has no extras at all, the elvis keeps the existing keyword. That is "" by
        // default, so the box is not prefilled.
        substitute.keyword = substitute.intent.extras.let {
            it?.getString("keyword", substitute.keyword) ?: substitute.keyword
        }
        // The field's default must be non-null when this runs, or the `!!` throws before the extra
        // is read.
        substitute.needShowBack = substitute.intent.getBooleanExtra("needShowBack", substitute.needShowBack!!)
    }
}
