/*
 * Glide target that takes a decoded bitmap and shows it in one of two views. When
 * MediaUtils.isLongImg reports the bitmap's width and height as a long image, the zoomable
 * subsampling view is set up and given the bitmap; otherwise the plain ImageView gets it. The two
 * views' visibility is always set opposite, so for each non-null result one is VISIBLE and the
 * other GONE.
 */
package app.ui.widget;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class BitmapImageTarget extends ImageViewTarget<Bitmap> {
    public final ImageEngines outer;
    public final SubsamplingScaleImageView longImageView;
    public final ImageView imageView;

    public BitmapImageTarget(ImageEngines outer, ImageView targetView, SubsamplingScaleImageView longImageView, ImageView imageView) {
        super(targetView);
        this.outer = outer;
        this.longImageView = longImageView;
        this.imageView = imageView;
    }

    /**
     * This replaces the base target's handling, so the bitmap never lands on the view passed to
     * super. A null bitmap leaves both views as they were.
     */
    @Override
    public void setResource(Bitmap resource) {
        if (null != resource) {
            // 加载方式，自适应宽高
            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
            if (eqLongImage) {
                // 长图
                longImageView.setQuickScaleEnabled(true);
                longImageView.setZoomEnabled(true);
                longImageView.setPanEnabled(true);
                longImageView.setDoubleTapZoomDuration(100);
                // Using center-crop as the minimum scale stops the user from zooming out below the
                // point where the image fills the view.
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
