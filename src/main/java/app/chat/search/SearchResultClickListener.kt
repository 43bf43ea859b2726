/*
 * Opens the matching screen when a search result is tapped, choosing the route by the item's type.
 * Types 1 and 4 open the room chat by id; type 3 opens the chat at a specific message; type 2
 * opens the chat directly when it matched one message, otherwise a per-room message list. Any
 * other type reaches only the click tracking.
 */
package app.chat.search

import ai.ralnerel.eachchat.android.base.search.SearchAllAdapter
import android.content.Intent
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp
import com.alibaba.android.arouter.launcher.ARouter

class SearchResultClickListener(private val adapter: SearchAllAdapter, private val item: SearchData) : View.OnClickListener {
    override fun onClick(v: View?) {
        when {
            item.type == 1 || item.type == 4 -> {
                // withFlags sets CLEAR_TOP and addFlags then adds NEW_TASK, so both flags apply.
                ARouter.getInstance().build("/room/chat")
                        .withString("key_room_id", item.id)
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation()
            }
            item.type == 2 -> {
                // With a single match, targetId names the event to jump to, so the list screen is
                // skipped; a count of 3, for example, goes to the message list instead.
                if (item.count == 1) {
                    ARouter.getInstance().build("/room/chat")
                            .withString("key_room_id", item.id)
                            .withString("key_tagert_event_id", item.targetId)
                            .withString("key_tagert_keyword", adapter.keyword)
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation()
                } else {
                    ARouter.getInstance().build("/base/search/group/message")
                            .withString("key_room_id", item.id)
                            .withString("key_search_word", adapter.keyword)
                            .withString("key_search_prefix", item.mainTitle)
                            .navigation()
                }
            }
            item.type == 3 -> {
                // For type 3 the fields swap roles: targetId holds the room and id holds the
                // event.
                ARouter.getInstance().build("/room/chat")
                        .withString("key_room_id", item.targetId)
                        .withString("key_tagert_event_id", item.id)
                        .withString("key_tagert_keyword", adapter.keyword)
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation()
            }
        }
        // Analytics failures are swallowed so they cannot break the click.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
