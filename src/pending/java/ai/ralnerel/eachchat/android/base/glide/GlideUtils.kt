package ai.ralnerel.eachchat.android.base.glide

import ai.ralnerel.eachchat.android.base.R
import ai.ralnerel.eachchat.android.base.log.LogUtil

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import java.io.File

import kotlin.jvm.JvmStatic

object GlideUtils {
    /**
     * Shows emptyImg both while loading and on failure, then cross-fades to the loaded image. A
     * null context or view throws NullPointerException from the !! operators before any request
     * starts.
     */
    @JvmStatic
    fun loadImage(context: Context?, iv: ImageView?, url: String?, emptyImg: Int) {
        GlideApp.with(context!!)
                .load(url.resolveMxc())
                .error(emptyImg)// load失败,展示的图片
                .placeholder(emptyImg)// 在图片没有加载出来之前,我们展示给用户的一个低分辨率的图片
                .transition(DrawableTransitionOptions().crossFade())
                .into(iv!!)
    }

    /**
     * Uses whatever the view already shows as the placeholder, so the old image stays until the
     * new one cross-fades in. The url goes to Glide as given, without resolveMxc.
     */
    @JvmStatic
    fun loadRoundImage(context: Context?, iv: ImageView, url: String?, radius: Int, emptyImg: Int) {
        GlideApp.with(context!!)
                .load(url)
                .error(emptyImg)// load失败,展示的图片
                .placeholder(iv.drawable)// 在图片没有加载出来之前,我们展示给用户的一个低分辨率的图片
                .transition(DrawableTransitionOptions().crossFade())
                .transform(RoundedCorners(radius))
                .into(iv)
    }

    /**
     * Uses the same placeholder, error and corner handling as the url overload, but reads a local
     * file instead.
     */
    @JvmStatic
    fun loadRoundImage(context: Context?, iv: ImageView, file: File?, radius: Int, emptyImg: Int) {
        // A null or missing file is ignored silently and the view is left unchanged.
        if (file == null || !file.exists()) return
        // Memory and disk caches are both bypassed, so a file rewritten at the same path is read
        // again on every call.
        GlideApp.with(context!!)
                .load(file)
                .error(emptyImg)// load失败,展示的图片
                .placeholder(iv.drawable)// 在图片没有加载出来之前,我们展示给用户的一个低分辨率的图片
                .transition(DrawableTransitionOptions().crossFade())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(RoundedCorners(radius))
                .into(iv)
    }

    /**
     * Returns true when a request was started, and false when path is empty or names no existing
     * file. The w and h arguments fix the decode size in pixels for both branches.
     */
    @JvmStatic
    fun loadRoundImage(context: Context?, isGif: Boolean, w: Int, h: Int, path: String?, holderImg: Int, emptyImg: Int, iv: ImageView?): Boolean {
        if (TextUtils.isEmpty(path)) return false
        // The empty check above already rejects null, because TextUtils.isEmpty(null) is true, so
        // this !! does not throw.
        val file = File(path!!)
        if (!file.exists()) return false
        // GIFs are cached on disk and not rounded; still images get 4 px corners.
        if (isGif) {
            GlideApp.with(context!!)
                    .asGif()
                    .override(w, h)
                    .load(file)
                    .error(emptyImg) // load失败,展示的图片
                    .placeholder(holderImg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv!!)
        } else {
            GlideApp.with(context!!)
                    .load(file)
                    .override(w, h)
                    .error(emptyImg) // load失败,展示的图片
                    .placeholder(holderImg) // 在图片没有加载出来之前,我们展示给用户的一个低分辨率的图片
                    .transform(RoundedCorners(4))
                    .into(iv!!)
        }
        return true
    }

    /**
     * Loads a possibly encrypted remote image and reports start and finish to the listener.
     * Callers must store a String tag on iv under R.id.image_url, because a null tag makes the as
     * String cast throw in every callback. If the tag differs from timelineId, for example "evt2"
     * against "evt1" after the view is rebound, each callback returns without touching the view or
     * the listener.
     */
    @JvmStatic
    fun loadRoundImageWithProgress(context: Context?,
                                   timelineId: String?,
                                   w: Int,
                                   h: Int, isGif: Boolean, iv: ImageView, url: String?, holderImg: Int, emptyImg: Int, encryptionFile: String?, fileSize: Long, listener: LoadImageProgress?) {
        // The request manager is kept in a variable so that the GIF success path can issue its
        // second request from the same manager.
        val requests = GlideApp.with(context!!)
        // An empty url gives a null model, which Glide reports as a failure and shows emptyImg
        // for.
        val mUrl = if (TextUtils.isEmpty(url)) {
            null
        } else if (!TextUtils.isEmpty(encryptionFile)) {
            // Encrypted files carry their key and size as headers; a fileSize of 1048576 is sent
            // as "1048576".
            GlideUrl(url,
                    LazyHeaders.Builder()
                            .addHeader("Encryption-File", encryptionFile!!)
                            .addHeader("File-Size", fileSize.toString()).build())
        } else {
            GlideUrl(url)
        }
        if (isGif) {
            requests
                    .asGif()
                    .load(mUrl)
                    .override(w, h)
                    .error(emptyImg) // load失败,展示的图片
                    .placeholder(holderImg) // 在图片没有加载出来之前,我们展示给用户的一个低分辨率的图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(object : CustomTarget<GifDrawable>() {

                        // Unlike the still-image branch, this callback does not put the
                        // placeholder on the view.
                        override fun onLoadStarted(placeholder: Drawable?) {
                            super.onLoadStarted(placeholder)
                            if (TextUtils.equals(iv.getTag(R.id.image_url) as String, timelineId)) {
                                listener?.onStart()
                            } else {
                                return
                            }
                        }

                        // Glide calls this when the target is cleared. In this branch it also
                        // reports onFinish, which the still-image branch does not do on clear.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            if (TextUtils.equals(iv.getTag(R.id.image_url) as String, timelineId)) {
                                // Every end state drops the progress listener kept under
                                // timelineId.
                                ProgressInterceptor.removeListener(timelineId)
                                listener?.onFinish()
                            } else {
                                return
                            }
                        }

