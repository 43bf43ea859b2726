package ai.ralnerel.eachchat.android.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The member picker of the router (route "/contact/select/service", app.select.member.SelectMemberServiceImpl).
 * The picked ids reach the caller on EventBus as an app.selection.SelectionState.
 */
interface SelectMemberService : IProvider {

    /** Picks members for the room; type is "create_group", "add_member_to_group" or "direct_chat". */
    fun startSelectMember(roomId: String, fromSetting: Boolean, type: String)

    fun startDirectSelectMember(isDirect: Boolean, userId: String?, isE2E: Boolean, fromSetting: Boolean = false,
                                type: String = "create_group")
}
