/*
 * Holds the localized labels of the message context menu and picks the MenuOperation for a message
 * type. The labels are read from string resources once, when the companion object is first
 * accessed, so BaseModule.context must already be set by then.
 */
package ai.ralnerel.eachchat.android.chat.room.menu

import ai.ralnerel.eachchat.android.base.BaseModule
import ai.ralnerel.eachchat.android.chat.R

import org.matrix.android.sdk.api.session.room.model.message.MessageType

class MenuManager {
    companion object {
        val FORWARD_OPERATION = BaseModule.context.getString(R.string.message_menu_forward)
        val COPY_OPERATION = BaseModule.context.getString(R.string.message_menu_copy)
        val COLLECTION_OPERATION = BaseModule.context.getString(R.string.footer_menu_collection)
        val DELETE_OPERATION = BaseModule.context.getString(R.string.message_menu_delete)
        val SPEAKER_OPERATION = BaseModule.context.getString(R.string.message_menu_speaker)
        val LOUD_SPEAKER_OPERATION = BaseModule.context.getString(R.string.message_menu_loudspeaker)
        val MULTI_CHOOSE_OPERATION = BaseModule.context.getString(R.string.message_menu_multi_choice)
        val QUOTE_OPERATION = BaseModule.context.getString(R.string.quote)

        fun getOperation(type: String): MenuOperation {
            return when(type) {
                MessageType.MSGTYPE_TEXT -> TextMessageOperation()
                // File, image and audio messages share the plain MenuOperation; any other type,
                // including an unrecognised one, gets UnknowMessageOperation.
                MessageType.MSGTYPE_FILE, MessageType.MSGTYPE_IMAGE, MessageType.MSGTYPE_AUDIO -> MenuOperation()
                else -> UnknowMessageOperation()
            }
        }
    }
}
