/*
 * Picks the renderer for a Matrix timeline event, first by its raw type and, for room messages, by
 * the msgtype in the decrypted content. createRender sends call events, a set of room state types
 * and a set of hidden types straight to fixed renderers. Plain messages go to createMessageRender.
 * Encrypted events reach createMessageRender only through createEncryptedRender once they are
 * decrypted. Any type not listed falls back to TextMessageHolder.
 */
package app.chat.render

import android.text.TextUtils
import org.matrix.android.sdk.api.session.events.model.Event

internal class EventRenderFactory {
    companion object {
        /**
         * This compares the raw type, so an encrypted call event takes the m.room.encrypted branch
         * here and is recognised as a call only after decryption, by the clear-type check in
         * createMessageRender.
         */
        fun createRender(event: Event): BaseRender {
            if (event.type == "m.call.hangup" || event.type == "m.call.invite") {
                return CallMessageProvider()
            } else if (TextUtils.equals(event.type, "m.room.message")) {
                return createMessageRender(event)
            } else if (TextUtils.equals(event.type, "m.room.encrypted")) {
                return createEncryptedRender(event)
            } else if (TextUtils.equals(event.type, "m.room.member")
                    || TextUtils.equals(event.type, "m.room.join_rules")
                    || TextUtils.equals(event.type, "m.room.history_visibility")
                    || TextUtils.equals(event.type, "m.room.name")
                    || TextUtils.equals(event.type, "m.room.avatar")
                    || TextUtils.equals(event.type, "m.room.join_rules")
                    || TextUtils.equals(event.type, "m.room.topic")
                    || TextUtils.equals(event.type, "m.room.canonical_alias")
                    || TextUtils.equals(event.type, "m.room.guest_access")
            ) {
                // These state events are shown as text lines rather than hidden, unlike the group
                // in the next branch.
                return StateEventTextProvider()
            } else if (TextUtils.equals(event.type, "m.room.power_levels")
                    || TextUtils.equals(event.type, "m.room.create")
                    || TextUtils.equals(event.type, "m.room.encryption")
                    || TextUtils.equals(event.type, "m.room.redaction")
            ) {
                return HiddenMessageProvider()
            } else {
                // Any type not listed above, for example a custom event type, gets the plain text
                // holder.
                return TextMessageHolder()
            }
        }

        private fun createMessageRender(event: Event): BaseRender {
            // The clear type is checked so that a decrypted call event, which arrives here from
            // createEncryptedRender, gets the call renderer and not a message renderer.
            if (event.getClearType() == "m.call.hangup" || event.getClearType() == "m.call.invite") {
                return CallMessageProvider()
            }
            val content = event.getClearContent()
            if (content != null) {
                // Content that is present but has no msgtype key hides the event, while null
                // content skips this block and falls through to TextMessageHolder below.
                if (content["msgtype"] == null) {
                    return HiddenMessageProvider();
                }
                // A msgtype that is not a String matches none of the types below.
                val msgtype = content["msgtype"] as? String
                if (TextUtils.equals("m.text", msgtype)) {
                    return TextRender()
                } else if (TextUtils.equals("m.file", msgtype)) {
                    return FileMessageProvider()
                } else if (TextUtils.equals("m.image", msgtype)) {
                    return ImageMessageProvider()
                } else if (TextUtils.equals("m.audio", msgtype)) {
                    return VoiceMessageHolder()
                } else if (TextUtils.equals("m.key.verification.request", msgtype)) {
                    return HiddenMessageProvider()
                } else if (TextUtils.equals("each.chat.merge", msgtype)) {
                    return MergeRender()
                }
            }
            // This is reached when the clear content is null or the msgtype is not matched above,
            // for example "m.video", so such messages still get a text row.
            return TextMessageHolder()
        }

        private fun createEncryptedRender(event: Event): BaseRender {
            // Both the clear content and the decryption result must be present; an event with only
            // one of them still counts as undecrypted.
            return if (event.getClearContent() != null && event.mxDecryptionResult != null) {
                createMessageRender(event)
            } else {
                UndecryptedMessageHolder()
            }
        }
    }
}
