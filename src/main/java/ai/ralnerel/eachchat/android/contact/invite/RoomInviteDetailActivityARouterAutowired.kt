/*
 * Copies the "roomInviteDetail" parcelable extra from the activity's intent into its
 * roomInviteDetail field, and a missing extra leaves the field null.
 */
package ai.ralnerel.eachchat.android.contact.invite

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RoomInviteDetailActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is not a RoomInviteDetailActivity.
        val substitute = target as RoomInviteDetailActivity
        substitute.roomInviteDetail =
                substitute.intent.getParcelableExtra("roomInviteDetail")
    }
}
