package app.glide

import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBeanV2
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import app.log.Logger
import app.resources.MipmapIds
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.matrix.android.sdk.api.session.content.ContentUrlResolver
import org.matrix.android.sdk.api.session.room.model.message.MessageImageContent

object GlideUtils {

    @JvmStatic
    fun loadUrl(context: Context?, iv: ImageView?, url: String?, emptyImg: Int) {
        GlideWrapper.getRequests(context!!)
            .load(MxcUrlResolver.resolveMxc(url))
            .placeholder(emptyImg)
            .error(emptyImg)
            .transition(DrawableTransitionOptions().crossFade())
            .into(iv!!)
    }

    /**
     * Same URL resolution as loadUrl, but with no error image and no transition.
     */
    @JvmStatic
    fun loadPlain(context: Context?, iv: ImageView?, url: String?, emptyImg: Int) {
        GlideWrapper.getRequests(context!!)
            .load(MxcUrlResolver.resolveMxc(url))
            .placeholder(emptyImg)
            .into(iv!!)
    }

    /**
     * 图片缩略图
     */
    @JvmStatic
    fun loadThumbnail(
        context: Context?,
        iv: ImageView?,
        url: String?,
        emptyImg: Int,
        width: Int,
        height: Int,
        method: ContentUrlResolver.ThumbnailMethod
    ) {
        GlideWrapper.getRequests(context!!)
            .load(
                MxcUrlResolver.resolveMxcThumbnail(
                    url,
                    width,
                    height,
                    method
                )
            )
            .placeholder(emptyImg)
            .error(emptyImg)
            .transition(DrawableTransitionOptions().crossFade())
            .into(iv!!)
    }

    /**
     * 图片缩略图
     */
    @JvmStatic
    fun loadThumbnailWithContent(
        context: Context?,
        iv: ImageView?,
        url: String?,
        emptyImg: Int,
        width: Int,
        height: Int,
        method: ContentUrlResolver.ThumbnailMethod,
        messageImageContent: MessageImageContent
    ) {
        // The resolved thumbnail URL carries a type parameter picked from the message's MIME
        // fields. dontAnimate shows the result without a transition.
        GlideWrapper.getRequests(context!!)
            .load(
                MxcUrlResolver.resolveMxcThumbnailWithType(
                    url,
                    width,
                    height,
                    method,
                    messageImageContent
                )
            )
            .placeholder(emptyImg)
            .error(emptyImg)
            .dontAnimate()
            .into(iv!!)
    }

    /**
     * 原图
     */
    @JvmStatic
    fun loadFullSize(context: Context?, iv: ImageView?, url: String?, emptyImg: Int) {
        // Requests the full-size media URL rather than a thumbnail, with no transition.
        GlideWrapper.getRequests(context!!)
            .load(MxcUrlResolver.resolveMxcFullSize(url))
            .placeholder(emptyImg)
            .error(emptyImg)
            .dontAnimate()
            .into(iv!!)
    }

    /**
     * 加载gif图
     */
    @JvmStatic
    fun loadGif(context: Context?, iv: ImageView?, url: String?, emptyImg: Int) {
        // asGif decodes the result as an animated GIF, so data that is not a GIF ends on the error
        // image. DiskCacheStrategy.ALL caches both the source data and the decoded result on disk.
        GlideWrapper.getRequests(context!!)
            .asGif()
            .load(MxcUrlResolver.resolveMxcFullSize(url))
            .placeholder(emptyImg)
            .error(emptyImg)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(iv!!)
    }

    /**
     * rounded corners
     */
    @JvmStatic
    fun loadRounded(context: Context?, iv: ImageView, url: String?, radius: Int, emptyImg: Int) {
        GlideWrapper.getRequests(context!!)
            .load(url)
            .placeholder(emptyImg)
            .placeholder(iv.drawable)
            .transition(DrawableTransitionOptions().crossFade())
            .transform(RoundedCorners(radius))
            .into(iv)
    }

