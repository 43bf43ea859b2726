package app.chat.render

import android.text.TextUtils
import org.gallarel.android.sdk.api.session.events.model.Event

/**
 * Picks a render from the type returned by r(); any type not listed falls back to
 * TextMessageHolder.
 */
internal class EventRenderFactory {
    companion object {
        fun createRender(event: Event): BaseRender {
            // Call events get CallMessageProvider here, and again inside createMessageRender when
            // c() names a call type.
            if (event.r() == "m.call.hangup" || event.r() == "m.call.invite") {
                return CallMessageProvider()
            } else if (TextUtils.equals(event.r(), "m.room.message")) {
                return createMessageRender(event)
            } else if (TextUtils.equals(event.r(), "m.room.encrypted")) {
                return createEncryptedRender(event)
            } else if (TextUtils.equals(event.r(), "m.room.member")
                    || TextUtils.equals(event.r(), "m.room.join_rules")
                    || TextUtils.equals(event.r(), "m.room.history_visibility")
                    || TextUtils.equals(event.r(), "m.room.name")
                    || TextUtils.equals(event.r(), "m.room.avatar")
                    || TextUtils.equals(event.r(), "m.room.join_rules")
                    || TextUtils.equals(event.r(), "m.room.topic")
                    || TextUtils.equals(event.r(), "m.room.canonical_alias")
                    || TextUtils.equals(event.r(), "m.room.guest_access")
            ) {
                return StateEventTextProvider()
            } else if (TextUtils.equals(event.r(), "m.room.power_levels")
                    || TextUtils.equals(event.r(), "m.room.create")
                    || TextUtils.equals(event.r(), "m.room.encryption")
                    || TextUtils.equals(event.r(), "m.room.redaction")
            ) {
                // These state types are hidden.
                return HiddenMessageProvider()
            } else {
                return TextMessageHolder()
            }
        }

        private fun createMessageRender(event: Event): BaseRender {
            if (event.c() == "m.call.hangup" || event.c() == "m.call.invite") {
                return CallMessageProvider()
            }
            val content = event.b()
            if (content != null) {
                // Content without msgtype is hidden; null content falls through to
                // TextMessageHolder.
                if (content["msgtype"] == null) {
                    return HiddenMessageProvider();
                }
                // A msgtype that is not a String makes this cast throw ClassCastException.
                val msgtype = content["msgtype"] as String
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
                    // A merge inside a merge also resolves to MergeRender.
                    return MergeRender()
                }
            }
            // Unlisted msgtypes also end here.
            return TextMessageHolder()
        }

        private fun createEncryptedRender(event: Event): BaseRender {
            // Routed through the message path only when both b() and i() are non-null; otherwise
            // the event is shown as undecrypted.
            return if (event.b() != null && event.i() != null) {
                createMessageRender(event)
            } else {
                UndecryptedMessageHolder()
            }
        }
    }
}
