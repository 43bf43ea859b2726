/*
 * Builds a one-line description of a room state event and writes it into the system-message
 * layout. getText starts from the unknown_message string and looks up the sender through
 * Service.session. It then branches on the event type, parsing clearContent with a Moshi adapter
 * for that type. Member, join-rule, history-visibility and guest-access events go to helpers that
 * take the current text and return either that text or a replacement. Most lines are the sender's
 * bestName followed by a localized phrase and, for some types, a value from the content. Member
 * leave events also read the previous content from unsignedData to choose between unban, leave and
 * kick wording.
 */
package ai.ralnerel.eachchat.android.chat.room.render

import ai.ralnerel.eachchat.android.chat.R
import ai.ralnerel.eachchat.android.chat.Service
import ai.ralnerel.eachchat.android.chat.room.TimelineEventWrap
import android.content.Context
import android.text.TextUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.moshi.JsonAdapter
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
import org.matrix.android.sdk.api.session.user.model.User
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

/**
 * Turns room state events into a single line. When content does not parse, the sender is unknown
 * or the type has no branch, the unknown_message text is kept.
 */
class RoomSysRender : BaseRender() {
    override fun bindData(context: Context, helper: BaseViewHolder, timelineEventWrap: TimelineEventWrap) {
        // The row shows exactly the string getText builds, so the preview text and the timeline
        // text cannot differ.
        helper.setText(R.id.feedback_tv, getText(context, timelineEventWrap.timelineEvent.root))
    }

    override fun getText(context: Context, event: Event): String {
        var text = context.getString(R.string.unknown_message)
        // Null when the event has no senderId or the session has no such user. Most branches then
        // keep the fallback text.
        val sender = event.senderId?.let { Service.session.getUser(it) }

        // The type is the event's own type. Only the content read on the next line is the
        // cleartext.
        val clearType = event.type
        val clearContent = event.clearContent

        // With no cleartext, e.g. an event that was never decrypted, every type keeps the
        // fallback.
        if (clearContent != null) {
            // Member events need the state key, which is the target's user id, and the unsigned
            // data with the previous content, not just the content.
            if (TextUtils.equals(clearType, "m.room.member")) {
                text = getMembershipText(
                    text,
                    context,
                    sender,
                    clearContent,
                    event.stateKey,
                    event.unsignedData
                )
            } else if (TextUtils.equals(clearType, "m.room.join_rules")) {
                text = getJoinRuleText(text, context, sender, clearContent)
            } else if (TextUtils.equals(clearType, "m.room.history_visibility")) {
                text = getRoomHistoryText(text, context, sender, clearContent)
            } else if (TextUtils.equals(clearType, "m.room.name")) {
                // Each branch builds its own adapter for its content class, and a parse failure is
                // logged and yields null.
                val moshi = MoshiProvider.providesMoshi()
                val roomNameContentJsonAdapter: JsonAdapter<RoomNameContent> =
                    moshi.adapter(RoomNameContent::class.java)

                val content: RoomNameContent? = try {
                    roomNameContentJsonAdapter.fromJsonValue(clearContent)
                } catch (e: Exception) {
                    Timber.e(e, "To model failed : $e")
                    null
                }

                if (null != sender && null != content) {
                    // Reads as bestName, the update_room_name phrase, then the new name, each
                    // separated by a single space.
                    text = sender.bestName + " " + context.getString(R.string.update_room_name) + " " + content.name
                }
            } else if (TextUtils.equals(clearType, "m.room.avatar")) {
                // An avatar change is not parsed. Only a known sender is needed for the line.
                if (null != sender) {
                    text = sender.bestName + " " + context.getString(R.string.update_room_avatar)
                }
            } else if (TextUtils.equals(clearType, "m.room.guest_access")) {
                // The helper receives the fallback text and returns it unchanged when it cannot
                // build a line.
                text = getGuestAccessText(text, context, sender, clearContent)
            } else if (TextUtils.equals(clearType, "m.room.topic")) {
                val moshi = MoshiProvider.providesMoshi()
                val roomTopicContentJsonAdapter: JsonAdapter<RoomTopicContent> =
                    moshi.adapter(RoomTopicContent::class.java)

                val content: RoomTopicContent? = try {
                    roomTopicContentJsonAdapter.fromJsonValue(clearContent)
                } catch (e: Exception) {
                    Timber.e(e, "To model failed : $e")
                    null
                }

                if (null != sender && null != content) {
                    // Built like the room name line, with the topic in place of the name.
                    text = sender.bestName + " " + context.getString(R.string.update_room_topic) + " " + content.topic
                }
            } else if (TextUtils.equals(clearType, "m.room.canonical_alias")) {
                val moshi = MoshiProvider.providesMoshi()
                val roomCanonicalAliasContentJsonAdapter: JsonAdapter<RoomCanonicalAliasContent> =
                    moshi.adapter(RoomCanonicalAliasContent::class.java)

                val content: RoomCanonicalAliasContent? = try {
                    roomCanonicalAliasContentJsonAdapter.fromJsonValue(clearContent)
                } catch (e: Exception) {
                    Timber.e(e, "To model failed : $e")
                    null
                }

                if (null != sender && null != content) {
                    // Built like the room name line, with the canonical alias appended.
                    text = sender.bestName + " " + context.getString(R.string.update_room_canonical_alias) + " " +
                            content.canonicalAlias
                }
            } else if (TextUtils.equals(clearType, "m.room.encryption")) {
                // Encryption content is not parsed, so any content with a known sender gives this
                // line.
                if (sender != null) {
                    text = sender.bestName + " " + context.getString(R.string.enable_encrypted)
                }
            }
        }

        // Event types that have no branch here fall through with the unknown_message text.
        return text
    }

