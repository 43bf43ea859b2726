/*
 * Loads images for the picture selector's ImageEngine through Glide, using one shared instance
 * that create() builds on first use. Plain previews and grid thumbnails load straight into the
 * ImageView. Long-image previews and folder covers are decoded as bitmaps and handed to custom
 * targets that draw them.
 */
package app.ui.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image engine over Glide: previews (long images in the subsampling view), album
 * covers with rounded corners, grid thumbnails.
 */
public class ImageEngines implements ImageEngine {

    /**
     * Null until the first create() call, then reused by every later call.
     */
    private static ImageEngines instance;

    /**
     * Synchronized so that two threads calling at once cannot each build their own instance.
     */
    public static synchronized ImageEngines create() {
        if (instance == null) {
            instance = new ImageEngines();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new LongImageTarget(this, imageView, callback, longImageView, imageView));
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // The bitmap is decoded at 180 by 180 and centre-cropped before CircleBitmapTarget draws
        // it.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop()
                .into(new CircleBitmapTarget(this, imageView, context, imageView));
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Thumbnails are cut to 200 by 200 so grid cells share one size.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
