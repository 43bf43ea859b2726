/*
 * Dispatches taps on search result rows first by row kind, then by the row's section code. Footer
 * rows open a dedicated search screen for their section, seeded with the keyword. Content rows
 * open a direct chat, a contact page or a room, and the online-contact row runs the search again.
 * Each branch reads the keyword from the search field at tap time, so it uses the field's current
 * text. Row kinds or section codes with no branch are ignored.
 */
package app.chat.search

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.base.search.ChatSearchActivity
import ai.ralnerel.eachchat.android.base.search.ChatSearchAdapter
import ai.ralnerel.eachchat.android.base.store.helper.bean.SearchUserBean
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.backup.prefs.AppConfig
import app.router.ContactNavigator
import app.router.FilePickerNavigator
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SearchItemClickListener(
    val activity: ChatSearchActivity,
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // The adapter's data list holds mixed row types, so the row is matched by type below. Any
        // type not listed does nothing.
        val any = adapter.data[position]
        when (any) {
            is ChatSearchAdapter.FooterItem -> {
                // The sub type is the adapter's section code (111 to 555)
                when (any.subType) {
                    111 -> {
                        val keyword = activity.binding.searchTitleBar.etSearch.text.toString()
                        ContactNavigator.openCloseContactSearch(keyword, true)
                    }
                    222 -> {
                        val keyword = activity.binding.searchTitleBar.etSearch.text.toString()
                        ContactNavigator.openMoreContactSearch(keyword, true)
                    }
                    444 -> {
                        val keyword = activity.binding.searchTitleBar.etSearch.text.toString()
                        FilePickerNavigator.openChatGroupSearch(keyword, true)
                    }
                    555 -> {
                        val keyword = activity.binding.searchTitleBar.etSearch.text.toString()
                        FilePickerNavigator.openChatRecordSearch(keyword, true)
                    }
                    333 -> {
                        val keyword = activity.binding.searchTitleBar.etSearch.text.toString()
                        ContactNavigator.openOrganizationMemberSearch(keyword, true)
                    }
                }
            }
            is ChatSearchAdapter.DisplayContentItem -> {
                // Rows without a backing item are ignored. The local val is then smart-cast to
                // non-null for the branches below.
                val item = any.item ?: return
                when (any.subType) {
                    111 -> {
                        // A section 111 row must hold a User, because any other type throws
                        // ClassCastException here. The chat is started through the view model by
                        // Matrix id.
                        val bean = item as User
                        activity.viewModel.startDirectChat(bean.matrixId)
                    }
                    222 -> {
                        ContactNavigator.openContactInfoV2(item.id)
                    }
                    333 -> {
                        // Organization users open the contact page by item id. For anyone else the
                        // item must be a SearchUserBean, and the page is opened by its Matrix id
                        // with the flags true and false.
                        if (AppConfig.isOrgUser()) {
                            ContactNavigator.openContactInfo(item.id)
                        } else {
                            val bean = item as SearchUserBean
                            ContactNavigator.openContactInfo(bean.matrixId, true, false)
                        }
                    }
                }
            }
            is ChatSearchAdapter.SearchContentItem -> {
                // As above, rows with no backing item are ignored.
                val item = any.item ?: return
                when (any.subType) {
                    444 -> {
                        // TextUtils.isEmpty is true for both null and empty, so a row without a
                        // room id opens nothing.
                        if (!TextUtils.isEmpty(item.id)) {
                            // CLEAR_TOP closes any activities above an existing chat screen in its
                            // task, and NEW_TASK is added so the route can start a task if needed.
                            ARouter.getInstance().build("/room/chat")
                                .withString("key_room_id", item.id)
                                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .navigation()
                        }
                    }
                    555 -> {
                        if (!TextUtils.isEmpty(item.id)) {
                            // With a count of exactly 1, the chat opens with the row's targetId
                            // and the keyword as target extras. Any other count, including 0,
                            // opens the room's message search instead, with the row's main title
                            // as prefix.
                            if (item.count == 1) {
                                val keyword = activity.binding.searchTitleBar.etSearch.text.toString()
                                ARouter.getInstance().build("/room/chat")
                                    .withString("key_room_id", item.id)
                                    .withString("key_tagert_event_id", item.targetId)
                                    .withString("key_tagert_keyword", keyword)
                                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .navigation()
                            } else {
                                // The message search opens without the clear-top and new-task
                                // flags used by the other two routes.
                                val keyword = activity.binding.searchTitleBar.etSearch.text.toString()
                                ARouter.getInstance().build("/base/search/group/message")
                                    .withString("key_room_id", item.id)
                                    .withString("key_search_word", keyword)
                                    .withString("key_search_prefix", item.mainTitle)
                                    .navigation()
                            }
                        }
                    }
                }
            }
            is ChatSearchAdapter.SearchContactOnlineItem -> {
                // The field is read again and searched with trimmed text. If the text is null, run
                // is skipped and no search happens.
                activity.binding.searchTitleBar.etSearch.text?.run {
                    activity.search(this.toString().trim())
                }
            }
        }
    }
}
