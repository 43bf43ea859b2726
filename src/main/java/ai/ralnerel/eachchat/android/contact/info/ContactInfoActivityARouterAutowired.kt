/*
 * Copies routing extras from the activity's launching intent into its @Autowired fields, keeping a
 * field's current value when its extra is absent.
 */
package ai.ralnerel.eachchat.android.contact.info

import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `ContactInfoActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ContactInfoActivity
        // matrixId is read only when the intent has an extras bundle; otherwise the field keeps
        // its value.
        substitute.matrixId =
            if (null == substitute.intent.extras) substitute.matrixId else substitute.intent.extras!!.getString(
                "matrixId",
                substitute.matrixId
            )
        substitute.contact =
            substitute.intent.getParcelableExtra<ContactsDisplayBean>("contact") as ContactsDisplayBean?
        substitute.isE2E = substitute.intent.getBooleanExtra("isE2E", substitute.isE2E)
        substitute.fromRoomInvite =
            substitute.intent.getBooleanExtra("fromRoomInvite", substitute.fromRoomInvite)
        // eventBack is unwrapped with !!, so it must be non-null before injection; it starts as
        // false.
        substitute.eventBack = substitute.intent.getBooleanExtra("eventBack", substitute.eventBack!!)
    }
}
