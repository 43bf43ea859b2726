/*
 * Glide bitmap target that wraps each loaded bitmap in a rounded-corner drawable and puts it on
 * the stored imageView, which may differ from the view handed to the base target.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class CircleBitmapTarget extends BitmapImageViewTarget {
    public final ImageEngines outer;
    public final Context context;
    public final ImageView imageView;

    public CircleBitmapTarget(ImageEngines outer, ImageView view, Context ctx, ImageView targetView) {
        super(view);
        this.outer = outer;
        this.context = ctx;
        this.imageView = targetView;
    }

    @Override
    public void setResource(Bitmap resource) {
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
        // setCornerRadius takes pixels, so the radius stays 8 px on every screen density.
        circularBitmapDrawable.setCornerRadius(8);//圆角切割
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
