package ai.ralnerel.eachchat.android.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The member-selection service of the router ("/contact/select/service"): opens the selection screen, whose
 * confirmed pick comes back as a SelectionState event.
 */
interface SelectMemberService : IProvider {

    fun startSelectMember(roomId: String, fromSetting: Boolean, type: String)

    fun startDirectSelectMember(isDirect: Boolean, userId: String, isE2E: Boolean, fromSetting: Boolean, type: String = "")
}
