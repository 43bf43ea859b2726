/*
 * Turns a Matrix room state event into one line of text for a system row, and bindContent puts the
 * result of buildSummary into feedback_tv. buildSummary looks up the sender in the current session
 * and switches on the event type. It builds the text inline or calls a format helper, and each
 * helper decodes the content with a Moshi adapter. Every path starts from the unknown_message
 * string, so unsupported types, missing content or an unknown sender still yield a line.
 */
package app.chat.render

import android.content.Context
import android.text.TextUtils
import app.R
import app.chat.room.MessageWrapper
import app.crypto.keyshare.SessionManager
import app.resources.AppGlobals
import com.chad.library.adapter.base.BaseViewHolder
import org.matrix.android.sdk.api.session.user.model.User
import org.matrix.android.sdk.internal.di.MoshiProvider
import org.matrix.android.sdk.api.session.events.model.Content
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.events.model.UnsignedData
import org.matrix.android.sdk.api.session.room.model.GuestAccess
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.RoomCanonicalAliasContent
import org.matrix.android.sdk.api.session.room.model.RoomGuestAccessContent
import org.matrix.android.sdk.api.session.room.model.RoomHistoryVisibility
import org.matrix.android.sdk.api.session.room.model.RoomHistoryVisibilityContent
import org.matrix.android.sdk.api.session.room.model.RoomJoinRules
import org.matrix.android.sdk.api.session.room.model.RoomJoinRulesContent
import org.matrix.android.sdk.api.session.room.model.RoomMemberContent
import org.matrix.android.sdk.api.session.room.model.RoomNameContent
import org.matrix.android.sdk.api.session.room.model.RoomTopicContent
import timber.log.Timber

/**
 *
 * Renders room state events as a one-line summary
 * on [R.layout.msg_sys_item].
 *
 */
class StateEventTextProvider : BaseRender() {

    /**
     * Layout id for rows rendered by this class, available without an instance.
     */
    companion object {
        fun getLayoutId(): Int {
            return R.layout.msg_sys_item
        }
    }

    override fun bindContent(context: Context, helper: BaseViewHolder, timelineEventWrap: MessageWrapper, keyword: String?, isMultiMode: Boolean) {
        helper.setText(R.id.feedback_tv, buildSummary(context, timelineEventWrap.timelineEvent.root))
    }

    /**
     * Builds the summary of this event.
     *
     * @return summary
     */
    override fun buildSummary(context: Context, event: Event): String {
        // Starting value for every path. It is returned unchanged for types not handled below, for
        // events without clear content, and whenever a branch lacks a sender or decoded content.
        var summary = context.getString(R.string.unknown_message)
        var sender: User? = null
        event.senderId?.let {
            // The sender is resolved through the current session. With no sender id, or when this
            // lookup yields null, sender stays null and the branches that name the sender keep the
            // default text.
            sender = SessionManager.getOrCreate(AppGlobals.appContext).getCurrentSession()?.getUser(it)
        }

        // Content is read in decrypted form through getClearContent; null content skips every
        // branch.
        event.getClearContent()?.let { content ->
            when (event.type) {
                "m.room.member" -> {
                    // Member events also need the state key (the affected user) and the unsigned
                    // data, which carries the previous content.
                    summary = formatMemberEvent(summary, context, sender, content, event.stateKey, event.unsignedData)
                }
                "m.room.join_rules" -> {
                    summary = formatJoinRuleEvent(summary, context, sender, content)
                }
                "m.room.history_visibility" -> {
                    summary = formatHistoryVisibilityEvent(summary, context, sender, content)
                }
                "m.room.name" -> {
                    val moshi = MoshiProvider.providesMoshi()
                    val adapter = moshi.adapter(RoomNameContent::class.java)
                    // A decode failure is logged and yields null, leaving the default text.
                    val changed = try {
                        adapter.fromJsonValue(content)
                    } catch (e: Exception) {
                        Timber.e(e, "To model failed : $e")
                        null
                    }
                    if (sender != null && changed != null) {
                        // The display name falls back to the user id. For example, a user without
                        // a display name renaming the room yields userId + update_room_name text +
                        // new name, separated by spaces.
                        summary = (sender!!.displayName ?: sender!!.userId) + " " + context.getString(R.string.update_room_name) + " " + changed.name
                    }
                }
                "m.room.avatar" -> {
                    // Avatar events read no content fields; only a known sender is needed.
                    if (sender != null) {
                        summary = (sender!!.displayName ?: sender!!.userId) + " " + context.getString(R.string.update_room_avatar)
                    }
                }

                "m.room.guest_access" -> {
                    summary = formatGuestAccessEvent(summary, context, sender, content)
                }

                "m.room.topic" -> {
                    val moshi = MoshiProvider.providesMoshi()
                    val adapter = moshi.adapter(RoomTopicContent::class.java)
                    val changed = try {
                        adapter.fromJsonValue(content)
                    } catch (e: Exception) {
                        Timber.e(e, "To model failed : $e")
                        null
                    }
                    if (sender != null && changed != null) {
                        // Uses the same sender-name-first layout as the room name branch, ending
                        // with the new topic.
                        summary = (sender!!.displayName ?: sender!!.userId) + " " + context.getString(R.string.update_room_topic) + " " + changed.topic
                    }
                }

                "m.room.canonical_alias" -> {
                    val moshi = MoshiProvider.providesMoshi()
                    val adapter = moshi.adapter(RoomCanonicalAliasContent::class.java)
                    val changed = try {
                        adapter.fromJsonValue(content)
                    } catch (e: Exception) {
                        Timber.e(e, "To model failed : $e")
                        null
                    }
                    if (sender != null && changed != null) {
                        // Built like the name branch, ending with the canonical alias field.
                        summary = (sender!!.displayName ?: sender!!.userId) + " " + context.getString(R.string.update_room_canonical_alias) + " " + changed.canonicalAlias
                    }
                }
                "m.room.encryption" -> {
                    if (sender != null) {
                        // No content field is read here; only a known sender is needed.
                        summary = (sender!!.displayName ?: sender!!.userId) + " " + context.getString(R.string.enable_encrypted)
                    }
                }
                else -> {
                }
            }
        }
        return summary
    }

