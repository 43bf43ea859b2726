/*
 * Subclasses Glide's RequestManager so that the requests it starts are GlideRequest builders. The
 * as method constructs a GlideRequest directly, and the parent's asDrawable, asBitmap, asGif,
 * downloadOnly and load paths all go through as. That routing is what makes the casts in the other
 * overrides hold.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;

public class GlideRequests extends com.bumptech.glide.RequestManager {
    public GlideRequests(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle,
                         RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType>
                                                                resourceClass) {
        // Built with this manager's glide and context, so the request belongs to this manager's
        // lifecycle.
        return new GlideRequest<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequest<Drawable> load(Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    public GlideRequest<Drawable> load(File model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    public GlideRequest<Drawable> load(String model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    public GlideRequest<Drawable> loadResId(Integer id) {
        // Calls the Integer overload of load, which treats the id as an Android resource id.
        return (GlideRequest<Drawable>) super.load(id);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        return (GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
    }

    public GlideRequest<File> asDownloadOnly() {
        // Delegates to the parent's asFile; the result is a File request, not a Drawable one.
        return (GlideRequest<File>) super.asFile();
    }

    // Options of another type are copied into a GlideRequestOptions first.
    @Override
    public void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions( requestOptions);
        } else {
            // For example, a plain RequestOptions with centerCrop becomes a GlideRequestOptions
            // that still carries centerCrop.
            super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
        }
    }
}
