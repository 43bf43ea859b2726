/*
 * Fills RoomSettingActivity's selectMemberService by asking ARouter for the object registered at
 * /contact/select/service. The intent's extras play no part here.
 */
package ai.ralnerel.eachchat.android.chat.room.setting

import ai.ralnerel.eachchat.android.service.SelectMemberService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** ARouter's injector for RoomSettingActivity: the member picker's service. */
class `RoomSettingActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as RoomSettingActivity
        // navigation() returns Any?. The nullable cast leaves the field null when nothing comes
        // back, but an object of another type would throw ClassCastException.
        substitute.selectMemberService =
                ARouter.getInstance().build("/contact/select/service").navigation() as SelectMemberService?
    }
}