    /**
     * Builds the text for a membership change. It decodes the new content and, when the unsigned
     * data has prevContent, the previous content as well, then picks a phrase based on the new
     * membership. The text argument is returned as is when decoding fails, when the membership is
     * not handled, or when a needed sender or state key is missing. Some leave cases return
     * directly.
     */
    fun formatMemberEvent(text: String, context: Context, sender: User?, content: Map<String, Any?>, stateKey: String?, unsignedData: UnsignedData?): String {
        var summary = text
        val memberAdapter = MoshiProvider.providesMoshi().adapter(RoomMemberContent::class.java)
        val changed = try {
            memberAdapter.fromJsonValue(content)
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
            null
        }
        val moshi = MoshiProvider.providesMoshi()
        val oldMapJsonAdapter = moshi.adapter(Map::class.java)
        var prev: RoomMemberContent? = null
        unsignedData?.prevContent?.let {
            // prevContent is passed through a Map adapter's toJsonValue to get a plain Content map
            // that the member adapter can read.
            val oldContent = oldMapJsonAdapter.toJsonValue(it) as Content
            val prevAdapter = MoshiProvider.providesMoshi().adapter(RoomMemberContent::class.java)
            // A failed decode of the previous content leaves prev null. The join branch then
            // treats the event as a fresh join, and the leave branch treats it as not previously
            // banned.
            prev = try {
                prevAdapter.fromJsonValue(oldContent)
            } catch (e: Exception) {
                Timber.e(e, "To model failed : $e")
                null
            }
        }
        changed?.let {
            when {
                it.membership == Membership.JOIN -> {
                    // A join with no known earlier state, or one that follows any membership other
                    // than join, counts as a fresh join. A join after a join gets the
                    // update_person_avatar text.
                    if (unsignedData == null || prev == null || prev!!.membership != Membership.JOIN) {
                        // The name comes from the new content's display name and falls back to the
                        // state key. For example, a first join by a user without a display name
                        // reads stateKey + has_join_room text.
                        summary = (it.displayName ?: stateKey) + " " + context.getString(R.string.has_join_room)
                    } else {
                        summary = (it.displayName ?: stateKey) + " " + context.getString(R.string.update_person_avatar)
                    }
                }
                it.membership == Membership.INVITE -> {
                    if (sender != null) {
                        // Names the inviter, then the invitee's display name taken from the new
                        // content.
                        summary = (sender!!.displayName ?: sender!!.userId) + " " + context.getString(R.string.invite_to_room) + " " + it.displayName
                    }
                }
                it.membership == Membership.BAN -> {
                    // A ban needs both the banning sender and the banned user's id in the state
                    // key; otherwise the default text stays.
                    if (sender != null && stateKey != null) {
                        val fromName = (sender!!.displayName ?: sender!!.userId)
                        // Ends with a period, and any reason is appended after it: sender + ban
                        // text + stateKey + "." + " " + reason label + ": " + reason.
                        summary = fromName + " " + context.getString(R.string.ban_room_member) + " " + stateKey + "."
                        if (it!!.reason != null) {
                            summary += (" " + context.getString(R.string.reason) + ": " + it!!.reason)
                        }
                    }
                }
                it.membership == Membership.KNOCK -> {
                    // Knock events keep the default text
                }
                it.membership == Membership.LEAVE -> {
                    if (sender != null) {
                        // Leave handling checks in order. A previous ban means an unban, a sender
                        // equal to the state key means the user left, and anything else is treated
                        // as a kick by the sender.
                        if (unsignedData != null && prev != null && prev!!.membership == Membership.BAN) {
                            // Returns at once, so no reason is appended for unbans.
                            return (sender.displayName ?: sender.userId) + " " + context.getString(R.string.unbanned_room_member) + " " + stateKey
                        }
                        if (TextUtils.equals(sender.userId, stateKey)) {
                            // A self-leave also returns at once, without a reason.
                            return (sender.displayName ?: sender.userId) + " " + context.getString(R.string.left_the_room)
                        }
                        // The kicked user's name is taken from the previous content when it
                        // decoded, and from the new content otherwise.
                        summary = (sender.displayName ?: sender.userId) + " " + context.getString(R.string.kicked) + " " + (if (prev != null) prev!!.displayName else it!!.displayName) + "."
                        if (it!!.reason != null) {
                            summary += (" " + context.getString(R.string.reason) + ": " + it!!.reason)
                        }
                    }
                }
            }
        }
        return summary

    }

