package app.util

import android.app.Activity
import app.share.FileUtils
import cc.shinichi.library.ImagePreview
import cc.shinichi.library.bean.ImageInfo

/**
 * How the message list loads an image by its file name (a GIF whole, a still image as a thumbnail), and the
 * image viewer that a tap opens.
 */
object ImageLoader {

    fun isGif(name: String?): Boolean = FileUtils.extensionFromName(name) == "gif"

    fun isImageFile(name: String?): Boolean =
            FileUtils.extensionFromName(name) in listOf("jpg", "jpeg", "png", "bmp", "webp")

    fun shouldLoadThumbnail(name: String?): Boolean = isImageFile(name)

    fun shouldLoadDirectly(name: String?): Boolean = isGif(name)

    fun preview(activity: Activity, images: List<ImageInfo>) {
        ImagePreview.getInstance().setContext(activity).setImageInfoList(images).setIndex(0).start()
    }

    fun showImages(activity: Activity, images: List<ImageInfo>) = preview(activity, images)
}
