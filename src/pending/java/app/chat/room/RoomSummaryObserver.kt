/*
 * Refreshes the chat screen whenever the observed room summary changes: keyboard buttons, saved
 * scroll position, title text, title icons and subtitle size. The summary is unwrapped with a()
 * and its accessors drive each step. When p() holds, sender names are shown and the title is
 * either the typing notice or a contact name that is resolved asynchronously. Otherwise the title
 * is c() followed by the member count in parentheses.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.chat.room.RoomChatActivity
import app.backup.prefs.AppConfig
import app.attachment.MipmapIds
import app.attachment.StringRes
import app.contact.getContactName
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.util.Optional

class RoomSummaryObserver(private val activity: RoomChatActivity) : Observer<Optional<RoomSummary>> {

    override fun onChanged(it: Optional<RoomSummary>) {
        val summary = it.a()
        if (summary.q()) {
            activity.keyboardUtil.hideForwardButton()
        }
        // The saved scroll state is restored only when one exists and no targetEventId is set, so
        // a pending jump to a target event takes priority.
        if (!activity.scrollState.isEmpty() && (activity.targetEventId.isNullOrEmpty())
        ) {
            activity.scrollState.load(activity, summary.i(), summary.k(), activity.roomId)
        }
        val memberCount = summary.e()
        activity.isActive = summary.p()
        // p() sets both the activity's isActive flag and whether the adapter shows sender names.
        activity.adapter.isShowSenderName = summary.p()
        when {
            summary.p() -> {
                var typingSetState = false
                // The typing notice needs both the AppConfig flag and a non-empty n(); if either
                // is missing, the name lookup below runs instead.
                if (AppConfig.isTypingEnabled && (!summary.n().isNullOrEmpty())
                ) {
                    activity.titleBar.setCenterTitle(activity.getString(StringRes.the_other_party_is_typing))
                    typingSetState = true
                }
                if (!typingSetState) {
                    // The name lookup runs asynchronously, so the title is set after onChanged has
                    // returned.
                    GlobalScope.launch(Dispatchers.Main) {
                        // Resolve the other member's name off the main thread
                        var contactName: String? = withContext(Dispatchers.IO) {
                            // When j() is null or empty the block yields null. The name otherwise
                            // comes from the session lookup of the first j() entry, passed through
                            // getContactName with that entry.
                            if (summary.j().isNullOrEmpty()) null else {
                                val session = activity.getSession()
                                val displayName = session?.a(summary.j()!![0])?.b()
                                displayName.getContactName(summary.j()!![0])
                            }
                        }
                        // Whenever the lookup yields null or empty, the title falls back to c().
                        if (contactName.isNullOrEmpty()) {
                            contactName = summary.c()
                        }
                        activity.titleBar.setCenterTitle(contactName)
                    }
                }
                // The text input is shown only when q() does not hold; the same q() check hides
                // the forward button above and sets the title icon below.
                if (!summary.q()) {
                    activity.keyboardUtil.showTextInput()
                }
            }
            else -> {
                // For example, with c() equal to Team and a member count of 5, the title reads
                // Team(5).
                activity.titleBar.setCenterTitle("${summary.c()}($memberCount)")
            }
        }

        if (summary.q()) {
            activity.titleBar.setCenterRightIcon(MipmapIds.ic_secret_chat_title)
        }

        // The subtitle size is set to 14 only when p() is false and m() is non-empty; nothing in
        // this observer resets it.
        if ((summary.m().isNotEmpty()) && (!summary.p())
        ) {
            activity.titleBar.setSubTitleSize(14F)
        }
    }
}