    /**
     * Decodes guest access content and, when the sender is known, appends the can-join or
     * forbidden phrase to the sender's name. Other guest access values leave just the sender's
     * name rather than the fallback text.
     */
    fun formatGuestAccessEvent(text: String, context: Context, sender: User?, content: Map<String, Any?>): String {
        var summary = text
        val moshi = MoshiProvider.providesMoshi()
        val adapter = moshi.adapter(RoomGuestAccessContent::class.java)
        val changed = try {
            adapter.fromJsonValue(content)
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
            null
        }
        changed?.let {
            if (sender != null) {
                summary = (sender.displayName ?: sender.userId)
                when (it.guestAccess) {
                    GuestAccess.CanJoin ->
                        summary += (" " + context.getString(R.string.guest_room_canjoin))
                    GuestAccess.Forbidden ->
                        summary += (" " + context.getString(R.string.guest_room_forbidden))
                    else -> {
                    }
                }
            }
        }
        return summary
    }

    /**
     * Has the same shape as the guest access helper. Values other than public and invite reset the
     * text to unknown_message instead of leaving the bare sender name.
     */
    fun formatJoinRuleEvent(text: String, context: Context, sender: User?, content: Map<String, Any?>): String {
        var summary = text
        val moshi = MoshiProvider.providesMoshi()
        val adapter = moshi.adapter(RoomJoinRulesContent::class.java)
        val changed = try {
            adapter.fromJsonValue(content)
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
            null
        }
        changed?.let {
            if (sender != null) {
                summary = (sender.displayName ?: sender.userId)
                when (it.joinRules) {
                    RoomJoinRules.PUBLIC ->
                        summary += (" " + context.getString(R.string.public_room))
                    RoomJoinRules.INVITE ->
                        summary += (" " + context.getString(R.string.join_rule_invite))
                    else ->
                        summary = context.getString(R.string.unknown_message)
                }

            }
        }
        return summary
    }

    /**
     * Maps each of the four visibility values to its phrase after the sender's name; any other
     * value leaves only the sender's name.
     */
    fun formatHistoryVisibilityEvent(text: String, context: Context, sender: User?, content: Map<String, Any?>): String {
        var summary = text
        val moshi = MoshiProvider.providesMoshi()
        val adapter = moshi.adapter(RoomHistoryVisibilityContent::class.java)
        val changed = try {
            adapter.fromJsonValue(content)
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
            null
        }
        changed?.let {
            if (sender != null) {
                summary = (sender.displayName ?: sender.userId)
                when (it.historyVisibility) {
                    RoomHistoryVisibility.SHARED -> {
                        summary += (" " + context.getString(R.string.share_can_read_history))
                    }
                    RoomHistoryVisibility.INVITED -> {
                        summary += (" " + context.getString(R.string.invite_can_read_history))
                    }
                    RoomHistoryVisibility.JOINED -> {
                        summary += (" " + context.getString(R.string.join_can_read_history))
                    }
                    RoomHistoryVisibility.WORLD_READABLE -> {
                        summary += (" " + context.getString(R.string.anyone_can_read_history))
                    }
                    else -> {
                    }
                }
            }
        }
        return summary
    }
}
