/*
 * Action-sheet callback that forwards a file search result's event as an attachment, whichever
 * entry is picked, with an empty text list.
 */
package app.chat.room.search.file

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import ai.ralnerel.eachchat.android.chat.forward.ForwardMatrixMessageActivity
import app.attachment.toAttachmentData
import org.matrix.android.sdk.api.session.content.ContentAttachmentData

class ForwardAttachmentListener(private val item: FileSearchResult) : ActionSheetDialog.OnItemClickListener {
    override fun onItemClick(position: Int) {
        val contents = arrayListOf<String>()
        val attachments = arrayListOf<ContentAttachmentData>()
        // If the event cannot be turned into attachment data, it returns before forwarding
        // anything.
        toAttachmentData(item.event)
            ?.also { attachments.add(it) }
            ?: return

        ForwardMatrixMessageActivity.forwardContent(contents, attachments)
    }

}
