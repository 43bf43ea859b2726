package app.preview.action

import ai.ralnerel.eachchat.android.preview.start.PreviewActivity
import android.view.View
import androidx.lifecycle.Observer
import app.binding.layout.ActivityNewPreviewStartBinding
import app.glide.GlideWrapper
import app.share.FileUtils
import org.gallarel.android.sdk.api.session.room.model.message.MessageFileContent
import org.gallarel.android.sdk.api.session.room.model.message.getFileName
import org.gallarel.android.sdk.api.session.room.model.message.getFileUrl

class FileInfoBinder(private val activity: PreviewActivity) : Observer<MessageFileContent> {
    override fun onChanged(content: MessageFileContent) {
        activity.getBinding<ActivityNewPreviewStartBinding>().titleBar
            .setCenterTitle(content.a())

        // set file name
        activity.getBinding<ActivityNewPreviewStartBinding>().tvFileName
            .text = content.a()
        // set file size
        var fileSize: Long = 0
        // Size stays 0 when d() is null.
        if (content.d() != null) {
            fileSize = content.d().b()
        }
        activity.getBinding<ActivityNewPreviewStartBinding>().tvFileSize
            .text = FileUtils.formatFileSize(fileSize)

        // set file icon
        var ext: String?
        ext = if (content.d()
                .a() == null || content.d()
                .a().length == 0
        ) {
            // When d() has a null or empty a(), the extension comes from the file name.
            FileUtils.getExtension(content.a())
        } else {
            FileUtils.getExtensionFromMimeType(
                content.d()
                    .a()
            )
        }
        // The icon resource is stored on the activity first, and Glide then loads the stored
        // value.
        PreviewActivity.setFileIconRes(activity, FileUtils.getFileIcon(ext))
        GlideWrapper.getGlide(activity)
            .load(PreviewActivity.getFileIconRes(activity))
            .into(activity.getBinding<ActivityNewPreviewStartBinding>().ivFileExt)

        // set progress layout
        activity.getBinding<ActivityNewPreviewStartBinding>().layoutProgress
            .setVisibility(View.INVISIBLE)

        // set file url
        if (content.getFileUrl() != null) {
            // url is replaced only when e_2.b returns non-null. Otherwise the earlier url is kept.
            activity.url = content.getFileUrl()
        }

        // set file name
        activity.fileName = content.a()

        // set file size & mimetype
        try {
            // Failures here are only logged. If mimeType throws, fileSize keeps the value just
            // set.
            if (content.d() != null) {
                activity.fileSize = content.d()?.b()!!
                activity.mimeType = content.d()?.a()!!
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