    /**
     * load local file 加载本地图片
     */
    @JvmStatic
    fun loadLocalFile(
        context: Context?,
        isGif: Boolean,
        w: Int,
        h: Int,
        path: String?,
        holderImg: Int,
        emptyImg: Int,
        iv: ImageView?
    ): Boolean {
        // Returns false without starting a load when there is no path or no file at it, so the
        // caller can choose another source.
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        if (!file.exists()) return false
        // GIFs keep their animation and get no corner transform, while still images are rounded
        // with a 4-pixel radius. Both are sized to w by h, show emptyImg while loading and show
        // holderImg on error.
        if (isGif) {
            GlideWrapper.getRequests(context!!)
                .asGif()
                .override(w, h)
                .load(file)
                .placeholder(emptyImg)
                .error(holderImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv!!)
        } else {
            GlideWrapper.getRequests(context!!)
                .load(file)
                .override(w, h)
                .placeholder(emptyImg)
                .error(holderImg)
                .transform(RoundedCorners(4))
                .into(iv!!)
        }
        // True only means a request was started, not that the image loaded.
        return true
    }

    /**
     * load gif and img
     */
    @JvmStatic
    fun loadTimelineImage(
        context: Context?,
        timelineId: String?,
        w: Int,
        h: Int,
        isGif: Boolean,
        iv: ImageView,
        url: String?,
        holderImg: Int,
        emptyImg: Int,
        encryptionFile: String?,
        fileSize: Long,
        listener: FinishListener?
    ) {
        val requests = GlideWrapper.getRequests(context!!)
        // The Glide model is null for an empty url and a plain GlideUrl when there is no
        // encryptionFile. Otherwise it is a GlideUrl whose headers carry encryptionFile and
        // fileSize as a decimal string, e.g. 2048 becomes "2048".
        val glideUrl: GlideUrl? = if (url.isNullOrEmpty()) {
            null
        } else if (encryptionFile.isNullOrEmpty()){
            GlideUrl(url)
        } else {
            val headers = LazyHeaders.Builder()
            headers.addHeader("Encryption-File", encryptionFile)
            headers.addHeader("File-Size", fileSize.toString())
            GlideUrl(url, headers.build())
        }
        // The GIF path needs a non-empty url. An empty url falls through to the drawable path with
        // a null model even when isGif is true.
        if (isGif && !url.isNullOrEmpty()) {
            val request = requests
                .asGif()
                .load(glideUrl)
                .override(w, h)
                .placeholder(emptyImg)
                .error(holderImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            // ImageViewTarget gets the request manager, url and size along with the view.
            // timelineId must be non-null on both paths or the assertion throws.
            val target =
                ImageViewTarget(iv, timelineId!!, listener, requests, url, w, h)
            request.into(target)
        } else {
            val request = GlideWrapper.getRequests(context)
                .asDrawable()
                .load(glideUrl)
                .placeholder(emptyImg)
                .override(w, h)
                .error(holderImg)
                .transform(RoundedCorners(4))
            val target = DrawableImageTarget(iv, timelineId!!, listener)
            request.into(target)
        }
    }

    /**
     * 安全加载，需要context可用
     */
    @JvmStatic
    fun loadSafely(context: Context?, iv: ImageView?, url: String?, emptyImg: Int) {
        // Glide rejects loads for a destroyed activity, so destroyed and finishing activities are
        // skipped. Any other context, including null, goes on to the request.
        if (context is Activity) {
            if (context.isDestroyed || context.isFinishing) return
        }
        // Any exception, including a failed non-null assertion on context or view, is logged
        // rather than thrown. Results are circle-cropped.
        kotlin.runCatching {
            GlideWrapper.getRequests(context!!)
                .load(MxcUrlResolver.resolveMxc(url))
                .placeholder(emptyImg)
                .error(emptyImg)
                .transform(CircleCrop())
                .into(iv!!)
        }.onFailure {
            it.printStackTrace()
            Logger.e("Glide exception", it.message)
        }
    }

    /**
     * 优先匹配正确路径
     */
    @JvmStatic
    fun loadAvatarByPriority(
        context: Context,
        iv: ImageView,
        url: String?,
        matrixId: String?
    ) {
        // A non-empty url wins, and it is loaded through the view's own context rather than the
        // context argument.
        if (!url.isNullOrEmpty()) {
            kotlin.runCatching {
                if (context is Activity) {
                    // return@runCatching only leaves this block, so nothing is loaded for a dead
                    // activity.
                    if (context.isDestroyed || context.isFinishing) return@runCatching
                }
                loadPersonAvatar(iv, url)
            }.onFailure {
                it.printStackTrace()
                Logger.e("Glide error", it.message)
            }
        } else {
            // Without a url, the contact table is queried by matrixId off the main thread.
            // GlobalScope ties this work to no lifecycle, which is why the activity is checked
            // again before the view is touched.
            GlobalScope.launch(Dispatchers.IO) {
                if (matrixId.isNullOrEmpty()) {
                    // Glide targets must be set on the main thread
                    withContext(Dispatchers.Main) {
                        loadDefaultPersonIcon(iv)
                    }
                    return@launch
                }
                val contactV2: ContactsDisplayBeanV2? = AppDatabase
                    .getDatabase(context)
                    .getContactDao()
                    .findByMatrixId(matrixId)
                withContext(Dispatchers.Main) {
                    kotlin.runCatching {
                        if (context is Activity) {
                            // Returning from withContext here ends the coroutine's work without
                            // touching the view.
                            if (context.isDestroyed || context.isFinishing) return@withContext
                        }
                        // Preference goes to the stored base64 avatar, then the contact's mxc
                        // avatar URL, then the default icon. A missing contact row leaves both
                        // fields null and lands on the default.
                        if (!contactV2?.avatarUrl.isNullOrEmpty()) {
                            loadBase64Avatar(
                                context,
                                iv,
                                contactV2?.avatarUrl
                            )
                        } else if (!contactV2?.mxcAvatarUrl.isNullOrEmpty()) {
                            loadSafely(
                                context,
                                iv,
                                MxcUrlResolver.resolveMxc(contactV2?.mxcAvatarUrl),
                                MipmapIds.default_person_icon
                            )
                        } else {
                            loadDefaultPersonIcon(iv)
                        }
                    }.onFailure {
                        it.printStackTrace()
                        Logger.e("Glide error", it.message)
                    }
                }
            }
        }
    }

    /**
     * Takes its context from the view, so callers need only the view. Failures show the default
     * person icon, circle-cropped.
     */
    @JvmStatic
    fun loadPersonAvatar(iv: ImageView, url: String?) {
        val context = iv.context
        loadSafely(
            context,
            iv,
            MxcUrlResolver.resolveMxc(url),
            MipmapIds.default_person_icon
        )
    }

    @JvmStatic
    fun loadRoomAvatar(iv: ImageView, url: String?) {
        val context = iv.context
        loadSafely(
            context,
            iv,
            MxcUrlResolver.resolveMxc(url),
            MipmapIds.default_room_icon
        )
    }

    /**
     * A null or blank url hides the view with INVISIBLE, which keeps its layout space, yet the
     * load still runs and puts the default room icon into the hidden view. A non-blank url makes
     * the view visible again, which undoes an earlier hide on a reused view.
     */
    @JvmStatic
    fun loadRoomAvatarOrHide(iv: ImageView, url: String?) {
        val context = iv.context
        if (url == null || url.isBlank()) {
            iv.visibility = View.INVISIBLE
        } else {
            iv.visibility = View.VISIBLE
        }
        loadSafely(
            context,
            iv,
            MxcUrlResolver.resolveMxc(url),
            MipmapIds.default_room_icon
        )
    }

    /**
     * The bundled icon goes through Glide rather than being set directly, so it replaces any
     * pending request on the view and gets the same circle crop.
     */
    @JvmStatic
    fun loadDefaultPersonIcon(iv: ImageView) {
        val context = iv.context
        GlideWrapper.getRequests(context)
            .load(MipmapIds.default_person_icon)
            .transform(CircleCrop())
            .into(iv)
    }

    /**
     * base64 image
     */
    @JvmStatic
    fun loadBase64Avatar(context: Context?, iv: ImageView?, base64: String?) {
        // The base64 payload is wrapped in a data URI labelled image/jpg. The activity check and
        // error handling match loadSafely.
        if (context is Activity) {
            if (context.isDestroyed || context.isFinishing) return
        }
        kotlin.runCatching {
            GlideWrapper.getRequests(context!!)
                .load("data:image/jpg;base64," + base64)
                .placeholder(MipmapIds.default_person_icon)
                .error(MipmapIds.default_person_icon)
                .transform(CircleCrop())
                .into(iv!!)
        }.onFailure {
            it.printStackTrace()
            Logger.e("Glide exception", it.message)
        }
    }

    /**
     * base64 image
     */
    @JvmStatic
    fun loadBase64(context: Context?, iv: ImageView?, base64: String?) {
        // Uses the same data URI as loadBase64Avatar, but with no activity check, no placeholder,
        // no transform and no exception handling.
        GlideWrapper.getRequests(context!!)
            .load("data:image/jpg;base64," + base64)
            .into(iv!!)
    }


}
