/*
 * Fills the file preview screen from a Matrix file message, setting the title, name, formatted
 * size and a type icon, then copies the URL, name, size and mime type onto the activity for later
 * use. The icon comes from the mime type when there is one, and otherwise from the name's
 * extension.
 */
package app.preview.action

import ai.ralnerel.eachchat.android.preview.start.PreviewActivity
import android.view.View
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import app.share.FileUtils
import org.matrix.android.sdk.api.session.room.model.message.MessageFileContent
import org.matrix.android.sdk.api.session.room.model.message.getFileName
import org.matrix.android.sdk.api.session.room.model.message.getFileUrl

class FileInfoBinder(private val activity: PreviewActivity) : Observer<MessageFileContent> {
    override fun onChanged(content: MessageFileContent) {
        activity.binding.titleBar
            .setCenterTitle(content.getFileName())

        // set file name
        activity.binding.tvFileName
            .text = content.getFileName()
        // set file size
        var fileSize: Long = 0
        // Without info the size shows as 0 after FileUtils.formatSize.
        if (content.info != null) {
            fileSize = content.info!!.size
        }
        activity.binding.tvFileSize
            .text = FileUtils.formatSize(fileSize)

        // set file icon
        var ext: String?
        ext = if (content.info
                ?.mimeType == null || content.info
                !!.mimeType!!.length == 0
        ) {
            FileUtils.extensionFromName(content.getFileName())
        } else {
            FileUtils.extensionFromMime(
                content.info!!.mimeType
            )
        }
        activity.fileIconRes = FileUtils.iconFor(ext)
        Glide.with(activity)
            .load(activity.fileIconRes)
            .into(activity.binding.ivFileExt)

        // set progress layout
        activity.binding.layoutProgress
            .setVisibility(View.INVISIBLE)

        // set file url
        if (content.getFileUrl() != null) {
            // Only a non-null URL is copied, so otherwise an earlier value on the activity stays.
            activity.url = content.getFileUrl()!!
        }

        // set file name
        activity.fileName = content.getFileName()

        // set file size & mimetype
        try {
            // fileSize is set before mimeType, so a null mimeType throws after the size is stored;
            // the catch prints the exception and leaves mimeType as it was.
            if (content.info != null) {
                activity.fileSize = content.info?.size!!
                activity.mimeType = content.info?.mimeType!!
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
