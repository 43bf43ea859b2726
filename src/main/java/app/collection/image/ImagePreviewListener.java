/*
 * Watches Glide loading the detail image as a GIF. Both callbacks first dismiss the activity's
 * loading dialog. Success needs nothing more, while failure also changes which of the two image
 * views is visible.
 */
package app.collection.image;

import ai.ralnerel.eachchat.android.collection.fragment.image.ImageDetailActivity;

import android.view.View;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.luck.picture.lib.widget.longimage.ImageSource;

public class ImagePreviewListener implements RequestListener<GifDrawable> {

    public final ImageDetailActivity activity;

    public ImagePreviewListener(ImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        // On GIF failure the GIF view is hidden and the static image view is shown instead, filled
        // from ImagePreview.getInstance().getErrorPlaceHolder().
        this.activity.dismiss();
        this.activity.gifView.setVisibility(View.GONE);
        this.activity.imageView.setVisibility(View.VISIBLE);
        this.activity.imageView.setImage(ImageSource.resource(ImagePreview.getInstance().getErrorPlaceHolder()));
        // Returning false lets Glide still pass the failure on to the target, so the target's own
        // error handling runs as well.
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        this.activity.dismiss();
        // False lets Glide hand the GifDrawable on to the target as usual, so this listener only
        // clears the dialog.
        return false;
    }
}
