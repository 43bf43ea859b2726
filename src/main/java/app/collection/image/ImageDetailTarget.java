/*
 * Glide file target tied to the image detail activity: onLoadStarted only forwards to the
 * FileTarget base, so loading behaviour is the library's and the stored activity is not read here.
 */
package app.collection.image;

import ai.ralnerel.eachchat.android.collection.fragment.image.ImageDetailActivity;

import android.graphics.drawable.Drawable;

import cc.shinichi.library.glide.FileTarget;

public class ImageDetailTarget extends FileTarget {

    public final ImageDetailActivity activity;

    public ImageDetailTarget(ImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        super.onLoadStarted(drawable);
    }
}
