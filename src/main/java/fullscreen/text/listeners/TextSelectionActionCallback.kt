/*
 * Replaces the text selection menu of an EditText with the app's own menu and acts on its items:
 * select all, copy the selection, or forward it as a message.
 */
package fullscreen.text.listeners

import app.attachment.MenuIds
import app.attachment.ViewIds

import ai.ralnerel.eachchat.android.chat.forward.ForwardMatrixMessageActivity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText

import org.matrix.android.sdk.api.session.content.ContentAttachmentData

class TextSelectionActionCallback(private val edit: EditText) : ActionMode.Callback {
    private var menu: Menu? = null

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        val inflater = mode.menuInflater
        // Clearing first drops the system's items, so only the text_menu items appear each time
        // the mode is prepared.
        menu.clear()
        inflater.inflate(MenuIds.text_menu, menu)
        this.menu = menu
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
    }

    /**
     * Returning true lets the action mode start.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        val id = item.itemId
        // Select all leaves the mode open, so the user can go on to copy or forward.
        if (id == ViewIds.select_all) {
            edit.selectAll()
        } else if (id == ViewIds.select_copy) {
            // Copies only the span from selectionStart to selectionEnd; for example, 2 and 5 take
            // three characters.
            val clip = ClipData
                    .newPlainText(
                            "Label",
                            edit.text.toString()
                                    .substring(edit.selectionStart, edit.selectionEnd)
                    )
            (edit.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(clip)
            mode.finish()
        } else if (id == ViewIds.select_forward) {
            val text = edit.text.toString()
                    .substring(edit.selectionStart, edit.selectionEnd)
            // Forwarding sends one text and no attachments.
            val texts = ArrayList<String>()
            texts.add(text)
            val data = ArrayList<ContentAttachmentData>()
            ForwardMatrixMessageActivity.forwardContent(texts, data)
            mode.finish()
        }
        // Every id counts as handled, including ids not matched above.
        return true
    }
}
