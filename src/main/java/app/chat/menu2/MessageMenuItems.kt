/*
 * Keeps the message menu labels as strings loaded from app resources and maps a message type to
 * the MenuOperation that builds and handles its menu. The menu classes add these labels and later
 * match the chosen item against them.
 */
package app.chat.menu2

import app.attachment.R
import app.resources.AppGlobals

/**
 * Labels of the message menu items and the factory of the menu operations.
 */
class MessageMenuItems {
    /**
     * All labels are read when the companion is first used, so the app context must be available
     * by then, and the strings keep that moment's locale afterwards.
     */
    companion object {
        // all items
        val forwardLabel: String = AppGlobals.getAppContext().getString(R.string.message_menu_forward)
        val copyLabel: String = AppGlobals.getAppContext().getString(R.string.message_menu_copy)
        val collectionLabel: String = AppGlobals.getAppContext().getString(R.string.footer_menu_collection)
        val withdrawLabel: String = AppGlobals.getAppContext().getString(R.string.message_withdraw)
        val deleteLabel: String = AppGlobals.getAppContext().getString(R.string.message_menu_delete)
        val speakerLabel: String = AppGlobals.getAppContext().getString(R.string.message_menu_speaker)
        val loudspeakerLabel: String = AppGlobals.getAppContext().getString(R.string.message_menu_loudspeaker)
        val multiChoiceLabel: String = AppGlobals.getAppContext().getString(R.string.message_menu_multi_choice)
        val quoteLabel: String = AppGlobals.getAppContext().getString(R.string.quote)
        val replyLabel: String = AppGlobals.getAppContext().getString(R.string.reply)
        val cancelLabel: String = AppGlobals.getAppContext().getString(R.string.cancel)

        /**
         * Matching is exact on the type string: for example "m.audio" yields the base
         * MenuOperation, while "m.video" or any other unlisted type falls to EmptyMenuOperation.
         */
        fun createMenu(type: String): MenuOperation {

            return when (type) {
                "m.text" -> TextMenuOperation()
                "m.image" -> ImageMenu()
                "m.file" -> FileMenu()
                "m.audio", "each.chat.merge" -> MenuOperation()
                else -> EmptyMenuOperation()
            }
        }
    }

}
