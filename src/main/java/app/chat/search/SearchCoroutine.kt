/*
 * Builds one combined search result list for a keyword and publishes it as the view model's
 * contact items. Four or five searches start together, but their results are appended in a fixed
 * order tagged 111, 222, 333, 444 and 555, so list order does not depend on which search finishes
 * first. The contacts search tagged 222 runs only when AppConfig enables org search.
 */
package app.chat.search

import ai.ralnerel.eachchat.android.base.search.ChatSearchAdapter
import ai.ralnerel.eachchat.android.base.search.ChatSearchAdapter.ChatItem
import app.backup.prefs.AppConfig
import app.util.TextChecks
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.matrix.android.sdk.api.MatrixPatterns

/**
 * 并发执行各项搜索，按顺序合并结果；
 * 若均无匹配且关键字符合在线搜索条件，则追加在线搜索项
 */
internal suspend fun ChatSearchViewModel.searchCoroutine(keyword: String) =
    coroutineScope {
        val contactBeans = arrayListOf<ChatItem>()
        val matrixUsersJob = async { searchMatrixUsers(keyword) }
        // Null when org search is disabled; the later steps treat that like an empty result.
        val contactsJob = if(AppConfig.isOrgSearchEnabled()) async { searchContacts(keyword) } else null
        val orgUsersJob = async { searchOrgUsers(keyword) }
        val roomsJob = async { searchRooms(keyword) }
        val chatRecordsJob = async { searchChatRecords(keyword) }
        val mXMatchedUsers = matrixUsersJob.await()
        this@searchCoroutine.appendContactItems(contactBeans, mXMatchedUsers, 111)
        val serverSearchBeans = contactsJob?.await()
        serverSearchBeans?.let {
            this@searchCoroutine.appendContactItems(contactBeans, it, 222)
        }
        val mZBMatchContacts = orgUsersJob.await()
        this@searchCoroutine.appendContactItems(contactBeans, mZBMatchContacts, 333)
        val mXMatchedRooms = roomsJob.await()
        this@searchCoroutine.appendRoomItems(contactBeans, mXMatchedRooms, 444)
        val matchedGroups = chatRecordsJob.await()
        this@searchCoroutine.appendRoomItems(contactBeans, matchedGroups, 555)
        // True when the contacts search was skipped or found nothing.
        val hasSPResult = serverSearchBeans == null || serverSearchBeans.isEmpty()
        // True when the org user search found nothing.
        val hasRoomResult = mZBMatchContacts.isEmpty()
        //如果匹配到则再去搜索online
        val isOnlineSearch = TextChecks.isPhone(keyword) || TextChecks.isEmail(keyword) || MatrixPatterns.isUserId(keyword)
        // The online item needs the first four searches empty; chat record results are not checked.
        if (mXMatchedUsers.isEmpty() && hasSPResult && hasRoomResult) {
            // For example, a keyword that is a valid user id, with no user, contact, org user or
            // room match, gets one online item carrying the keyword; a blank keyword never gets
            // one.
            if (mXMatchedRooms.isEmpty() && !keyword.isBlank() && isOnlineSearch) {
                contactBeans.add(ChatSearchAdapter.SearchContactOnlineItem(1010, keyword))
            }
        }
        // Assigned once, after all the awaits, so observers see only the finished list.
        this@searchCoroutine.contactItems.value = contactBeans
    }