    /**
     * Returns `text` unchanged when the member content does not parse or the membership has no
     * branch.
     */
    private fun getMembershipText(
        text: String,
        context: Context,
        sender: User?,
        clearContent: Content,
        stateKey: String?,
        unsignedData: UnsignedData?
    ): String {
        // text1 starts as the caller's fallback and is replaced only by a branch that can build a
        // line.
        var text1 = text
        val moshi = MoshiProvider.providesMoshi()
        val userContentJsonAdapter: JsonAdapter<RoomMemberContent> = moshi.adapter(RoomMemberContent::class.java)

        val content: RoomMemberContent? = try {
            userContentJsonAdapter.fromJsonValue(clearContent)
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
            null
        }

        if (content != null) {
            // Membership constants are enum values, so the identity check compares them like ==.
            if (content.membership === Membership.JOIN) {
                // A join that carries a non-empty avatarUrl is worded as an avatar change rather
                // than a join.
                if (content.avatarUrl.isNullOrEmpty()) {
                    // A missing displayName falls back to the state key, so a join with no display
                    // name shows the member's user id.
                    text1 = (content.displayName ?: stateKey) + " " + context.getString(R.string.has_join_room)
                } else {
                    text1 = (content.displayName ?: stateKey) + " " + context.getString(R.string.update_person_avatar)
                }
            } else if (content.membership === Membership.INVITE) {
                if (null != sender) {
                    // The invitee is named by the displayName in the invite content, not by the
                    // state key.
                    text1 = sender.bestName + " " + context.getString(R.string.invite_to_room) +
                            " " + content.displayName
                }
            } else if (content.membership === Membership.BAN) {
                // A ban names its target by the state key, the target's user id, not a display
                // name. A reason is appended only when present.
                if (null != sender && stateKey != null) {
                    // For example, this gives bestName, then ban_room_member, then the state key
                    // followed by a full stop, with the reason clause added after it when present.
                    text1 = sender.bestName + " " + context.getString(R.string.ban_room_member) +
                            " " + stateKey + "."

                    if (content.reason != null) {
                        text1 = text1 + " " + context.getString(R.string.reason) + ": " + content.reason
                    }
                }
            } else if (content.membership === Membership.KNOCK) {
            } else if (content.membership === Membership.LEAVE) {
                // The order of checks sets the wording. A prior ban means unban, then sender equal
                // to target means leaving, and anything else is a kick.
                if (null != sender) {
                    // pre stays null when there is no unsigned data, so an unban can only be
                    // detected from the previous content.
                    var pre: RoomMemberContent? = null
                    if (null != unsignedData) {
                        // A generic map adapter is used only to convert prevContent into a plain
                        // JSON value.
                        val jsonContentJsonAdapter: JsonAdapter<Map<*, *>> =
                            moshi.adapter(Map::class.java)
                        // prevContent is turned back into a JSON value so it can be parsed as
                        // member content. A parse failure leaves pre null, and the event is then
                        // worded as a leave or kick.
                        val preC = jsonContentJsonAdapter.toJsonValue(unsignedData.prevContent) as Content?

                        val userContentJsonAdapter: JsonAdapter<RoomMemberContent> =
                            moshi.adapter(RoomMemberContent::class.java)

                        pre = try {
                            userContentJsonAdapter.fromJsonValue(preC)
                        } catch (e: Exception) {
                            Timber.e(e, "To model failed : $e")
                            null
                        }

                        // This returns at once, so an unban line never gets a reason appended.
                        if (pre != null && pre.membership === Membership.BAN) {
                            return sender.bestName + " " + context.getString(R.string.unbanned_room_member) +
                                    " " + stateKey
                        }
                    }

                    // A member removing themselves is a plain leave, even with a reason present.
                    if (TextUtils.equals(sender.userId, stateKey)) {
                        // Returning here skips both the kick wording and the reason.
                        return sender.bestName + " " + context.getString(R.string.left_the_room)
                    }

                    // The kicked member's name comes from their previous member content when that
                    // exists, otherwise from the leave content.
                    if (pre != null) {
                        // Reached only when the sender differs from the state key, so the sender
                        // removed someone else.
                        text1 = sender.bestName + " " + context.getString(R.string.kicked) +
                                " " + pre.displayName + "."
                    } else {
                        text1 = sender.bestName + " " + context.getString(R.string.kicked) +
                                " " + content.displayName + "."
                    }

                    // The reason comes from the leave content, not from the previous content.
                    if (content.reason != null) {
                        text1 = text1 + " " + context.getString(R.string.reason) + ": " + content.reason
                    }
                }
            }
        }

        return text1
    }

