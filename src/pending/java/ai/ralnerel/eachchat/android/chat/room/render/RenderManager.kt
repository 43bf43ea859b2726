/*
 * Chooses the renderer for a timeline event, first by the event's type string and then, for
 * messages, by the msgtype in its content. getRender is the only public entry point: plain
 * messages and decrypted encrypted events both go through getMessageRender, room state changes get
 * RoomSysRender, and a few setup types get HideRender. Each call returns a new renderer, and
 * nothing is kept between calls.
 */
package ai.ralnerel.eachchat.android.chat.room.render

import android.text.TextUtils
import org.matrix.android.sdk.api.session.events.model.Event

class RenderManager {
    companion object {
        fun getRender(event: Event): BaseRender {
            if (TextUtils.equals(event.type, "m.room.message")) {
                return getMessageRender(event)
            } else if (TextUtils.equals(event.type, "m.room.encrypted")) {
                // An encrypted event that was decrypted is sorted like a plain message, so a
                // decrypted m.image still ends in ImageRender.
                return getEncryptedMessageRender(event)
            } else if (TextUtils.equals(event.type, "m.room.member") ||
                TextUtils.equals(event.type, "m.room.join_rules") ||
                TextUtils.equals(event.type, "m.room.history_visibility") ||
                TextUtils.equals(event.type, "m.room.name") ||
                TextUtils.equals(event.type, "m.room.avatar") ||
                TextUtils.equals(event.type, "m.room.join_rules") ||
                TextUtils.equals(event.type, "m.room.topic") ||
                TextUtils.equals(event.type, "m.room.canonical_alias") ||
                TextUtils.equals(event.type, "m.room.guest_access")
            ) {
                return RoomSysRender()
            } else if (TextUtils.equals(event.type, "m.room.power_levels") ||
                TextUtils.equals(event.type, "m.room.create") ||
                TextUtils.equals(event.type, "m.room.encryption") ||
                TextUtils.equals(event.type, "m.room.redaction")
            ) {
                return HideRender()
            } else {
                // This also covers a null type, since TextUtils.equals returns false when only one
                // side is null.
                return UnknownRender()
            }
        }

        private fun getMessageRender(event: Event): BaseRender {
            val content = event.clearContent

            if (content != null) {
                // If content has no msgtype key, HideRender is returned from inside this
                // expression. If msgtype exists but is not a String, type becomes null, matches no
                // check and ends in UnknownRender.
                val type = if (content["msgtype"] == null) {
                    return HideRender()
                } else content["msgtype"] as? String

                if (TextUtils.equals("m.text", type)) {
                    return TextRender()
                } else if (TextUtils.equals("m.file", type)) {
                    return FileRender()
                } else if (TextUtils.equals("m.image", type)) {
                    return ImageRender()
                } else if (TextUtils.equals("m.audio", type)) {
                    return VoiceRender()
                }
            }

            // This is also reached when clearContent is null or the msgtype is not one of the four
            // above.
            return UnknownRender()
        }

        private fun getEncryptedMessageRender(event: Event): BaseRender {
            val content = event.clearContent

            // Both the clear content and the decryption result must be present, or UnDecryptRender
            // is returned without reading msgtype.
            if (content == null || event.mxDecryptionResult == null) {
                return UnDecryptRender()
            } else {
                return getMessageRender(event)
            }
        }
    }
}
