package app.collection.image;

import ai.ralnerel.eachchat.android.collection.fragment.image.ImageDetailActivity;

import android.graphics.drawable.Drawable;

import f.a.a.a.a_2;

public class ImageDetailTarget extends a_2 {

    public final ImageDetailActivity activity;

    public ImageDetailTarget(ImageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Drawable drawable) {
        // b passes straight to the parent implementation with no added behaviour.
        super.b(drawable);
    }
}
