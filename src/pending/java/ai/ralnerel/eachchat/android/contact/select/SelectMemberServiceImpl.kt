/*
 * Implements the member-selection service by passing each request to SelectMemberActivity. It
 * opens the activity either for a room id or for a direct chat with an optional user id.
 */
package ai.ralnerel.eachchat.android.contact.select

import ai.ralnerel.eachchat.android.contact.select.home.SelectMemberActivity
import ai.ralnerel.eachchat.android.service.SelectMemberService

import android.content.Context

class SelectMemberServiceImpl : SelectMemberService {

    /**
     * Does nothing, so no setup is needed before either start call.
     */
    override fun init(context: Context?) {
    }

    override fun startSelectMember(roomId: String) {
        SelectMemberActivity.start(roomId)
    }

    override fun startSelectMember(isDirect: Boolean, userId: String?) {
        SelectMemberActivity.start(isDirect, userId)
    }

}
