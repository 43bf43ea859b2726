/*
 * Registered with ARouter at a path, this provider opens the member-selection screen. Both start
 * methods pass their arguments unchanged to static openers on SelectMemberActivity.
 */
package app.select.member

import ai.ralnerel.eachchat.android.contact.select.home.SelectMemberActivity
import ai.ralnerel.eachchat.android.service.SelectMemberService
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/contact/select/service", name = "选人服务")
class SelectMemberServiceImpl : SelectMemberService {
    override fun startSelectMember(roomId: String, fromSetting: Boolean, type: String) {
        SelectMemberActivity.openSelect(roomId, fromSetting, type)
    }

    override fun startDirectSelectMember(
        isDirect: Boolean,
        userId: String?,
        isE2E: Boolean,
        fromSetting: Boolean,
        type: String
    ) {
        SelectMemberActivity.openSelectWithOptions(isDirect, userId, isE2E, fromSetting, type)
    }


    /**
     * No setup is needed because the provider keeps no state.
     */
    override fun init(context: Context) {

    }
}
