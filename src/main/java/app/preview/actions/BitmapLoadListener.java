/*
 * Glide listener for bitmap loads that passes failure and readiness on to the preview library's
 * MySimpleTarget.
 */
package app.preview.actions;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public class BitmapLoadListener implements com.bumptech.glide.request.RequestListener<Bitmap> {
    public final com.previewlibrary.loader.MySimpleTarget target;
    public final PreviewImageLoader owner;

    public BitmapLoadListener(PreviewImageLoader owner, com.previewlibrary.loader.MySimpleTarget target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
        // Failure is reported with no drawable. Returning false lets Glide still apply the error
        // image set on the request.
        this.target.onLoadFailed(null);
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the bitmap into the ImageView as usual.
        this.target.onResourceReady();
        return false;
    }
}