                        override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                            if (TextUtils.equals(iv.getTag(R.id.image_url) as String, timelineId)) {
                                listener?.onFinish()
                                ProgressInterceptor.removeListener(timelineId)
                                // The GifDrawable itself is not shown; the view gets a second
                                // request for the bare url, without the headers.
                                requests.asGif().load(url).override(w, h).into(iv)
                            } else {
                                return
                            }
                        }

                        // The error drawable built from emptyImg is placed on the view only when
                        // Glide supplies one.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            if (TextUtils.equals(iv.getTag(R.id.image_url) as String, timelineId)) {
                                ProgressInterceptor.removeListener(timelineId)
                                listener?.onFinish()
                                if (errorDrawable != null) {
                                    iv.setImageDrawable(errorDrawable)
                                }
                            } else {
                                return
                            }
                        }
                    })
        } else {
            // A CustomTarget does not touch the view, so the placeholder, error image and result
            // are each set by hand below.
            GlideApp
                    .with(context)
                    .asDrawable()
                    .load(mUrl)
                    .error(emptyImg) // load失败,展示的图片
                    .override(w, h)
                    .placeholder(holderImg) // 在图片没有加载出来之前,我们展示给用户的一个低分辨率的图片
                    .transform(RoundedCorners(4))
                    .into(object : CustomTarget<Drawable>() {
                        // The holderImg placeholder is shown only when the tag check passes, so a
                        // view already rebound to another id keeps its content.
                        override fun onLoadStarted(placeholder: Drawable?) {
                            super.onLoadStarted(placeholder)
                            if (TextUtils.equals(iv.getTag(R.id.image_url) as String, timelineId)) {
                                if (placeholder != null) {
                                    iv.setImageDrawable(placeholder)
                                }
                                listener?.onStart()
                            } else {
                                return
                            }
                        }
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            if (TextUtils.equals(iv.getTag(R.id.image_url) as String, timelineId)) {
                                ProgressInterceptor.removeListener(timelineId)
                                listener?.onFinish()
                                if (errorDrawable != null) {
                                    iv.setImageDrawable(errorDrawable)
                                }
                                LogUtil.e("------>", "onLoadFailed")
                            } else {
                                return
                            }
                        }

                        // This callback does not call onFinish, so listeners learn of the end only
                        // through onResourceReady or onLoadFailed.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            if (TextUtils.equals(iv.getTag(R.id.image_url) as String, timelineId)) {
                                ProgressInterceptor.removeListener(timelineId)
                                LogUtil.e("------>", "onLoadCleared")
                            } else {
                                return
                            }
                        }

                        // The drawable already has its 4 px corners applied. It is set on the view
                        // before onFinish so that a listener sees the final image.
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            if (TextUtils.equals(iv.getTag(R.id.image_url) as String, timelineId)) {
                                ProgressInterceptor.removeListener(timelineId)
                                iv.setImageDrawable(resource)
                                listener?.onFinish()
                                LogUtil.e("------>", "onResourceReady")
                            } else {
                                return
                            }
                        }
                    })
        }
    }

    /**
     * Circle-crops the image to the view and uses emptyImg as both the placeholder and the error
     * image. A null context or view throws before the request starts.
     */
    @JvmStatic
    fun loadCircleImage(context: Context?, iv: ImageView?, url: String?, emptyImg: Int) {
        GlideApp.with(context!!)
                .load(url.resolveMxc())
                .error(emptyImg)// load失败,展示的图片
                .placeholder(emptyImg)// 在图片没有加载出来之前,我们展示给用户的一个低分辨率的图片
                .transform(CircleCrop())
                .into(iv!!)
    }

    /**
     * Binds the "circleAvatar" attribute, with default_person_icon as the fallback image. The url
     * goes through resolveMxc here and again inside the called overload.
     */
    @BindingAdapter("circleAvatar")
    @JvmStatic
    fun loadCircleImage(iv: ImageView, url: String?) {
        loadCircleImage(iv.context, iv, url.resolveMxc(), R.mipmap.default_person_icon)
    }

    @JvmStatic
    @BindingAdapter("avatar")
    fun loadAvatar(imageView: ImageView, url: String?) {
        // There is no error drawable, so a failed load leaves the placeholder in place. Corners
        // are rounded by 20 px.
        GlideApp.with(imageView.context)
                .load(url.resolveMxc())
                .placeholder(R.mipmap.default_person_icon)
                .transform(RoundedCorners(20))
                .into(imageView)
    }
}
