/*
 * Glide target that drives an optional loading callback and then shows the bitmap. A long image,
 * as judged by MediaUtils.isLongImg, goes to the zoomable subsampling view; any other goes to the
 * plain ImageView. onLoadStarted shows the loading indicator, and both onLoadFailed and
 * setResource hide it, so the indicator is hidden whether the load fails or succeeds.
 */
package app.ui.widget;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class LongImageTarget extends ImageViewTarget<Bitmap> {
    public final ImageEngines outer;
    public final OnImageCompleteCallback callback;
    public final SubsamplingScaleImageView longImageView;
    public final ImageView imageView;

    public LongImageTarget(ImageEngines outer, ImageView targetView, OnImageCompleteCallback callback, SubsamplingScaleImageView longImageView, ImageView imageView) {
        super(targetView);
        this.outer = outer;
        this.callback = callback;
        this.longImageView = longImageView;
        this.imageView = imageView;
    }

    /**
     * super runs first, so the base target applies the placeholder before the callback shows
     * loading.
     */
    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        if (null != callback) {
            callback.onShowLoading();
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        if (null != callback) {
            callback.onHideLoading();
        }

    }

    /**
     * Loading is hidden before the null check, so even a null bitmap clears the indicator while
     * leaving both views unchanged.
     */
    @Override
    public void setResource(Bitmap resource) {
        if (null != callback) {
            callback.onHideLoading();
        }
        if (null != resource) {
            // 加载方式，自适应宽高
            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
            // One view becomes VISIBLE and the other GONE, so an earlier image in the other view
            // is hidden rather than cleared.
            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
            if (eqLongImage) {
                // 长图
                longImageView.setQuickScaleEnabled(true);
                longImageView.setZoomEnabled(true);
                longImageView.setPanEnabled(true);
                longImageView.setDoubleTapZoomDuration(100);
                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0f, new PointF(0, 0), 0));
            } else {
                // 普通图片
                imageView.setImageBitmap(resource);
            }
        }
    }
}
