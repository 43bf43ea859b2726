package app.chat.room

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import app.attachment.StringRes
import app.backup.prefs.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData

class ChatModel  {


    private suspend fun sendImageCoroutine(
        context: Context?,
        path: String,
        width: Int,
        height: Int
    ) {
        try {
            val used = withContext(Dispatchers.IO) { userCountService.getMediaCount()?.obj?.totalSize }
            // storageLimit is in GiB and totalSize in bytes. For example, a limit of 2 gives 2 *
            // 1024^3 = 2147483648 bytes. A limit of 0 or less, or an unknown total, skips the
            // check.
            if (used != null && AppConfig.storageLimit > 0L &&
                used > AppConfig.storageLimit * 1024L * 1024L * 1024L
            ) {
                showStorageFullTip(context as Activity, StringRes.storage_is_full, StringRes.storage_is_full_tips)
                return
            }
            val file = File(path)
            if(!checkImageSize(context,file,width,height)){
                return
            }
            var imageWidth: Int
            var imageHeight: Int
            val options =
                BitmapFactory.Options().apply {
                    // Reads only the bounds, so no pixels are loaded. decodeFile then leaves
                    // outWidth, outHeight and outMimeType in options.
                    inJustDecodeBounds = true
                }
            BitmapFactory.decodeFile(path, options).apply {
                imageWidth = options.outWidth
                imageHeight = options.outHeight
            }
            val mimetype = options.outMimeType

            try {
                val exif = ExifInterface(path)
                // EXIF orientations 6 and 8 are 90° and 270° rotations, so width and height are
                // swapped to match the image as displayed.
                when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
                    6, 8 -> {
                        val tmpSize = imageWidth
                        imageWidth = imageHeight
                        imageHeight = tmpSize
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val size = file.length()
            val uri = Uri.fromFile(file)
            val attachment = ContentAttachmentData(
                size = size,
                duration = 0,
                date = 0L,
                height = imageHeight.toLong(),
                width = imageWidth.toLong(),
                exifOrientation = 0,
                name = file.name,
                queryUri = uri,
                mimeType = mimetype,
                type = ContentAttachmentData.Type.IMAGE
            )
            room.sendMedia(attachment, false, setOf(room.roomId))
        } catch (err: Throwable) {
            err.printStackTrace()
            error.value = err
        }
    }

}
