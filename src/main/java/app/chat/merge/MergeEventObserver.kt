/*
 * Fills the merged-message list screen from one event. The observer parses the event content as
 * MessageMergeContent, sets the title bar, wraps each embedded event in EventWrap and replaces the
 * adapter's data. With no source ids the title is fixed; otherwise a coroutine looks up at most
 * two user names on the IO dispatcher and sets a formatted title back on the main thread.
 */
package app.chat.merge

import ai.ralnerel.eachchat.android.chat.room.merge.MergeListActivity
import ai.ralnerel.eachchat.android.matrix.bean.MessageMergeContent
import app.attachment.StringRes
import app.base.getContactName
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

class MergeEventObserver(private val activity: MergeListActivity) : Observer<Event> {
    override fun onChanged(t: Event) {
        try {
            val content = t!!.getClearContent()
            val adapter = MoshiProvider.providesMoshi().adapter(
                MessageMergeContent::class.java
            )
            var model: MessageMergeContent? = null
            try {
                model = adapter.fromJsonValue(content)
            } catch (e: Exception) {
                Timber.e(e, "To model failed : $e")
            }
            // A parse failure leaves the title and list untouched.
            if (model == null) {
                return
            }
            if (model.fromMatrixIds.isNullOrEmpty()) {
                activity.binding.titleBar
                    .setCenterTitleRes(StringRes.combine_group_title)
            } else {
                // launch returns at once, so the list below is filled before this title is set.
                GlobalScope.launch(Dispatchers.Main) {
                    var title = ""
                    withContext(Dispatchers.IO) {
                        var userCount = 0
                        var user1 = ""
                        var user2 = ""
                        // Empty ids are skipped and not counted, and the loop stops after two
                        // counted ids. With ids ["", "@a", "@b", "@c"], @a fills user1, @b fills
                        // user2 and @c is never read. If the first counted name is empty, user1
                        // stays "".
                        for (uid in model.fromMatrixIds!!) {
                            if (uid.isEmpty()) {
                                continue
                            }
                            val user = activity.sessionStore?.getUser(uid)
                            val name: String? = getContactName(user?.displayName, uid)
                            userCount++
                            if (userCount == 1 && !name.isNullOrEmpty()) {
                                user1 = name
                            } else if (!name.isNullOrEmpty()) {
                                user2 = name
                            }
                            if (userCount == 2) {
                                break
                            }
                        }
                        // With only one usable id, user2 stays "" and the format gets an empty
                        // second name.
                        title = String.format(
                            activity.getString(StringRes.combine_user_title),
                            user1,
                            user2
                        )
                    }
                    activity.binding.titleBar.setCenterTitle(title)
                }
            }
            val embeddedEvents = ArrayList<EventWrap>()
            // A null events list still replaces the adapter data, with an empty list.
            model.events?.let {
                it.forEach {
                    embeddedEvents.add(EventWrap(it))
                }
            }
            activity.adapter.setNewData(embeddedEvents)
        } catch (e: Exception) {

        }
    }
}
