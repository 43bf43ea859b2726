/*
 * Sets the limits for adding members to a group: the total comes from a stored setting, and
 * outside members are unlimited.
 */
package select.member.handler

import ai.ralnerel.eachchat.android.base.store.SPUtils
import ai.ralnerel.eachchat.android.contact.select.home.SelectViewModel

/**
 * 添加人
 */
class AddMemberSelectHandler(viewModel: SelectViewModel) : SelectHandler(viewModel) {

    override fun getTotalLimit(): Int {
        return SPUtils.get("sp_group_add_member_count", 100) as Int
    }

    override fun getOutsideLimit(): Int {
        return Int.MAX_VALUE
    }
}
