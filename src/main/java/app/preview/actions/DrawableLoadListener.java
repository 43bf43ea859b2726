/*
 * Glide listener for GIF loads that reports failure and readiness to the preview library's
 * MySimpleTarget. It works the same way as BitmapLoadListener, but for GifDrawable results.
 */
package app.preview.actions;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public class DrawableLoadListener implements com.bumptech.glide.request.RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable> {
    public final com.previewlibrary.loader.MySimpleTarget target;
    public final PreviewImageLoader owner;

    public DrawableLoadListener(PreviewImageLoader owner, com.previewlibrary.loader.MySimpleTarget target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, boolean isFirstResource) {
        // Passes null as the failure drawable. Returning false keeps Glide's own handling, so the
        // request's error image is still shown.
        this.target.onLoadFailed(null);
        return false;
    }

    @Override
    public boolean onResourceReady(com.bumptech.glide.load.resource.gif.GifDrawable resource, Object model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide set the GifDrawable on the ImageView itself.
        this.target.onResourceReady();
        return false;
    }
}
