package app.chat.search

import ai.ralnerel.eachchat.android.base.search.ChatSearchAdapter
import ai.ralnerel.eachchat.android.base.search.ChatSearchAdapter.ChatItem
import app.backup.prefs.AppConfig
import app.util.TextChecks
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.gallarel.android.sdk.api.MatrixPatterns

/**
 * 并发执行各项搜索，按顺序合并结果；
 * 若均无匹配且关键字符合在线搜索条件，则追加在线搜索项
 */
internal suspend fun ChatSearchViewModel.searchCoroutine(keyword: String) =
    coroutineScope {
        val contactBeans = arrayListOf<ChatItem>()
        // All jobs start before the first await, so they run concurrently; the await order below
        // fixes the order items are appended.
        val searchJob1 = async { searchMatrixUsers(keyword) }
        val searchJob2 = if(AppConfig.isOrgSearchEnabled()) async { searchContacts(keyword) } else null
        val searchJob3 = async { searchOrgUsers(keyword) }
        val searchJob4 = async { searchRooms(keyword) }
        val searchJob5 = async { searchChatRecords(keyword) }
        val mXMatchedUsers = searchJob1.await()
        this@searchCoroutine.appendContactItems(contactBeans, mXMatchedUsers, 111)
        val serverSearchBeans = searchJob2?.await()
        serverSearchBeans?.let {
            this@searchCoroutine.appendContactItems(contactBeans, it, 222)
        }
        val mZBMatchContacts = searchJob3.await()
        this@searchCoroutine.appendContactItems(contactBeans, mZBMatchContacts, 333)
        val mXMatchedRooms = searchJob4.await()
        this@searchCoroutine.appendRoomItems(contactBeans, mXMatchedRooms, 444)
        val matchedGroups = searchJob5.await()
        this@searchCoroutine.appendRoomItems(contactBeans, matchedGroups, 555)
        // True when org search is off (null) or found nothing.
        val hasSPResult = serverSearchBeans == null || serverSearchBeans.isEmpty()
        // True when job 3 found nothing.
        val hasRoomResult = mZBMatchContacts.isEmpty()
        //如果匹配到则再去搜索online
        val isOnlineSearch = TextChecks.isPhone(keyword) || TextChecks.isEmail(keyword) || MatrixPatterns.isUserId(keyword)
        // The online item needs jobs 1 to 4 empty; job 5 results are not checked.
        if (mXMatchedUsers.isEmpty() && hasSPResult && hasRoomResult) {
            if (mXMatchedRooms.isEmpty() && !keyword.isBlank() && isOnlineSearch) {
                contactBeans.add(ChatSearchAdapter.SearchContactOnlineItem(1010, keyword))
            }
        }
        // Set once after every job finishes, so observers never see a partial list.
        this@searchCoroutine.contactItems.value = contactBeans
    }