    /**
     * Starts from the fallback text and parses guest-access content. It needs both a sender and
     * parsed content to build a line.
     */
    private fun getGuestAccessText(text: String, context: Context, sender: User?, clearContent: Content): String {
        var text1 = text

        val moshi = MoshiProvider.providesMoshi()
        val roomGuestAccessContentJsonAdapter: JsonAdapter<RoomGuestAccessContent> =
            moshi.adapter(RoomGuestAccessContent::class.java)

        val content: RoomGuestAccessContent? = try {
            roomGuestAccessContentJsonAdapter.fromJsonValue(clearContent)
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
            null
        }

        // The sender's name is shown alone when guest access is neither CanJoin nor Forbidden.
        if (null != sender && null != content) {
            text1 = sender.bestName

            // For example, CanJoin gives bestName followed by the guest_room_canjoin phrase.
            if (content.guestAccess === GuestAccess.CanJoin) {
                text1 = text1 + " " + context.getString(R.string.guest_room_canjoin)
            } else if (content.guestAccess === GuestAccess.Forbidden) {
                text1 = text1 + " " + context.getString(R.string.guest_room_forbidden)
            }
        }

        return text1
    }

    /**
     * Parses the join-rules content. With a missing sender or a parse failure, the fallback text
     * is returned unchanged.
     */
    private fun getJoinRuleText(text: String, context: Context, sender: User?, clearContent: Content): String {
        var text1 = text

        val moshi = MoshiProvider.providesMoshi()
        val roomJoinRulesContentJsonAdapter: JsonAdapter<RoomJoinRulesContent> =
            moshi.adapter(RoomJoinRulesContent::class.java)

        val content: RoomJoinRulesContent? = try {
            roomJoinRulesContentJsonAdapter.fromJsonValue(clearContent)
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
            null
        }

        if (null != sender && null != content) {
            // Read once, because both wording branches start with the sender's name.
            val sender_name = sender.bestName

            // Join rules other than public or invite reset the text to unknown_message, even with
            // a known sender.
            if (content.joinRules === RoomJoinRules.PUBLIC) {
                text1 = sender_name + " " + context.getString(R.string.public_room)
            } else if (content.joinRules === RoomJoinRules.INVITE) {
                text1 = sender_name + " " + context.getString(R.string.join_rule_invite)
            } else {
                text1 = context.getString(R.string.unknown_message)
            }
        }

        return text1
    }

    /**
     * Maps each of the four history visibility values to its own phrase after the sender's name.
     */
    private fun getRoomHistoryText(text: String, context: Context, sender: User?, clearContent: Content): String {
        var text1 = text
        val moshi = MoshiProvider.providesMoshi()
        val roomHistoryVisibilityContentJsonAdapter: JsonAdapter<RoomHistoryVisibilityContent> =
            moshi.adapter(RoomHistoryVisibilityContent::class.java)

        val content: RoomHistoryVisibilityContent? = try {
            roomHistoryVisibilityContentJsonAdapter.fromJsonValue(clearContent)
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
            null
        }

        // A visibility value outside the four listed leaves only the sender's name.
        if (null != sender && null != content) {
            // The name is set before the value checks, so it stays even when no phrase is added.
            text1 = sender.bestName

            if (content.historyVisibility === RoomHistoryVisibility.SHARED) {
                text1 = text1 + " " + context.getString(R.string.share_can_read_history)
            } else if (content.historyVisibility === RoomHistoryVisibility.INVITED) {
                text1 = text1 + " " + context.getString(R.string.invite_can_read_history)
            } else if (content.historyVisibility === RoomHistoryVisibility.JOINED) {
                text1 = text1 + " " + context.getString(R.string.join_can_read_history)
            } else if (content.historyVisibility === RoomHistoryVisibility.WORLD_READABLE) {
                text1 = text1 + " " + context.getString(R.string.anyone_can_read_history)
            }
        }

        return text1
    }

    companion object {
        /**
         * There is a single layout, with no sent or received variant.
         */
        fun getLayout(): Int {
            return R.layout.msg_sys_item
        }
    }
}
