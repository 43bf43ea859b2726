/*
 * Renders a merged-record row in two phases. When the title is already cached it binds at once.
 * Otherwise it parses the clear content with Moshi, builds the preview and title on the IO
 * dispatcher inside a main-thread coroutine, and writes both caches. The row is rebound only if
 * its view tag still holds the same event id. Each inner event's preview line comes from the
 * renderer EventRenderFactory picks for it, prefixed by the sender's contact name.
 */
package app.chat.render

import ai.ralnerel.eachchat.android.matrix.bean.MessageMergeContent
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import app.base.getContactName
import app.R
import app.chat.room.MessageWrapper
import app.resources.AppGlobals
import app.crypto.keyshare.SessionManager
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.session.events.model.Event
import java.util.WeakHashMap

/**
 * Renders a merged-message record: a title from up to two sender names and a preview of at most
 * four events, cached per timelineEvent.eventId key.
 */
class MergeRender : BaseRender() {
    /**
     * Both maps are keyed by event id. A title entry is what bindContent checks to skip parsing,
     * so the coroutine writes the title and content entries together.
     */
    val titles = WeakHashMap<String, String>()
    val contents = WeakHashMap<String, SpannableStringBuilder>()
    /**
     * The session is read once, when the render is built, and may be null. In that case
     * getContactName receives a null display name for every user.
     */
    private val session: org.matrix.android.sdk.api.session.Session? = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()

    override fun bindContent(context: Context, helper: BaseViewHolder, timelineEventWrap: MessageWrapper, keyword: String?, isMultiMode: Boolean) {
        helper.getView<View>(R.id.content_tv)
        // A new MergeRender is made for every bind, so the row keeps the event it shows, as in BaseRender.
        helper.itemView.setTag(R.id.content_tv, timelineEventWrap.timelineEvent.eventId)

        // On a cache hit the texts come straight from the two maps, and no parsing or coroutine
        // runs.
        if (titles[timelineEventWrap.timelineEvent.eventId] != null) {
            // 直接渲染已经有的
            bindTexts(helper, timelineEventWrap)
            return
        }
        // 解析
        val content = timelineEventWrap.timelineEvent.root
        val json = content.getClearContent()
        val moshi = org.matrix.android.sdk.internal.di.MoshiProvider.providesMoshi()
        val moshiAdapter = moshi.adapter(MessageMergeContent::class.java)
        // If parsing fails, mergeContent is null and the coroutine still stores an empty title and
        // empty content for this id. Later binds then show blanks and do not try again.
        val mergeContent = try {
            moshiAdapter.fromJsonValue(json)
        } catch (e: Exception) {
            timber.log.Timber.e(e, "To model failed : $e")
            null
        }
        // The coroutine is not tied to the view's lifetime, so it can finish after the row has
        // been recycled. The tag check below keeps stale results off the row.
        GlobalScope.launch(Dispatchers.Main) {
            // 获得 Title
            var content = SpannableStringBuilder("")
            var title = ""
            // This is checked again because the entry may have been filled between the launch and
            // this run. In that case nothing is stored or rebound here.
            if (titles[timelineEventWrap.timelineEvent.eventId] == null) {
                withContext(Dispatchers.IO) {
                    mergeContent?.let { mergeContent ->
                        mergeContent.events?.let { events ->
                            var index = 0
                            // With six events, events one to four are appended, a newline follows
                            // each of the first three, and the loop stops at four with no trailing
                            // newline. With two events, a newline also follows the second.
                            for (event in events) {
                                index++
                                var name = SpannableStringBuilder("")
                                // The "Name:" prefix is added only when there is a sender and
                                // getContactName returns a name; otherwise the line holds the
                                // summary alone.
                                if (event.senderId != null) {
                                    val userId = event.senderId!!
                                    val user = session?.getUser(userId)
                                    getContactName(user?.displayName, userId)?.let { n ->
                                        name = SpannableStringBuilder("${n}:")
                                    }
                                }
                                // A nested merge record gets a MergeRender here, so its preview
                                // line is the generic message_record string.
                                val render = EventRenderFactory.createRender(event)
                                val summary = render.buildSummary(context, event)
                                content = content.append(name).append(SpannableStringBuilder(summary))
                                if (index == 4) {
                                    break
                                } else {
                                    content = content.append("\n")
                                }
                            }
                            val fromMatrixIds = mergeContent.fromMatrixIds
                            // A null or empty sender list gives the generic group title instead of
                            // names.
                            if (fromMatrixIds.isNullOrEmpty()) {
                                title = context.getString(R.string.combine_group_title)
                            } else {
                                var idx = 0
                                var name1 = ""
                                var name2 = ""
                                // Empty ids are skipped without counting. For ["", "@a", "@b",
                                // "@c"], @a is counted as 1 and @b as 2, the loop stops, and @c is
                                // ignored. If the first counted id has no name, name1 stays empty
                                // and the second name goes to name2.
                                for (userId in fromMatrixIds) {
                                    if (userId.isEmpty()) {
                                        continue
                                    }
                                    val user = session?.getUser(userId)
                                    val name = getContactName(user?.displayName, userId)
                                    idx++
                                    if (idx == 1 && name != null && name.isNotEmpty()) {
                                        name1 = name
                                    } else if (name != null && name.isNotEmpty()) {
                                        name2 = name
                                    }
                                    if (idx == 2) {
                                        // 最多展示两个
                                        break
                                    }
                                }
                                // The string resource is formatted with two arguments in order, so
                                // with a single sender name2 is passed as an empty string.
                                title = String.format(context.getString(R.string.combine_user_title), name1, name2)
                            }
                        }
                    }
                }
                titles[timelineEventWrap.timelineEvent.eventId] = title
                contents[timelineEventWrap.timelineEvent.eventId] = content
                // The result is bound only if this row still shows the same event; otherwise it
                // waits in the caches for the next bind of that id.
                if (helper.itemView.getTag(R.id.content_tv) == timelineEventWrap.timelineEvent.eventId) {
                    bindTexts(helper, timelineEventWrap)
                }
            }
        }
    }

    private fun bindTexts(helper: BaseViewHolder, timelineEventWrap: MessageWrapper) {
        helper
                .setText(R.id.title_tv, titles[timelineEventWrap.timelineEvent.eventId].toString())
                .setText(R.id.content_tv, contents[timelineEventWrap.timelineEvent.eventId])
                .setBackgroundRes(R.id.combine_layout, if (timeHeaderEnabled) R.drawable.msg_tiled_bg else R.drawable.message_sendtxt_bg)
                .addOnClickListener(R.id.combine_layout)
                .addOnLongClickListener(R.id.combine_layout)
    }

    /**
     * This text stands for a whole merged record wherever it is itself summarised, including
     * inside another merged record's preview.
     */
    override fun buildSummary(context: Context, event: Event): String {
        return context.getString(R.string.message_record)
    }

    companion object {
        /**
         * isTiled wins over isMe, so a tiled row uses the same layout for both sides.
         */
        fun getLayoutRes(isMe: Boolean, isTiled: Boolean = false): Int {
            return if (isTiled) {
                R.layout.chat_msg_merge_tiled_item
            } else {
                if (isMe) {
                    R.layout.chat_msg_merge_right_item
                } else {
                    R.layout.chat_msg_merge_left_item
                }
            }
        }
    }
}
