/*
 * Action-sheet callback that forwards one file. The upload's root event is turned into attachment
 * data and passed, with an empty text list, to the forward screen. When no attachment data can be
 * built, nothing is forwarded.
 */
package app.chat.room.search.file

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog
import ai.ralnerel.eachchat.android.chat.forward.ForwardMatrixMessageActivity
import app.attachment.toAttachmentData
import org.matrix.android.sdk.api.session.content.ContentAttachmentData

class ForwardActionListener(private val item: UploadEventWrap) : ActionSheetDialog.OnItemClickListener {

    override fun onItemClick(which: Int) {
        val listText: ArrayList<String> = arrayListOf()
        val listAttachment: ArrayList<ContentAttachmentData> = arrayListOf()
        val attachmentData = toAttachmentData(item.uploadEvent.root)
        if (null != attachmentData) {
            listAttachment.add(attachmentData)
            ForwardMatrixMessageActivity.forwardContent(listText, listAttachment)
        }
    }
}
