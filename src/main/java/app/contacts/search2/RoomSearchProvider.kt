/*
 * Finds joined rooms whose name contains the keyword and that are also recorded in the local
 * database's room id list. An empty keyword, no stored ids or no current session each give an
 * empty list.
 */
package app.contacts.search2

import ai.ralnerel.eachchat.android.YQLApplication
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import ai.ralnerel.eachchat.android.search.SearchParam
import android.app.Application
import android.text.TextUtils
import app.contact.group.toRoomListDisplay
import app.resources.AppGlobals
import org.matrix.android.sdk.api.query.QueryStringValue
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.roomSummaryQueryParams

class RoomSearchProvider(param: SearchParam) : SearchStrategy(param) {

    override fun queryResults(keyWord: String?): List<IDisplayBean> {
        if (TextUtils.isEmpty(keyWord)) {
            return emptyList()
        }
        val application: Application = YQLApplication.getApplication()
        val rooms = AppDatabase.getDatabase(application).getTelephoneDao().getRoomIds()
        if (rooms.isEmpty()) {
            return emptyList()
        }
        // Without a current session, roomSummaries stays null and the loop below adds nothing.
        val roomSummaries = AppGlobals.getConfig().getCurrentSession()?.run {
            // joined rooms whose name matches the keyword, case-insensitively
            val queryParams = roomSummaryQueryParams {
                memberships = listOf(Membership.JOIN)
                // keyWord is non-empty here because of the early return, so orEmpty only satisfies
                // the nullable type.
                displayName = QueryStringValue.Contains(keyWord.orEmpty(), QueryStringValue.Case.INSENSITIVE)
            }
            getRoomSummaries(queryParams)
        }
        val displayBeans = ArrayList<IDisplayBean>()
        roomSummaries?.forEach {
            // Only rooms present in both sources are kept, and the result follows the session's
            // order.
            if (rooms.contains(it.roomId)) {
                displayBeans.add(it.toRoomListDisplay(keyWord, 0))
            }
        }
        return displayBeans
    }
}
